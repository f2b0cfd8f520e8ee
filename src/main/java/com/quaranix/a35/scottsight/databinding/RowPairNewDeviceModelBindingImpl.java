/*
 * Binds a pairing-list row to a BaseDeviceModel: the scan display name becomes the radio button's
 * text, and the selection flag sets its checked state. The Bluetooth image and divider are exposed
 * but never written. Bits in mDirtyFlags are 0x1 whole model, 0x2 isSelected and 0x4 full
 * invalidation; the setter, the model callback and invalidateAll set them, and executeBindings
 * consumes them.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;

public class RowPairNewDeviceModelBindingImpl extends RowPairNewDeviceModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imgBluetooth and menuDivider are found by id at indices 2 and 3. They carry no bound
        // values, so the constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBluetooth, 2);
        sViewsWithIds.put(R.id.menuDivider, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowPairNewDeviceModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowPairNewDeviceModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the radio button and index 0 the root, the only views located by binding tag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pairDeviceRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidation bit, and both masks in executeBindings include
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: deviceModel
        if (30 == variableId) {
            setDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceModel(@Nullable com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel) {
        // This registers a listener on the model in slot 0, so its notifications reach
        // onChangeDeviceModel.
        updateRegistration(0, DeviceModel);
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-model (0) and isSelected (68) notifications set bits, and any other id returns
     * false. As a result the text is refreshed only when the model is replaced or everything is
     * invalidated.
     */
    private boolean onChangeDeviceModel(com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isSelected
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceModelIsSelected = false;
        java.lang.String deviceModelScanDisplayName = null;
        com.quaranix.a35.scottsight.models.BaseDeviceModel deviceModel = mDeviceModel;

        // The mask 0x5 covers the model or a full invalidation. A null model gives null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (deviceModel != null) {
                    // read deviceModel.scanDisplayName
                    deviceModelScanDisplayName = deviceModel.getScanDisplayName();
                }
        }
        // The mask 0x7 adds the isSelected bit. A null model leaves the button unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

                if (deviceModel != null) {
                    // read deviceModel.isSelected
                    deviceModelIsSelected = deviceModel.getIsSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pairDeviceRadioButton, deviceModelScanDisplayName);
        }
        // Example: an isSelected change leaves flags 0x2, so 0x2 & 0x5 is zero and the text is
        // skipped while the checked state is set.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pairDeviceRadioButton, deviceModelIsSelected);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

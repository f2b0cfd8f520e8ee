/*
 * Keeps the row's four text views in step with a BaseDeviceModel. setDeviceModel and the model's
 * property-change callbacks set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose bits are
 * set. The model is observed twice, once as set in local slot 1 and once cast to DeviceModel in
 * slot 0 for the Bluetooth address.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.R;

public class RowDeviceModelBindingImpl extends RowDeviceModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed indexes 5 and 6 in the array that
        // mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLastConntected, 5);
        sViewsWithIds.put(R.id.menuDivider, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RowDeviceModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover every index from 0 to 6 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowDeviceModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots, matching ids 0 and 1 used with updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtBluetoothAddress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x40 alone is part of every update mask in
                // executeBindings and so forces all of them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id of deviceModel
        if (30 == variableId) {
            setDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceModel(@Nullable com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel) {
        // Moves the slot-1 observer onto the new model, so its property changes now reach
        // onChangeDeviceModel.
        updateRegistration(1, DeviceModel);
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            // Bit 0x2 is in all four update masks, so a new model refreshes every text view, and
            // so does a null one.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that its model changed, using the same id 30 that
        // setVariable checks.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model cast to DeviceModel and slot 1 holds the model as set. A true
        // result means a bit was marked for the next rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeComMmmA35ScottsightModelsDeviceModelDeviceModel((com.quaranix.a35.scottsight.models.DeviceModel) object, fieldId);
            case 1 :
                return onChangeDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComMmmA35ScottsightModelsDeviceModelDeviceModel(com.quaranix.a35.scottsight.models.DeviceModel DeviceModel, int fieldId) {
        // Field id 0 marks a change to the whole object, and id 4 sets only the bit tested for the
        // Bluetooth address.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceModel(com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel, int fieldId) {
        // Id 0 refreshes everything through bit 0x2, while ids 31, 28 and 29 each set a single bit
        // so that one view is rewritten. For example, 28 sets 0x10, so only the 0x52 block
        // re-reads dateAddedStr and updates mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them inside the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaranix.a35.scottsight.models.BaseDeviceModel deviceModel = mDeviceModel;
        java.lang.String bluetoothAddress = null;
        java.lang.String dateLastConnectedStr = null;
        java.lang.String deviceModelDeviceName = null;
        java.lang.String dateAddedStr = null;

        // 0x7f covers all seven bits, and with none of them set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x47 is 0x40, 0x4, 0x2 and 0x1, so an invalidation, a new model or a change seen
            // through either observer slot recomputes the address.
            if ((dirtyFlags & 0x47L) != 0) {

                    com.quaranix.a35.scottsight.models.DeviceModel deviceModelDeviceModel = null;
                    if (deviceModel != null) {
                        deviceModelDeviceModel = (com.quaranix.a35.scottsight.models.DeviceModel) deviceModel;
                    }
                    // Re-registers slot 0 on the current model on each pass, so that slot follows
                    // whatever setDeviceModel last stored.
                    updateRegistration(0, deviceModelDeviceModel);
                    if (deviceModelDeviceModel != null) {
                        bluetoothAddress = deviceModelDeviceModel.getBluetoothAddress();
                    }
            }
            // 0x62 is 0x40, 0x20 and 0x2, and 0x4a and 0x52 follow the same pattern with 0x8 and
            // 0x10.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (deviceModel != null) {
                        dateLastConnectedStr = deviceModel.getDateLastConnectedStr();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {



                    if (deviceModel != null) {
                        deviceModelDeviceName = deviceModel.getDeviceName();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {



                    if (deviceModel != null) {
                        dateAddedStr = deviceModel.getDateAddedStr();
                    }
            }
        }
        // Each setText uses the same mask as its read above, so a view is written only when its
        // value was recomputed. With a null model the strings stay null and each dirty view gets
        // null text.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceModelDeviceName);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateAddedStr);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dateLastConnectedStr);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBluetoothAddress, bluetoothAddress);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceModel as DeviceModel
        flag 1 (0x2L): deviceModel
        flag 2 (0x4L): bluetoothAddress
        flag 3 (0x8L): deviceName
        flag 4 (0x10L): dateAddedStr
        flag 5 (0x20L): dateLastConnectedStr
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}

package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;

/**
 * Binds the device picker: the recycler shows dialog.availableDevicesList with one
 * row_pair_new_device_model row per device (variable deviceModel), row clicks go to the dialog's
 * onItemClick, and the cancel button calls onCancelClicked. Dirty bits: 0x1 list contents,
 * 0x2 dialog, 0x4 full rebind.
 */
public class DialogFragmentSelectOrConnectDeviceBindingImpl extends DialogFragmentSelectOrConnectDeviceBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentSelectOrConnectDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSelectOrConnectDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the dialog's device list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (33 == variableId) {
            setDialog((com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogAvailableDevicesList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.DeviceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogAvailableDevicesList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.DeviceModel> DialogAvailableDevicesList, int fieldId) {
        // Every change to the list arrives as field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog dialog = mDialog;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.DeviceModel> dialogAvailableDevicesList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read dialog.availableDevicesList
                    dialogAvailableDevicesList = dialog.getAvailableDevicesList();
                }
                // A change to the list runs this pass again, so the adapter is created as soon as
                // the first device is found (the adapter method skips an empty list with no
                // adapter).
                updateRegistration(0, dialogAvailableDevicesList);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingDefaultRecyclerViewAdapter.XmlAdapter.setBindingRecyclerViewProperties(this.mboundView1, dialog, R.layout.row_pair_new_device_model, "deviceModel", dialogAvailableDevicesList, null, true, (java.lang.Boolean) null, (java.lang.Boolean) null, null, (java.lang.Boolean) null, (androidx.databinding.ObservableBoolean) null, (android.view.animation.Animation) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Boolean) null, (androidx.databinding.ObservableField<java.lang.String>) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.onCancelClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.availableDevicesList
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}

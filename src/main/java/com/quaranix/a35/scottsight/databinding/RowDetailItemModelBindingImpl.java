/*
 * Shows a UIDetailItemModel as an icon, a label and a value, and refreshes each view only when its
 * own input changes. setUiDetailItemModel registers the model in observable slot 0 and sets bit
 * 0x1; the model's property notifications come back through onFieldChange and set 0x1, 0x2, 0x4 or
 * 0x8 by field id. executeBindings snapshots and clears the flags under the lock, then tests masks
 * 0x13, 0x15 and 0x19 to choose which getters run and which views are written. Bit 0x10 from
 * invalidateAll is in all three masks.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.models.UIDetailItemModel;

/**
 * Binds one read-only setting row: the model's icon, label and value.
 */
public class RowDetailItemModelBindingImpl extends RowDetailItemModelBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RowDetailItemModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout, the icon and two text views; the count must
        // match the bindings array indices read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowDetailItemModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the model itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing; it sits in every mask, so the first pass after
                // construction writes all three views.
                mDirtyFlags = 0x10L;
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
        // uiDetailItemModel
        if (94 == variableId) {
            setUiDetailItemModel((UIDetailItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiDetailItemModel(@Nullable UIDetailItemModel UiDetailItemModel) {
        // Moves the listener from the previous model to this one before it is stored; null removes
        // it.
        updateRegistration(0, UiDetailItemModel);
        this.mUiDetailItemModel = UiDetailItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiDetailItemModel((UIDetailItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiDetailItemModel(UIDetailItemModel UiDetailItemModel, int fieldId) {
        // Field id 0 stands for all properties, so it marks the whole model and every view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) { // imageDrawableID
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) { // label
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) { // value
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
        java.lang.Integer uiDetailItemModelImageDrawableID = null;
        int safeUnboxUiDetailItemModelImageDrawableID = 0;
        java.lang.String uiDetailItemModelLabel = null;
        java.lang.String uiDetailItemModelValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10, 0x2 and 0x1: a full rebind, a new model or an icon change. safeUnbox
            // turns a null Integer, from a null model or a null id, into 0, so loadDrawable
            // receives an int in this branch.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.imageDrawableID
                        uiDetailItemModelImageDrawableID = uiDetailItemModel.getImageDrawableID();
                    }


                    // read DataBindingUtil.safeUnbox(uiDetailItemModel.imageDrawableID)
                    safeUnboxUiDetailItemModelImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelImageDrawableID);
            }
            // 0x15 is 0x10, 0x4 and 0x1. Example: only the label changed, so dirtyFlags is 0x4;
            // 0x4 & 0x15 is nonzero while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only the label
            // getter runs and only the label view is written.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.label
                        uiDetailItemModelLabel = uiDetailItemModel.getLabel();
                    }
            }
            // 0x19 is 0x10, 0x8 and 0x1, for the value text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.value
                        uiDetailItemModelValue = uiDetailItemModel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // A null model does not skip this call; loadDrawable is still called, with 0.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView1, safeUnboxUiDetailItemModelImageDrawableID);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model leaves label and value null, which clears both text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiDetailItemModelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiDetailItemModelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiDetailItemModel
        flag 1 (0x2L): uiDetailItemModel.imageDrawableID
        flag 2 (0x4L): uiDetailItemModel.label
        flag 3 (0x8L): uiDetailItemModel.value
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Writes a ConfigurationModel's name and last-saved date into two TextViews, and refreshes each
 * one only when its own input changes. setConfigurationModel registers the model in observable
 * slot 0 and sets bit 0x1; property changes from the model come back through onFieldChange and set
 * 0x1, 0x2 or 0x4 according to the field id. executeBindings snapshots and clears mDirtyFlags
 * under the lock, then uses masks 0xb and 0xd to decide which getter to call and which view to
 * write. Bit 0x8, set by invalidateAll, belongs to both masks.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one configuration row: its name and the date it was last saved.
 */
public class RowConfigurationModelBindingImpl extends RowConfigurationModelBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RowConfigurationModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowConfigurationModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the model itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other bits are discarded; 0x8 alone is enough
                // because it sits in both masks, and the next pass rewrites both name and date.
                mDirtyFlags = 0x8L;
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
        // Id 8 is the configuration model; false for any other id tells the caller this layout has
        // no such variable.
        if (8 == variableId) {
            setConfigurationModel((com.quaranix.a35.scottsight.models.ConfigurationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationModel(@Nullable com.quaranix.a35.scottsight.models.ConfigurationModel ConfigurationModel) {
        // Registers before storing, so the listener moves to the new model; passing null removes
        // the listener from the previous one.
        updateRegistration(0, ConfigurationModel);
        this.mConfigurationModel = ConfigurationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigurationModel((com.quaranix.a35.scottsight.models.ConfigurationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigurationModel(com.quaranix.a35.scottsight.models.ConfigurationModel ConfigurationModel, int fieldId) {
        // Field id 0 means all properties changed, so it marks the whole model, and both masks
        // include that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) { // configName
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) { // lastSavedDateStr
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaranix.a35.scottsight.models.ConfigurationModel configurationModel = mConfigurationModel;
        java.lang.String configurationModelConfigName = null;
        java.lang.String configurationModelLastSavedDateStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1, meaning a full rebind, a new model or a name change. A date
            // change alone (0x4) skips this getter.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (configurationModel != null) {
                        // read configurationModel.configName
                        configurationModelConfigName = configurationModel.getConfigName();
                    }
            }
            // 0xd is 0x8, 0x4 and 0x1. Example: only lastSavedDateStr changed, so dirtyFlags is
            // 0x4; 0x4 & 0xd is nonzero and 0x4 & 0xb is zero, so only the date view is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (configurationModel != null) {
                        // read configurationModel.lastSavedDateStr
                        configurationModelLastSavedDateStr = configurationModel.getLastSavedDateStr();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model both strings stay null and the two text views are cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configurationModelConfigName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configurationModelLastSavedDateStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): configurationModel
        flag 1 (0x2L): configurationModel.configName
        flag 2 (0x4L): configurationModel.lastSavedDateStr
        flag 3 (0x8L): null
    flag mapping end*/
}

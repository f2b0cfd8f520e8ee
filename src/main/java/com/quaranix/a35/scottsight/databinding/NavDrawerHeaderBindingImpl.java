/*
 * Shows a version string from a MainActivity in one TextView and keeps it current. setActivity
 * sets bit 0x2 and schedules a rebind; executeBindings then reads the activity's ObservableField
 * of version text, registers it in observable slot 0 and writes its value to the text view. Later
 * set calls on that field come back through onFieldChange, set bit 0x1 and cause another pass.
 * Each of these paths reads or writes mDirtyFlags only under the object lock.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds nav_drawer_header: the version text comes from the activity's mVersionInfo field.
 */
public class NavDrawerHeaderBindingImpl extends NavDrawerHeaderBinding  {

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
    // dirty flag
    private long mDirtyFlags = -1L;

    public NavDrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the root LinearLayout and the TextView; with no id table, both are
        // found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavDrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: activity.mVersionInfo.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 rather than OR-ing; 0x4 lies inside the 0x7 mask, so
                // the next pass rereads the activity and rewrites the text even when no activity
                // is set.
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
        // Id 2 is the activity; any other id returns false, which tells the caller this layout has
        // no such variable.
        if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityMVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMVersionInfo(androidx.databinding.ObservableField<java.lang.String> ActivityMVersionInfo, int fieldId) {
        // ObservableField.set notifies with field id 0, so each new version string lands here and
        // sets 0x1.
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
        com.quaranix.a35.scottsight.activities.MainActivity activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> activityMVersionInfo = null;
        java.lang.String activityMVersionInfoGet = null;

        // 0x7 covers the field, the activity and a full rebind, so any dirty bit runs both blocks;
        // with only one bound view there is no split by bit.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.mVersionInfo
                    activityMVersionInfo = activity.getMVersionInfo();
                }
                // Registering null, when there is no activity or no field, drops the listener on
                // any field observed before.
                updateRegistration(0, activityMVersionInfo);


                if (activityMVersionInfo != null) {
                    // read activity.mVersionInfo.get()
                    activityMVersionInfoGet = activityMVersionInfo.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no activity, or a field holding null, the text is set to null, which empties
            // the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityMVersionInfoGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.mVersionInfo
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

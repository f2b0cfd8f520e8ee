/*
 * Binds the open-source screen: a WebView whose page comes from the activity's observable URL
 * field, plus an included toolbar binding. setActivity sets a dirty bit and requests a rebind, and
 * value changes in the observed URL field arrive through onFieldChange, which sets their own bit.
 * executeBindings takes and clears the mask under the lock. When the activity, URL or
 * invalidate-all bit is set, it re-reads the URL field, registers it as observed field 1, reads
 * its string and loads that into the WebView through a static adapter method. It then runs the
 * toolbar binding.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;

public class ActivityOpenSourceBindingImpl extends ActivityOpenSourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The root LinearLayout at slot 0 includes toolbar_main, whose binding
        // lands in slot 2. Slot 1 is the WebView, and the ID map puts vRedLine and imgLogo in
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {2},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRedLine, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public ActivityOpenSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOpenSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching onFieldChange: 0 the pref helper, 1 the URL field,
        // 2 the toolbar binding.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of the root and the WebView are cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and lies inside the 0x1a test, so the next pass
                // reloads the URL.
                mDirtyFlags = 0x10L;
        }
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 2 are accepted; any other id returns false.
        if (1 == variableId) {
            setSSSPrefHelper((com.quaranix.a35.scottsight.helpers.SSSPrefHelper) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.OpenSourceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSSSPrefHelper(@Nullable com.quaranix.a35.scottsight.helpers.SSSPrefHelper SSSPrefHelper) {
        // Only stores the helper: it sets no dirty bit, sends no notifyPropertyChanged and
        // requests no rebind, so by itself it leaves the views unchanged.
        this.mSSSPrefHelper = SSSPrefHelper;
    }
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.OpenSourceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x8 & 0x1a = 0x8, so the next pass fetches the new activity's URL field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind for that change.
        switch (localFieldId) {
            case 0 :
                return onChangeSSSPrefHelper((com.quaranix.a35.scottsight.helpers.SSSPrefHelper) object, fieldId);
            case 1 :
                return onChangeActivityMOpenSourceUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSSSPrefHelper(com.quaranix.a35.scottsight.helpers.SSSPrefHelper SSSPrefHelper, int fieldId) {
        // Sets bit 0x1, which executeBindings clears without reloading the WebView, because 0x1 &
        // 0x1a = 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMOpenSourceUrl(androidx.databinding.ObservableField<java.lang.String> ActivityMOpenSourceUrl, int fieldId) {
        // 0x2 lies inside 0x1a, so a new value in the observed URL field reloads the WebView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableField<java.lang.String> activityMOpenSourceUrl = null;
        com.quaranix.a35.scottsight.activities.OpenSourceActivity activity = mActivity;
        java.lang.String activityMOpenSourceUrlGet = null;

        // 0x1a = 0x10 | 0x8 | 0x2. For example, a change to the URL value alone gives 0x2, and 0x2
        // & 0x1a = 0x2, so the field is read again. A toolbar-only change gives 0x4 and skips this
        // block.
        if ((dirtyFlags & 0x1aL) != 0) {



                    if (activity != null) {
                        // read activity.mOpenSourceUrl
                        activityMOpenSourceUrl = activity.getMOpenSourceUrl();
                    }
                    // With a null activity this registers null, which drops observation of the
                    // earlier URL field.
                    updateRegistration(1, activityMOpenSourceUrl);


                    // The string stays null when either the activity or its field is null, and
                    // that null is then passed to bindLoadUrl.
                    if (activityMOpenSourceUrl != null) {
                        // read activity.mOpenSourceUrl.get()
                        activityMOpenSourceUrlGet = activityMOpenSourceUrl.get();
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.bindLoadUrl(this.mboundView1, activityMOpenSourceUrlGet);
        }
        // The toolbar binding runs on every pass, whatever bits were set.
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SSSPrefHelper
        flag 1 (0x2L): activity.mOpenSourceUrl
        flag 2 (0x4L): toolbarMain
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}

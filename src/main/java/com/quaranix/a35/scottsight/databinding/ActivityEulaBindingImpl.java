/*
 * Wires the EULA screen's layout views to an EulaActivity and an SSSPrefHelper, redrawing only the
 * parts whose inputs changed. The setters, the field-change callbacks and invalidateAll each OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings then snapshots and clears those bits,
 * reads the EULA address and the acceptance state, and pushes them to the web view and the button
 * row. The two clickable containers are routed through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards to the current activity. The included toolbar binding
 * is invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.quaranix.a35.scottsight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEulaBindingImpl extends ActivityEulaBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the toolbar_main layout included under the root (slot 0) lands in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {5},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        // Views found only by id: vRedLine goes to slot 6 and imgLogo to slot 7, the last two
        // arguments handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quaranix.a35.scottsight.R.id.vRedLine, 6);
        sViewsWithIds.put(com.quaranix.a35.scottsight.R.id.imgLogo, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    
    /**
     * Bits: 0x1 is the pref helper object, 0x2 the toolbar, 0x4 the activity's URL field, 0x8 the
     * activity, 0x10 the helper's property 48, and 0x20 a full rebind. Starting at -1 marks
     * everything dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityEulaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the pref helper, 1 the toolbar and 2 the activity's
        // URL field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // listeners
        mCallback36 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it replaces any pending bits, because 0x20 is
                // part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false for any variable id other than 1 (pref helper) or 2 (activity), so callers can
     * tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setSSSPrefHelper((com.quaranix.a35.scottsight.helpers.SSSPrefHelper) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.EulaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSSSPrefHelper(@Nullable com.quaranix.a35.scottsight.helpers.SSSPrefHelper sSSSPrefHelper) {
        // Registers the helper in observed slot 0, so its later property changes arrive through
        // onFieldChange case 0.
        updateRegistration(0, sSSSPrefHelper);
        this.mSSSPrefHelper = sSSSPrefHelper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.EulaActivity activity) {
        // The activity itself is not observed; only the URL field it exposes is, and that
        // registration happens in executeBindings.
        this.mActivity = activity;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeSSSPrefHelper((com.quaranix.a35.scottsight.helpers.SSSPrefHelper) object, fieldId);
            case 1 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 2 :
                return onChangeActivityMEulaUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSSSPrefHelper(com.quaranix.a35.scottsight.helpers.SSSPrefHelper SSSPrefHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested in executeBindings; it only makes
                    // this binding pending, so executeBindingsOn(toolbarMain) runs on the next
                    // pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMEulaUrl(androidx.databinding.ObservableField<java.lang.String> ActivityMEulaUrl, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasUserAcceptedEula = false;
        com.quaranix.a35.scottsight.helpers.SSSPrefHelper sSSSPrefHelper = mSSSPrefHelper;
        java.lang.String activityMEulaUrlGet = null;
        com.quaranix.a35.scottsight.activities.EulaActivity activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> activityMEulaUrl = null;

        // 0x31 covers a new helper, its property 48 or a full rebind. A null helper leaves
        // hasUserAcceptedEula false, which keeps the button row visible.
        if ((dirtyFlags & 0x31L) != 0) {



                if (sSSSPrefHelper != null) {
                    // read sSSSPrefHelper.hasUserAcceptedEula
                    hasUserAcceptedEula = sSSSPrefHelper.getHasUserAcceptedEula();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(hasUserAcceptedEula) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x2c covers a URL change, a new activity or a full rebind. The URL field's registration
        // is moved to whatever field the current activity returns, so later set() calls on it
        // reach onChangeActivityMEulaUrl.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (activity != null) {
                    // read activity.mEulaUrl
                    activityMEulaUrl = activity.getMEulaUrl();
                }
                updateRegistration(2, activityMEulaUrl);


                if (activityMEulaUrl != null) {
                    // read activity.mEulaUrl.get()
                    activityMEulaUrlGet = activityMEulaUrl.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // With no activity or no URL field, activityMEulaUrlGet stays null and that null is
            // what bindLoadUrl receives.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.bindLoadUrl(this.mboundView1, activityMEulaUrlGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: hasUserAcceptedEula true gives GONE, so an accepted EULA hides the button
            // row; false gives VISIBLE.
            this.mboundView2.setVisibility((hasUserAcceptedEula) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Listeners are attached only on a full rebind, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback36);
            this.mboundView4.setOnClickListener(mCallback37);
        }
        executeBindingsOn(toolbarMain);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.quaranix.a35.scottsight.activities.EulaActivity activity = mActivity;



        switch(sourceId) {
            // Source 1 is mCallback36 on mboundView3 (cancel); source 2 is mCallback37 on
            // mboundView4 (agree). A click with no activity set is ignored.
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.rlCancel_onClick();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.rlAgree_onClick();
                }
                break;
            }
        }
    }
}

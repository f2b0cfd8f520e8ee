/*
 * Binds the getting-started screen's pager, arrow buttons and toolbar to a GettingStartedActivity
 * and a SimpleViewPageAdapter. The setters and field-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits, reads the activity's observable pager
 * position, and derives each arrow's visibility from whether the position is below 1 or above 6.
 * It pushes that position to the ViewPager and reattaches the page-change listener when the
 * activity or adapter changes. Clicks on the two arrow containers come back through
 * _internalCallbackOnClick to the activity, and the included toolbar binding is kept in step
 * throughout.
 */
package com.quaranix.a35.scottsight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGettingStartedBindingImpl extends ActivityGettingStartedBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar_main include under the root takes slot 6; slot 7 is the dots indicator,
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {6},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quaranix.a35.scottsight.R.id.viewPagerCountDots, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    
    /**
     * Bits: 0x1 is the toolbar, 0x2 the activity's pager-position field, 0x4 the adapter, 0x8 the
     * activity and 0x10 a full rebind. Bits above 0x10 appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGettingStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGettingStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar and 1 the pager-position ObservableInt.
        super(bindingComponent, root, 2
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[6]
            , (com.quaranix.a35.scottsight.customui.CustomDotsViewPagerIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.toolbarMain);
        // The ViewPager sits in slot 1 and has its layout tag cleared like the other bound views.
        this.vpGettingStarted.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings, so assigning it forces every view
                // and listener to be refreshed.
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
        // Variable id 83 is the pager adapter and 2 the activity; any other id returns false.
        if (83 == variableId) {
            setSimplePagerAdapter((com.quaranix.a35.scottsight.adapters.SimpleViewPageAdapter) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.GettingStartedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimplePagerAdapter(@Nullable com.quaranix.a35.scottsight.adapters.SimpleViewPageAdapter simplePagerAdapter) {
        // The adapter is not observed; a new one sets 0x4, which only re-runs
        // setOnPageChangeListener.
        this.mSimplePagerAdapter = simplePagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.GettingStartedActivity activity) {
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
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 1 :
                return onChangeActivityMPagerPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMPagerPosition(androidx.databinding.ObservableInt ActivityMPagerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the position value sets 0x2, which falls in the 0x1a mask, so
                    // arrow visibility and the pager's page are recomputed.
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
        com.quaranix.a35.scottsight.adapters.SimpleViewPageAdapter simplePagerAdapter = mSimplePagerAdapter;
        boolean activityMPagerPositionInt6 = false;
        boolean activityMPagerPositionInt0 = false;
        int rlRightArrowVandroidVisibilityGONERlRightArrowVandroidVisibilityVISIBLE = 0;
        com.quaranix.a35.scottsight.activities.GettingStartedActivity activity = mActivity;
        int activityMPagerPositionInt3 = 0;
        int leftArrowButtonVisibility = 0;
        int rlLeftArrowVandroidVisibilityGONERlLeftArrowVandroidVisibilityVISIBLE = 0;
        int rlRightArrowVandroidVisibilityINVISIBLERlRightArrowVandroidVisibilityVISIBLE = 0;
        androidx.databinding.ObservableInt activityMPagerPosition = null;

        // 0x1e is the union of every input bit except the toolbar's, so this block is skipped when
        // only the toolbar changed.
        if (((dirtyFlags & 0x1eL) != 0)) {


            // 0x1a covers the position field, a new activity or a full rebind. The registration in
            // slot 1 follows the current activity's ObservableInt, and a missing activity or field
            // leaves the position at 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (activity != null) {
                        // read activity.mPagerPosition
                        activityMPagerPosition = activity.getMPagerPosition();
                    }
                    updateRegistration(1, activityMPagerPosition);


                    if (activityMPagerPosition != null) {
                        // read activity.mPagerPosition.get()
                        activityMPagerPositionInt3 = activityMPagerPosition.get();
                    }


                    // read activity.mPagerPosition.get() > 6
                    activityMPagerPositionInt6 = (activityMPagerPositionInt3) > (6);
                    // read activity.mPagerPosition.get() < 1
                    activityMPagerPositionInt0 = (activityMPagerPositionInt3) < (1);
                // These extra bits only record which side of each condition was taken and are not
                // read again in this method.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(activityMPagerPositionInt6) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(activityMPagerPositionInt0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read activity.mPagerPosition.get() > 6 ? View.INVISIBLE : View.VISIBLE
                    rlRightArrowVandroidVisibilityINVISIBLERlRightArrowVandroidVisibilityVISIBLE = ((activityMPagerPositionInt6) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read activity.mPagerPosition.get() > 6 ? View.GONE : View.VISIBLE
                    rlRightArrowVandroidVisibilityGONERlRightArrowVandroidVisibilityVISIBLE = ((activityMPagerPositionInt6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read activity.mPagerPosition.get() < 1 ? View.INVISIBLE : View.VISIBLE
                    leftArrowButtonVisibility = ((activityMPagerPositionInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read activity.mPagerPosition.get() < 1 ? View.GONE : View.VISIBLE
                    rlLeftArrowVandroidVisibilityGONERlLeftArrowVandroidVisibilityVISIBLE = ((activityMPagerPositionInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView2 and mboundView3 are the arrow buttons, which keep their space when
            // hidden; mboundView4 and mboundView5 are the clickable containers, which are removed
            // from layout.
            this.mboundView2.setVisibility(leftArrowButtonVisibility);
            this.mboundView3.setVisibility(rlRightArrowVandroidVisibilityINVISIBLERlRightArrowVandroidVisibilityVISIBLE);
            this.mboundView4.setVisibility(rlLeftArrowVandroidVisibilityGONERlLeftArrowVandroidVisibilityVISIBLE);
            this.mboundView5.setVisibility(rlRightArrowVandroidVisibilityGONERlRightArrowVandroidVisibilityVISIBLE);
            // The ViewPager is moved to the same position value that decided the arrows, so the
            // page and the arrows stay consistent.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.bindPagerPosition(this.vpGettingStarted, activityMPagerPositionInt3);
        }
        // Click listeners go on only during a full rebind: mCallback9 on the left container and
        // mCallback10 on the right.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
        }
        // 0x1c fires on a new adapter, a new activity or a full rebind, but not on a mere position
        // change, so the listener is not replaced on every page turn.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setOnPageChangeListener(this.vpGettingStarted, activity, simplePagerAdapter);
        }
        executeBindingsOn(toolbarMain);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.quaranix.a35.scottsight.activities.GettingStartedActivity activity = mActivity;



        // Source 1 (left container) calls rlLeftArrow_onClick and source 2 (right container) calls
        // rlRightArrow_onClick; with no activity set the click does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.rlLeftArrow_onClick();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.rlRightArrow_onClick();
                }
                break;
            }
        }
    }
}

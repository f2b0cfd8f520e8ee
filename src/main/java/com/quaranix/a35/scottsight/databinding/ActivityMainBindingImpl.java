/*
 * Binds the main activity layout, whose root is a DrawerLayout, to a MainActivity and an
 * IBindingRecyclerView. The constructor sorts the views found under the root into ten numbered
 * slots and hands them to the base class. A 64-bit dirty mask records what changed: the two
 * setters set bits 0x8 and 0x10, field-change callbacks set bits for the drawer item list and the
 * two included bindings, and invalidateAll sets 0x20. executeBindings takes and clears that mask
 * under the lock. It then refreshes the menu RecyclerView and runs the included toolbar and header
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into both
 * included bindings.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all. Slot 1, a LinearLayout, hosts the toolbar_main include, whose
        // binding goes to slot 4. Slot 2, a RelativeLayout, hosts the nav_drawer_header include,
        // whose binding goes to slot 5. Each setIncludes call pairs the include's layout tag, its
        // target slot and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_main"},
            new int[] {4},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sIncludes.setIncludes(2, 
            new String[] {"nav_drawer_header"},
            new int[] {5},
            new int[] {com.quaranix.a35.scottsight.R.layout.nav_drawer_header});
        // Views located by resource ID fill slots 6 to 9. Slots 0 to 3 have no entry here, and the
        // constructor clears the tags of those views after capturing them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRedLine, 6);
        sViewsWithIds.put(R.id.fragPlaceholder, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
        sViewsWithIds.put(R.id.imgBottomLogo, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the 10-element array that the
        // private constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the onFieldChange ids 0 (drawer
        // list), 1 (navHeader) and 2 (toolbarMain).
        super(bindingComponent, root, 3
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.quaranix.a35.scottsight.databinding.NavDrawerHeaderBinding) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[4]
            , (android.view.View) bindings[6]
            );
        // The tags of the slot 0 to 3 views are cleared once captured; the ID-mapped views in
        // slots 6 to 9 are left as they are.
        this.drawerLayout.setTag(null);
        this.lstMenuItems.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.navHeader);
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here and lies inside the 0x39 test in executeBindings, so a
                // full invalidate makes the next pass refresh the menu RecyclerView.
                mDirtyFlags = 0x20L;
        }
        toolbarMain.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this mask is set or if either included binding still has pending
        // work; the lock covers only the mask read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 (activity) and 50 (iBindingRecyclerView) are accepted; any other id stores
        // nothing and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.MainActivity) variable);
        }
        else if (50 == variableId) {
            setIBindingRecyclerView((com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x8 & 0x39 = 0x8, so the next pass re-reads the drawer list from the new activity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView) {
        this.mIBindingRecyclerView = IBindingRecyclerView;
        synchronized(this) {
            // 0x10 is also inside 0x39, so swapping the interface re-applies the RecyclerView
            // properties even when the list itself is unchanged.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both included bindings observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that the change matters and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityGetDrawerItemList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel>) object, fieldId);
            case 1 :
                return onChangeNavHeader((com.quaranix.a35.scottsight.databinding.NavDrawerHeaderBinding) object, fieldId);
            case 2 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityGetDrawerItemList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel> ActivityGetDrawerItemList, int fieldId) {
        // fieldId 0 is the catch-all property id; other ids on the list are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavHeader(com.quaranix.a35.scottsight.databinding.NavDrawerHeaderBinding NavHeader, int fieldId) {
        // 0x2 & 0x39 = 0, so a header change leads to a pass that re-runs the header binding but
        // does not touch the RecyclerView.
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
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaranix.a35.scottsight.activities.MainActivity activity = mActivity;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel> activityGetDrawerItemList = null;

        // 0x39 = 0x20 | 0x10 | 0x8 | 0x1. For example, a setActivity call alone leaves 0x8, and
        // 0x8 & 0x39 = 0x8, so this block runs. A toolbar change alone leaves 0x4, and 0x4 & 0x39
        // = 0, so it is skipped.
        if ((dirtyFlags & 0x39L) != 0) {



                    if (activity != null) {
                        // read activity.drawerItemList
                        activityGetDrawerItemList = activity.getDrawerItemList();
                    }
                    // Re-registers field 0 on the current list. With a null activity this passes
                    // null, which drops observation of any earlier list.
                    updateRegistration(0, activityGetDrawerItemList);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The list is null when the activity is null; the fourth argument is always null here.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setBindingRecyclerViewProperties(this.lstMenuItems, iBindingRecyclerView, activityGetDrawerItemList, null);
        }
        // The included bindings run after the parent's own views, on every pass whatever bits were
        // set.
        executeBindingsOn(toolbarMain);
        executeBindingsOn(navHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.drawerItemList
        flag 1 (0x2L): navHeader
        flag 2 (0x4L): toolbarMain
        flag 3 (0x8L): activity
        flag 4 (0x10L): iBindingRecyclerView
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Keeps a recycler in step with a HomeFragment's item list through two variables, the fragment and
 * an IBindingRecyclerView helper. Each setter marks its dirty bit and requests a rebind.
 * executeBindings reads the fragment's homePageItemModelList, registers it in observable slot 0 so
 * that edits to the list come back through onFieldChange, and passes the list and the helper to
 * BindingAdapterMethods.setBindingRecyclerViewProperties. Dirty bits are read and written only
 * under the binding's own lock, so a flag set during a pass is kept for the next one.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.adapters.BindingAdapterMethods;

/**
 * Binds the home page item list. Dirty bits: 0x1 list contents, 0x2 fragment, 0x4 recycler
 * helper, 0x8 full rebind.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers the root and the recycler; with sViewsWithIds null, both are found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the home page item list registration.
        super(bindingComponent, root, 1
            );
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, and invalidateAll replaces that with 0x8 before the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every step in executeBindings tests
                // the whole 0xf mask.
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
        // These ids match the ones the setters send through notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (43 == variableId) {
            setFragment((com.quaranix.a35.scottsight.fragments.HomeFragment) variable);
        }
        else if (50 == variableId) {
            setIBindingRecyclerView((com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.quaranix.a35.scottsight.fragments.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView) {
        this.mIBindingRecyclerView = iBindingRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHomePageItemModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHomePageItemModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel> FragmentHomePageItemModelList, int fieldId) {
        // Returning true tells the base class that the change matters, so it schedules a rebind.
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
            // The flags are copied and cleared in one locked step, so a change made during the
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaranix.a35.scottsight.fragments.HomeFragment fragment = mFragment;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.NavListItemModel> fragmentHomePageItemModelList = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // With no fragment the list stays null, and registering null drops the listener on
                // any earlier list.
                if (fragment != null) {
                    // read fragment.homePageItemModelList
                    fragmentHomePageItemModelList = fragment.getHomePageItemModelList();
                }
                // Registering on every pass moves the listener when the fragment hands back a
                // different list instance.
                updateRegistration(0, fragmentHomePageItemModelList);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // If only the helper changed, the flags are 0x4; 0x4 & 0xf is nonzero, so the list is
            // read again and the adapter method gets both values.
            BindingAdapterMethods.setBindingRecyclerViewProperties(this.mboundView1, iBindingRecyclerView, fragmentHomePageItemModelList, null);
        }
    }
}

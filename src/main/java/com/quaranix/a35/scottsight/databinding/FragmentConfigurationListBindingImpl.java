/*
 * Keeps the configuration list screen's views in step with a ConfigurationListFragment and an
 * IBindingRecyclerView. Setters and observable-change handlers only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and re-reads from the
 * fragment only the values each bit affects. The fragment's configuration list is watched twice:
 * as local field 0 for the visibility of mboundView4, and as local field 2 for the RecyclerView.
 * Its refreshing flag is watched as local field 1. Swipe-to-refresh on srlInfoList and clicks on
 * mboundView3 go through two callback objects back into this class, which forwards them to
 * whatever fragment is set at that moment.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.adapters.BindingAdapterMethods;

/**
 * Implements both callback listener interfaces so that the callback objects created in the
 * constructor can hand events back to this instance, tagged with a source id.
 */
public class FragmentConfigurationListBindingImpl extends FragmentConfigurationListBinding implements com.quaranix.a35.scottsight.generated.callback.OnRefreshListener.Listener, com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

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
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback41;
    /**
     * Click callback with source id 2, attached to mboundView3; mCallback41 is the refresh
     * callback with source id 1, attached to srlInfoList.
     */
    private final android.view.View.OnClickListener mCallback42;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentConfigurationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views of the layout into bindings[0] to bindings[4];
        // both static tables are null, so there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots (the list twice and the refreshing flag once) and passes
        // bindings[1] up as srlInfoList.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null once it has been found, and the root is then
        // tagged with this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.srlInfoList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.quaranix.a35.scottsight.generated.callback.OnRefreshListener(this, 1);
        mCallback42 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags already holds -1 from its initializer, so a rebind is pending from
        // construction; invalidateAll narrows it to the full-rebind bit.
        invalidateAll();
    }

    /**
     * Bit map for mDirtyFlags: 0x1 is the list seen through slot 0, 0x2 the refreshing flag, 0x4
     * the list seen through slot 2, 0x8 fragment set, 0x10 recycler interface set, and 0x20 full
     * rebind. Assigning 0x20 is enough because it is part of the 0x2a, 0x2b and 0x3c masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Variable id 43 maps to the fragment and id 50 to the recycler interface. Any other id
        // returns false so the caller knows this binding has no such variable. A value of the
        // wrong type makes the cast throw.
        if (43 == variableId) {
            setFragment((com.quaranix.a35.scottsight.fragments.ConfigurationListFragment) variable);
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
    public void setFragment(@Nullable com.quaranix.a35.scottsight.fragments.ConfigurationListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Only marks the binding dirty and notifies property observers; the views themselves
        // change later, in executeBindings.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView) {
        this.mIBindingRecyclerView = iBindingRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the object was registered in through updateRegistration.
        // Returning true means a dirty bit was set and a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentGetConfigurationModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel>) object, fieldId);
            case 1 :
                return onChangeComMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentGetConfigurationModelList1((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentGetConfigurationModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel> FragmentGetConfigurationModelList, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing(androidx.databinding.ObservableBoolean ComMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentGetConfigurationModelList1(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel> FragmentGetConfigurationModelList1, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshingInt0View8View0 = 0;
        boolean comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing = false;
        boolean configurationModelListJavaLangObjectNull2Int03 = false;
        java.lang.Integer configurationModelListSize = null;
        boolean configurationModelListSizeInt0boolean3 = false;
        com.quaranix.a35.scottsight.fragments.ConfigurationListFragment fragment = mFragment;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;
        androidx.databinding.ObservableBoolean fragmentMIsRefreshing = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel> fragmentGetConfigurationModelList = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.ConfigurationModel> fragmentGetConfigurationModelList1 = null;

        // 0x3f covers the six input bits. Each nested mask is the set of inputs a value depends
        // on: for example, 0x2b = 0x20|0x8|0x2|0x1 for the visibility of mboundView4, and 0x3c =
        // 0x20|0x10|0x8|0x4 for the RecyclerView.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x2bL) != 0) {
                    if (fragment != null) {
                        // read Fragment.getConfigurationModelList()
                        fragmentGetConfigurationModelList1 = fragment.getConfigurationModelList();
                    }
                    // Moves slot 0's listener onto the current list, or drops it when the fragment
                    // or list is null, so later adds and removes set bit 0x1.
                    updateRegistration(0, fragmentGetConfigurationModelList1);


                    if (fragmentGetConfigurationModelList1 != null) {
                        // read Fragment.getConfigurationModelList().size()
                        configurationModelListSize = fragmentGetConfigurationModelList1.size();
                    }


                    // read (Fragment.getConfigurationModelList().size()) > (0)
                    configurationModelListSizeInt0boolean3 = (androidx.databinding.ViewDataBinding.safeUnbox(configurationModelListSize)) > (0);
                // With no fragment or no list the size stays null; safeUnbox turns that into 0, so
                // the list counts as empty. For example, size 3 gives true and bit 0x80, while
                // size 0 gives false and bit 0x40.
                if((dirtyFlags & 0x2bL) != 0) {
                    if(configurationModelListSizeInt0boolean3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x2a is refreshing flag, fragment, or full rebind; a list change alone does not
            // re-read the flag here.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (fragment != null) {
                        // read Fragment.getMIsRefreshing()
                        fragmentMIsRefreshing = fragment.getMIsRefreshing();
                    }
                    updateRegistration(1, fragmentMIsRefreshing);


                    if (fragmentMIsRefreshing != null) {
                        // read Fragment.getMIsRefreshing().get()
                        comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing = fragmentMIsRefreshing.get();
                    }
            }
            // Slot 2 registers the same list again, so list changes set 0x4 and reach the
            // RecyclerView separately from the visibility path.
            if ((dirtyFlags & 0x3cL) != 0) {
                    if (fragment != null) {
                        // read Fragment.getConfigurationModelList()
                        fragmentGetConfigurationModelList = fragment.getConfigurationModelList();
                    }
                    updateRegistration(2, fragmentGetConfigurationModelList);
            }
        }

        // the refreshing state is only needed when the list is empty
        if ((dirtyFlags & 0x40L) != 0) {

                // Bit 0x40 is set only when the list was judged empty just above. So a list-only
                // change (0x1) that leaves the list empty still re-reads the flag and keeps slot 1
                // registered, even though 0x2a did not match.
                if (fragment != null) {
                    // read Fragment.getMIsRefreshing()
                    fragmentMIsRefreshing = fragment.getMIsRefreshing();
                }
                updateRegistration(1, fragmentMIsRefreshing);


                if (fragmentMIsRefreshing != null) {
                    // read Fragment.getMIsRefreshing().get()
                    comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing = fragmentMIsRefreshing.get();
                }
        }
        // A non-empty list short-circuits to true without using the refreshing flag. For example,
        // 0 items and not refreshing gives VISIBLE; 0 items while refreshing, or 4 items, gives
        // GONE.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read ((Fragment.getConfigurationModelList().size()) > (0)) ? (true) : (Fragment.getMIsRefreshing().get())
                configurationModelListJavaLangObjectNull2Int03 = ((configurationModelListSizeInt0boolean3) ? (true) : (comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing));
            if((dirtyFlags & 0x2bL) != 0) {
                if(configurationModelListJavaLangObjectNull2Int03) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (((Fragment.getConfigurationModelList().size()) > (0)) ? (true) : (Fragment.getMIsRefreshing().get())) ? (View.GONE) : (View.VISIBLE)
                comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshingInt0View8View0 = ((configurationModelListJavaLangObjectNull2Int03) ? (View.GONE) : (View.VISIBLE));
        }
        // Reapplied whenever the list, the recycler interface or the fragment changes; a null list
        // or interface is passed to BindingAdapterMethods as it is.
        if ((dirtyFlags & 0x3cL) != 0) {

            BindingAdapterMethods.setBindingRecyclerViewProperties(this.mboundView2, iBindingRecyclerView, fragmentGetConfigurationModelList, null);
        }
        // Listeners are attached only on a full rebind (0x20), which the constructor requests, so
        // they are in place after the first executeBindings.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback42);
            this.srlInfoList.setOnRefreshListener(mCallback41);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.mboundView4.setVisibility(comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshingInt0View8View0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The spinner mirrors the fragment's refreshing flag; with no fragment or no flag it
            // is set to false.
            this.srlInfoList.setRefreshing(comMmmA35ScottsightFragmentsBaseFragmentFragmentMIsRefreshing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.quaranix.a35.scottsight.fragments.ConfigurationListFragment fragment = mFragment;



        // The fragment is read when the event fires, so a swipe before setFragment, or after the
        // fragment is cleared to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.quaranix.a35.scottsight.fragments.ConfigurationListFragment fragment = mFragment;



        // sourceId and the clicked view are not used because in this class only mboundView3
        // carries this callback; the click reaches the fragment only if one is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.txtAddNewConfiguration_onClick();
        }
    }
}

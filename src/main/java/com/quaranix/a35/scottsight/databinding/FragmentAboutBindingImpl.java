/*
 * Keeps fragment_about's version text in step with the AboutFragment's observable version field,
 * and sends clicks on the two rows back to that fragment. setFragment and invalidateAll record
 * dirty bits under the object's lock and queue a rebind. executeBindings then takes and clears the
 * bits, fetches the fragment's version field, registers it in observable slot 0 and copies its
 * current string into the TextView. Later changes to that field come back through onFieldChange,
 * set their own bit and queue another pass, so the text follows the field without another
 * setFragment call. Row clicks look up the fragment only when they happen.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_about: the version text follows fragment.mVersionInfo, and the two rows call
 * rlEULA_onClick and rlOpenSource_onClick. Dirty bits: 0x1 mVersionInfo, 0x2 fragment, 0x4 full
 * rebind.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout includes no other layouts and has no id-only views, so all
     * four mapped slots are tagged views.
     */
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
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root layout at 0, the version TextView at 1, and the two rows at 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: fragment.mVersionInfo.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlEULA.setTag(null);
        this.rlOpenSource.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 select rlEULA_onClick or rlOpenSource_onClick in _internalCallbackOnClick.
        mCallback44 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the text test in executeBindings checks 0x7, which
                // includes it.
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
        // 43 is the same id setFragment announces. Any other id returns false.
        if (43 == variableId) {
            setFragment((com.quaranix.a35.scottsight.fragments.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.quaranix.a35.scottsight.fragments.AboutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever given the version field, by updateRegistration in
                // executeBindings, which is why this cast holds.
                return onChangeFragmentMVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMVersionInfo(androidx.databinding.ObservableField<java.lang.String> FragmentMVersionInfo, int fieldId) {
        // ObservableField.set reports with field id 0, so each new version string sets 0x1 and, by
        // returning true, queues another pass.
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
        com.quaranix.a35.scottsight.fragments.AboutFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> fragmentMVersionInfo = null;
        java.lang.String fragmentMVersionInfoGet = null;

        // For example, a version change alone leaves the flags at 0x1. This block re-reads the
        // fragment's field and rewrites the text, and the 0x4 test below skips the listeners.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.mVersionInfo
                    fragmentMVersionInfo = fragment.getMVersionInfo();
                }
                // Registering again replaces whatever slot 0 watched before, and passing null
                // stops watching. As a result, the field of a replaced fragment no longer causes
                // passes.
                updateRegistration(0, fragmentMVersionInfo);


                // A null fragment or a null field leaves the text null.
                if (fragmentMVersionInfo != null) {
                    // read fragment.mVersionInfo.get()
                    fragmentMVersionInfoGet = fragmentMVersionInfo.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fragmentMVersionInfoGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlEULA.setOnClickListener(mCallback43);
            this.rlOpenSource.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment at click time and skips the call when it is null, so a
        // fragment set after the listeners were attached still gets the clicks. Unknown ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.quaranix.a35.scottsight.fragments.AboutFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.rlEULA_onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.quaranix.a35.scottsight.fragments.AboutFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.rlOpenSource_onClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment.mVersionInfo
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the getting-started screen to a GettingStartedFragment. The top text goes to mboundView1,
 * an image resource id goes to the ImageView through BindingAdapterMethods.loadDrawable, and the
 * bottom text goes to txtSecondLine. The fragment's three observables are watched as local fields
 * 0, 1 and 2, and each change sets its own bit in mDirtyFlags; setFragment and invalidateAll set
 * bits that cover all three. executeBindings clears the flags and re-reads and reapplies only the
 * values whose masks match.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.adapters.BindingAdapterMethods;

public class FragmentGettingStartedBindingImpl extends FragmentGettingStartedBinding {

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
    private final android.widget.ImageView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentGettingStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root LinearLayout at index 0, the top TextView at 1, the
        // ImageView at 2 and txtSecondLine at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGettingStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots (image id, top text, bottom text), with bindings[3] passed up as
        // txtSecondLine.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtSecondLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 image id, 0x2 top text, 0x4 bottom text, 0x8 fragment set, 0x10 full rebind.
     * Assigning 0x10 is enough because it is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 43 is accepted; any other id, including 50, which the list bindings accept,
        // returns false.
        if (43 == variableId) {
            setFragment((com.quaranix.a35.scottsight.fragments.GettingStartedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.quaranix.a35.scottsight.fragments.GettingStartedFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings: 0 image id, 1
        // top text, 2 bottom text. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMImageResourceId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFragmentMTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFragmentMBottomText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; any other field id returns false and requests no
     * rebind.
     */
    private boolean onChangeFragmentMImageResourceId(androidx.databinding.ObservableInt FragmentMImageResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMTopText(androidx.databinding.ObservableField<java.lang.String> FragmentMTopText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMBottomText(androidx.databinding.ObservableField<java.lang.String> FragmentMBottomText, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change during binding sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt fragmentMImageResourceId = null;
        int fragmentMImageResourceIdGet = 0;
        androidx.databinding.ObservableField<java.lang.String> fragmentMTopText = null;
        java.lang.String fragmentMTopTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentMBottomText = null;
        com.quaranix.a35.scottsight.fragments.GettingStartedFragment fragment = mFragment;
        java.lang.String fragmentMBottomTextGet = null;

        // Masks: 0x19 = 0x10|0x8|0x1 for the image, 0x1a for the top text, 0x1c for the bottom
        // text. So a top-text change alone, bit 0x2, re-reads and resets only mboundView1.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (fragment != null) {
                        // read Fragment.getMImageResourceId()
                        fragmentMImageResourceId = fragment.getMImageResourceId();
                    }
                    updateRegistration(0, fragmentMImageResourceId);


                    // With no fragment or no observable the id stays 0 and is still passed to
                    // loadDrawable; the texts likewise stay null in that case.
                    if (fragmentMImageResourceId != null) {
                        // read Fragment.getMImageResourceId().get()
                        fragmentMImageResourceIdGet = fragmentMImageResourceId.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (fragment != null) {
                        // read Fragment.getMTopText()
                        fragmentMTopText = fragment.getMTopText();
                    }
                    updateRegistration(1, fragmentMTopText);


                    if (fragmentMTopText != null) {
                        // read Fragment.getMTopText().get()
                        fragmentMTopTextGet = fragmentMTopText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (fragment != null) {
                        // read Fragment.getMBottomText()
                        fragmentMBottomText = fragment.getMBottomText();
                    }
                    updateRegistration(2, fragmentMBottomText);


                    if (fragmentMBottomText != null) {
                        // read Fragment.getMBottomText().get()
                        fragmentMBottomTextGet = fragmentMBottomText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null top text is passed through when the fragment or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fragmentMTopTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapterMethods.loadDrawable(this.mboundView2, fragmentMImageResourceIdGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Like the top text, this receives null when the fragment or its bottom-text field is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSecondLine, fragmentMBottomTextGet);
        }
    }
}

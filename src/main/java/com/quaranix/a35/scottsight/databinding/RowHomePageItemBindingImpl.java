/*
 * Binds a home-page row to a NavListItemModel by pushing its image id, label and divider flag into
 * an ImageView, a TextView and a divider View. Setting the model, or a property-change callback
 * from it, ORs a bit into mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The bits are 0x1 whole model, 0x2 image id, 0x4 label, 0x8 divider flag and 0x10 full
 * invalidation.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowHomePageItemBindingImpl extends RowHomePageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowHomePageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the root, and the private constructor picks each
        // one out by array index. There are no included layouts and no id map, so every view is
        // found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowHomePageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning one observable slot (index 0), which holds the
        // model. Index 0 is the root LinearLayout, 1 the image, 2 the label and 3 the divider.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuDivider.setTag(null);
        this.txtMenuName.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so its all-ones value is replaced here by 0x10.
        // That bit is in every view mask, so the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits collapse into 0x10, which
                // alone selects every view in executeBindings.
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
        // 49: homePageItemModel
        if (49 == variableId) {
            setHomePageItemModel((com.quaranix.a35.scottsight.models.NavListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomePageItemModel(@Nullable com.quaranix.a35.scottsight.models.NavListItemModel HomePageItemModel) {
        // This listens to the new model in slot 0, so later property notifications arrive at
        // onFieldChange with localFieldId 0. A null model leaves the slot empty.
        updateRegistration(0, HomePageItemModel);
        this.mHomePageItemModel = HomePageItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomePageItemModel((com.quaranix.a35.scottsight.models.NavListItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit. Returning true makes the caller schedule a
     * rebind; an unknown id returns false and changes nothing.
     */
    private boolean onChangeHomePageItemModel(com.quaranix.a35.scottsight.models.NavListItemModel HomePageItemModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imageDrawableID
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // label
        else if (fieldId == 73) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hasHomeMenuDivider
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasHomeMenuDividerBoolean = false;
        int imageDrawableIDDrawable = 0;
        int hasHomeMenuDividerViewVISIBLEViewGONE = 0;
        java.lang.String homePageItemModelLabel = null;
        com.quaranix.a35.scottsight.models.NavListItemModel homePageItemModel = mHomePageItemModel;
        java.lang.Integer homePageItemModelImageDrawableID = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The mask 0x19 covers the model, the divider flag or a full invalidation. A null
            // model leaves the flag false, so the divider becomes GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (homePageItemModel != null) {
                        // read homePageItemModel.hasHomeMenuDivider
                        hasHomeMenuDividerBoolean = homePageItemModel.getHasHomeMenuDivider();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(hasHomeMenuDividerBoolean) {
                            // Bits 0x40 and 0x20 only mark the chosen branch in this local copy
                            // and are never written back to mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read hasHomeMenuDivider ? View.VISIBLE : View.GONE
                    hasHomeMenuDividerViewVISIBLEViewGONE = ((hasHomeMenuDividerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (homePageItemModel != null) {
                        // read homePageItemModel.label
                        homePageItemModelLabel = homePageItemModel.getLabel();
                    }
            }
            // The mask 0x13 covers the model, the image id or a full invalidation. safeUnbox turns
            // a null Integer, including the one left by a null model, into 0, and loadDrawable
            // receives that 0.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (homePageItemModel != null) {
                        // read homePageItemModel.imageDrawableID
                        homePageItemModelImageDrawableID = homePageItemModel.getImageDrawableID();
                    }


                    // read ViewDataBinding.safeUnbox(homePageItemModelImageDrawableID)
                    imageDrawableIDDrawable = androidx.databinding.ViewDataBinding.safeUnbox(homePageItemModelImageDrawableID);
            }
        }
        // Example: after a label-only change the flags are 0x4, and 0x4 & 0x13 and 0x4 & 0x19 are
        // both zero, so only the text below is written.
        if ((dirtyFlags & 0x13L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.imgMenu, imageDrawableIDDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.menuDivider.setVisibility(hasHomeMenuDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuName, homePageItemModelLabel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

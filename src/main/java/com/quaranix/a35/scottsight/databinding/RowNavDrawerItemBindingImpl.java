/*
 * Binds a navigation-drawer row to a NavListItemModel: the label fills a TextView, the divider
 * flag sets a View's visibility, and the selection flag picks the row's background colour. Setters
 * and model callbacks OR bits into mDirtyFlags under the object's lock and request a rebind, and
 * executeBindings clears the bits and rewrites only the matching views. The bits are 0x1 whole
 * model, 0x2 isSelected, 0x4 label, 0x8 divider flag and 0x10 full invalidation.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quaranix.a35.scottsight.R;

public class RowNavDrawerItemBindingImpl extends RowNavDrawerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowNavDrawerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowNavDrawerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 is the observable model slot. The bindings array holds index 0 as the root,
        // 1 as the label and 2 as the divider, so the indices run opposite to the argument order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuDivider.setTag(null);
        this.txtMenuName.setTag(null);
        setRootTag(root);
        // The initializer's all-ones value is overwritten with 0x10, which every view mask
        // includes, so the first pass sets the background, divider and text.
        invalidateAll();
    }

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
        // 77: navListItemModel
        if (77 == variableId) {
            setNavListItemModel((com.quaranix.a35.scottsight.models.NavListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavListItemModel(@Nullable com.quaranix.a35.scottsight.models.NavListItemModel NavListItemModel) {
        // This registers a listener on the new model in slot 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, NavListItemModel);
        this.mNavListItemModel = NavListItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model before the rebind that consumes bit
        // 0x1.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavListItemModel((com.quaranix.a35.scottsight.models.NavListItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which schedules a rebind, only for the four listed ids. Any other property id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeNavListItemModel(com.quaranix.a35.scottsight.models.NavListItemModel NavListItemModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isSelected
        else if (fieldId == 68) {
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
        // hasDrawerMenuDivider
        else if (fieldId == 46) {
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
            // The copy and the clear share one lock, so bits set by a concurrent change survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedBackgroundColor = 0;
        java.lang.String navListItemModelLabel = null;
        int hasDrawerMenuDividerViewVISIBLEViewGONE = 0;
        boolean isSelectedBoolean = false;
        com.quaranix.a35.scottsight.models.NavListItemModel navListItemModel = mNavListItemModel;
        boolean hasDrawerMenuDividerBoolean = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The mask 0x15 covers the model, the label or a full invalidation. A null model gives
            // a null label.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (navListItemModel != null) {
                        // read navListItemModel.label
                        navListItemModelLabel = navListItemModel.getLabel();
                    }
            }
            // The mask 0x19 covers the model, the divider flag or a full invalidation. A null
            // model reads as false, so the divider becomes GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (navListItemModel != null) {
                        // read navListItemModel.hasDrawerMenuDivider
                        hasDrawerMenuDividerBoolean = navListItemModel.getHasDrawerMenuDivider();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(hasDrawerMenuDividerBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read hasDrawerMenuDivider ? View.VISIBLE : View.GONE
                    hasDrawerMenuDividerViewVISIBLEViewGONE = ((hasDrawerMenuDividerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0x13 covers the model, the selection flag or a full invalidation. Both
            // colours are resolved through mboundView0's resources, and a null model counts as
            // unselected, giving colorPrimary.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (navListItemModel != null) {
                        // read navListItemModel.isSelected
                        isSelectedBoolean = navListItemModel.getIsSelected();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(isSelectedBoolean) {
                            // Bits 0x100 and 0x80 only mark the chosen branch in the local copy
                            // and are not stored back.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read isSelected ? colorAccent : colorPrimary
                    selectedBackgroundColor = ((isSelectedBoolean) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, R.color.colorPrimary)));
            }
        }
        // Example: a selection change leaves flags 0x2, which passes 0x13 but fails 0x19 and 0x15,
        // so only the background is replaced, with a new colour drawable each time.
        if ((dirtyFlags & 0x13L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(selectedBackgroundColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.menuDivider.setVisibility(hasDrawerMenuDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMenuName, navListItemModelLabel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

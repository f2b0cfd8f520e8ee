/*
 * Binds one UIDetailItemModel to an expandable row made of an icon, a label, a value and up to
 * four radio-button options. Setting the model, or a change to one of its properties, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * rewrites only the views whose guard mask overlaps them. Bit 0x1 (whole model) and bit 0x20000
 * (invalidateAll) are in every guard mask, so either one refreshes the entire row. Clicking an
 * enabled option layout reaches _internalCallbackOnClick, which writes the chosen index 0–3 back
 * to the model through setSelectedValue.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.R;

/**
 * Implements OnClickListener.Listener so that the four option callbacks built in the constructor
 * can route clicks back to _internalCallbackOnClick, each tagged with its own source id.
 */
public class RowEditDetailRadioButtonsItemModelBindingImpl extends RowEditDetailRadioButtonsItemModelBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings resolves the views with no include table and no id
     * lookup table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Gets its image through BindingAdapterMethods.loadDrawable; it receives 0 when there is no
     * model or the model's drawable id is null.
     */
    @NonNull
    private final android.widget.ImageView icon;
    /**
     * Visible only while the item is selected and content3Text is non-empty; GONE in every other
     * case.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Hidden whenever content3Text is null or empty, and dimmed to alpha 0.5 and made
     * non-clickable while content3IsEnabled is false.
     */
    @NonNull
    private final android.widget.RelativeLayout option3Layout;
    /**
     * Follows the same rules as option3Layout, driven by content4Text and content4IsEnabled.
     */
    @NonNull
    private final android.widget.RelativeLayout option4Layout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener option1Callback;
    @Nullable
    private final android.view.View.OnClickListener option2Callback;
    @Nullable
    private final android.view.View.OnClickListener option3Callback;
    @Nullable
    private final android.view.View.OnClickListener option4Callback;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): uiDetailItemModel
        flag 1 (0x2L): uiDetailItemModel.imageDrawableID
        flag 2 (0x4L): uiDetailItemModel.label
        flag 3 (0x8L): uiDetailItemModel.value
        flag 4 (0x10L): uiDetailItemModel.isSelected
        flag 5 (0x20L): uiDetailItemModel.content1IsEnabled
        flag 6 (0x40L): uiDetailItemModel.content1IsSelected
        flag 7 (0x80L): uiDetailItemModel.content1Text
        flag 8 (0x100L): uiDetailItemModel.content2Text
        flag 9 (0x200L): uiDetailItemModel.content2IsEnabled
        flag 10 (0x400L): uiDetailItemModel.content2IsSelected
        flag 11 (0x800L): uiDetailItemModel.content3Text
        flag 12 (0x1000L): uiDetailItemModel.content3IsEnabled
        flag 13 (0x2000L): uiDetailItemModel.content3IsSelected
        flag 14 (0x4000L): uiDetailItemModel.content4IsEnabled
        flag 15 (0x8000L): uiDetailItemModel.content4Text
        flag 16 (0x10000L): uiDetailItemModel.content4IsSelected
        flag 17 (0x20000L): null
    flag mapping end*/
    private final android.widget.RelativeLayout option1Layout;
    private final android.widget.RelativeLayout option2Layout;
    /**
     * Shows R.drawable.expand while isSelected is true and R.drawable.collapse otherwise,
     * including when no model is set.
     */
    private final android.widget.ImageView expandIcon;
    private final android.widget.TextView valueView;
    private final android.widget.TextView labelView;
    /**
     * Visible only while isSelected is true; its visibility is written in the same pass as
     * option1Layout's.
     */
    private final android.widget.LinearLayout expandedContainer;

    /**
     * mapBindings locates the 15 views, indices 0 to 14, under root, and the private constructor
     * then casts each slot.
     */
    public RowEditDetailRadioButtonsItemModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the view's position in the layout, because a wrong slot fails the cast
     * with ClassCastException. The value 1 passed up is the number of observable slots; only slot
     * 0 is used, by updateRegistration in setUiDetailItemModel. The radio buttons at indices 7, 9,
     * 12 and 14 are handed to the superclass.
     */
    private RowEditDetailRadioButtonsItemModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.option3Layout = (android.widget.RelativeLayout) bindings[11];
        this.option3Layout.setTag(null);
        this.option4Layout = (android.widget.RelativeLayout) bindings[13];
        this.option4Layout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[4];
        this.expandIcon.setTag(null);
        this.expandedContainer = (android.widget.LinearLayout) bindings[5];
        this.expandedContainer.setTag(null);
        this.option1Layout = (android.widget.RelativeLayout) bindings[6];
        this.option1Layout.setTag(null);
        this.option2Layout = (android.widget.RelativeLayout) bindings[8];
        this.option2Layout.setTag(null);
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.rb3.setTag(null);
        this.rb4.setTag(null);
        setRootTag(root);
        // listeners
        option1Callback = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 are exactly the cases that _internalCallbackOnClick switches on, and
        // option n selects value n minus 1.
        option2Callback = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        option3Callback = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 3);
        option4Callback = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so that the first executeBindings pass writes every view even
        // before a model is set; with no model the row shows null texts, hidden options 2–4 and
        // the collapse drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x20000 alone is enough, because every guard mask in
        // executeBindings contains it, which makes any bits already pending redundant.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // This only requests a rebind; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Looks only at this binding's own flags, since the layout has no included child bindings.
        // The field starts at -1L, so this returns true until the first pass clears it.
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
        // 94 is the single variable id this binding accepts, the same id that setUiDetailItemModel
        // announces. Any other id returns false and changes nothing. A value of another type makes
        // the cast throw ClassCastException.
        if (94 == variableId) {
            setUiDetailItemModel((com.quaranix.a35.scottsight.models.UIDetailItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiDetailItemModel(@Nullable com.quaranix.a35.scottsight.models.UIDetailItemModel UiDetailItemModel) {
        // Registers the model in local slot 0, so that its later property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, UiDetailItemModel);
        this.mUiDetailItemModel = UiDetailItemModel;
        synchronized(this) {
            // Bit 0x1 is in every guard mask, so assigning any model, including null, rewrites all
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers; any other slot returns false, which asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiDetailItemModel((com.quaranix.a35.scottsight.models.UIDetailItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each changed property id into one dirty bit, and returning true tells the caller that
     * a rebind is needed. BR._all sets 0x1 and so refreshes everything, while an unrecognised id
     * returns false. For example, fieldId 73 sets 0x4, and 0x4 appears only in the 0x20005 guard,
     * so only labelView's text is rewritten.
     */
    private boolean onChangeUiDetailItemModel(com.quaranix.a35.scottsight.models.UIDetailItemModel UiDetailItemModel, int fieldId) {
        if (fieldId == com.quaranix.a35.scottsight.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives during the pass sets
        // fresh bits and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works against the same model reference even if
        // the setter runs at the same time.
        com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
        // These defaults are what the views receive when the model is null: image id 0, every
        // boolean false, every text null.
        int uiDetailItemModelImageDrawableID = 0;
        boolean uiDetailItemModelContent1IsSelected = false;
        java.lang.String uiDetailItemModelValue = null;
        java.lang.String uiDetailItemModelContent2Text = null;
        java.lang.String uiDetailItemModelContent1Text = null;
        boolean uiDetailItemModelContent2IsSelected = false;
        android.graphics.drawable.Drawable uiDetailItemModelIsSelectedExpandCollapse = null;
        boolean uiDetailItemModelContent2IsEnabled = false;
        boolean uiDetailItemModelContent3TextNotEmpty = false;
        boolean uiDetailItemModelContent4IsEnabled = false;
        int uiDetailItemModelContent4TextEmptyVISIBLEGONE = 0;
        boolean uiDetailItemModelIsSelected = false;
        int uiDetailItemModelContent2TextEmptyVISIBLEGONE = 0;
        int uiDetailItemModelIsSelectedVISIBLEGONE = 0;
        boolean uiDetailItemModelContent4IsSelected = false;
        java.lang.String uiDetailItemModelContent3Text = null;
        boolean uiDetailItemModelContent3IsSelected = false;
        java.lang.String uiDetailItemModelLabel = null;
        java.lang.String uiDetailItemModelContent4Text = null;
        boolean uiDetailItemModelContent3IsEnabled = false;
        int uiDetailItemModelContent3TextEmptyVISIBLEGONE = 0;
        boolean uiDetailItemModelContent1IsEnabled = false;
        int uiDetailItemModelIsSelectedContent3TextVISIBLEGONE = 0;

        // 0x3ffff covers bits 0 to 17, the bits driven by the model. Higher bits are set only
        // inside this method, to record which side of a condition was taken.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // The guard is 0x20811, that is invalidate, content3Text, isSelected and the model
            // bit. isSelected is needed both for the expand UI and for contentLayout's visibility.
            if ((dirtyFlags & 0x20811L) != 0) {

                    // read uiDetailItemModel != null ? isSelected : false
                uiDetailItemModelIsSelected = (uiDetailItemModel != null) ? uiDetailItemModel.getIsSelected() : false;
                // Bit 0x80000 records that the item is selected and enables the content3Text check
                // further down.
                if ((dirtyFlags & 0x20811L) != 0) {
                    if (uiDetailItemModelIsSelected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x20011L) != 0) {
                    if (uiDetailItemModelIsSelected) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Both drawables are resolved with expandIcon's context through
                // AppCompatResources.
                if((dirtyFlags & 0x20011L) != 0) {
                    // read isSelected ? @drawable/expand : @drawable/collapse
                uiDetailItemModelIsSelectedExpandCollapse = uiDetailItemModelIsSelected ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.expand)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.collapse);
                    // read isSelected ? View.VISIBLE : View.GONE
                    uiDetailItemModelIsSelectedVISIBLEGONE = uiDetailItemModelIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so option4 is GONE for either. For
            // example, "" gives GONE and "A" gives VISIBLE.
            if ((dirtyFlags & 0x28001L) != 0) {

                    // read uiDetailItemModel != null ? content4Text : null
                uiDetailItemModelContent4Text = (uiDetailItemModel != null) ? uiDetailItemModel.getContent4Text() : null;
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content4Text : null)
                boolean uiDetailItemModelContent4TextEmpty = android.text.TextUtils.isEmpty(uiDetailItemModelContent4Text);
                if ((dirtyFlags & 0x28001L) != 0) {
                    if(uiDetailItemModelContent4TextEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content4Text : null) ? View.GONE : View.VISIBLE
                uiDetailItemModelContent4TextEmptyVISIBLEGONE = uiDetailItemModelContent4TextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // content1Text only feeds rb1's text. Unlike options 2 to 4, option1's visibility
            // follows isSelected, not this text.
            if ((dirtyFlags & 0x20081L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.content1Text
                    uiDetailItemModelContent1Text = uiDetailItemModel.getContent1Text();
                }
            }
            // content3IsEnabled falls back to false without a model, which leaves option 3 dimmed
            // and unclickable.
            if ((dirtyFlags & 0x21001L) != 0) {

                    // read uiDetailItemModel != null ? content3IsEnabled : false
                uiDetailItemModelContent3IsEnabled = (uiDetailItemModel != null) ? uiDetailItemModel.getContent3IsEnabled() : false;
                if ((dirtyFlags & 0x21001L) != 0) {
                    if(uiDetailItemModelContent3IsEnabled) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    // read uiDetailItemModel != null ? content4IsEnabled : false
                uiDetailItemModelContent4IsEnabled = (uiDetailItemModel != null) ? uiDetailItemModel.getContent4IsEnabled() : false;
                if ((dirtyFlags & 0x24001L) != 0) {
                    if(uiDetailItemModelContent4IsEnabled) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    // read uiDetailItemModel != null ? content2Text : null
                uiDetailItemModelContent2Text = (uiDetailItemModel != null) ? uiDetailItemModel.getContent2Text() : null;
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content2Text : null)
                boolean uiDetailItemModelContent2TextEmpty = android.text.TextUtils.isEmpty(uiDetailItemModelContent2Text);
                if ((dirtyFlags & 0x20101L) != 0) {
                    if(uiDetailItemModelContent2TextEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content2Text : null) ? View.GONE : View.VISIBLE
                uiDetailItemModelContent2TextEmptyVISIBLEGONE = uiDetailItemModelContent2TextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x20009L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.value
                    uiDetailItemModelValue = uiDetailItemModel.getValue();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.content4IsSelected
                    uiDetailItemModelContent4IsSelected = uiDetailItemModel.getContent4IsSelected();
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.content3IsSelected
                    uiDetailItemModelContent3IsSelected = uiDetailItemModel.getContent3IsSelected();
                }
            }
            // The id comes back boxed and may be null.
            if ((dirtyFlags & 0x20003L) != 0) {
                java.lang.Integer uiDetailItemModelImageDrawableIDBoxed = null;

                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.imageDrawableID
                    uiDetailItemModelImageDrawableIDBoxed = uiDetailItemModel.getImageDrawableID();
                }
            // safeUnbox turns a null Integer into 0, so loadDrawable always gets a primitive id.
            uiDetailItemModelImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelImageDrawableIDBoxed);
            }
            if ((dirtyFlags & 0x20401L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.content2IsSelected
                    uiDetailItemModelContent2IsSelected = uiDetailItemModel.getContent2IsSelected();
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.content1IsSelected
                    uiDetailItemModelContent1IsSelected = uiDetailItemModel.getContent1IsSelected();
                }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    // read uiDetailItemModel != null ? content2IsEnabled : false
                uiDetailItemModelContent2IsEnabled = (uiDetailItemModel != null) ? uiDetailItemModel.getContent2IsEnabled() : false;
                if ((dirtyFlags & 0x20201L) != 0) {
                    if(uiDetailItemModelContent2IsEnabled) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    // read uiDetailItemModel != null ? content3Text : null
                uiDetailItemModelContent3Text = (uiDetailItemModel != null) ? uiDetailItemModel.getContent3Text() : null;
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content3Text : null)
                boolean uiDetailItemModelContent3TextEmpty = android.text.TextUtils.isEmpty(uiDetailItemModelContent3Text);
                if ((dirtyFlags & 0x20801L) != 0) {
                    if(uiDetailItemModelContent3TextEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read TextUtils.isEmpty(uiDetailItemModel != null ? content3Text : null) ? View.GONE : View.VISIBLE
                uiDetailItemModelContent3TextEmptyVISIBLEGONE = uiDetailItemModelContent3TextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x20005L) != 0) {


                if(uiDetailItemModel != null) {
                    // read uiDetailItemModel.label
                    uiDetailItemModelLabel = uiDetailItemModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    // read uiDetailItemModel != null ? content1IsEnabled : false
                uiDetailItemModelContent1IsEnabled = (uiDetailItemModel != null) ? uiDetailItemModel.getContent1IsEnabled() : false;
                if ((dirtyFlags & 0x20021L) != 0) {
                    if(uiDetailItemModelContent1IsEnabled) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }

        // set only while the item is selected
        if ((dirtyFlags & 0x80000L) != 0) {

                // When only isSelected changed (bit 0x10), the content3Text block above was
                // skipped. The text is therefore read here before its emptiness is tested.
                if (uiDetailItemModel != null) {
                    // read uiDetailItemModel.content3Text
                    uiDetailItemModelContent3Text = uiDetailItemModel.getContent3Text();
                }
                // read !TextUtils.isEmpty(content3Text)
            uiDetailItemModelContent3TextNotEmpty = !android.text.TextUtils.isEmpty(uiDetailItemModelContent3Text);
            if ((dirtyFlags & 0x20801L) != 0) {
                if(!uiDetailItemModelContent3TextNotEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // contentLayout is shown only when the item is selected and has text. For example,
        // selected with "x" gives VISIBLE, selected with null gives GONE, and unselected gives
        // GONE without the text being tested.
        if ((dirtyFlags & 0x20811L) != 0) {

                // read isSelected ? !TextUtils.isEmpty(content3Text) : false
            boolean uiDetailItemModelIsSelectedContent3TextNotEmpty = uiDetailItemModelIsSelected ? uiDetailItemModelContent3TextNotEmpty : false;
            if ((dirtyFlags & 0x20811L) != 0) {
                if(uiDetailItemModelIsSelectedContent3TextNotEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            uiDetailItemModelIsSelectedContent3TextVISIBLEGONE = uiDetailItemModelIsSelectedContent3TextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The value is 0 when no model or no drawable id is present.
        if ((dirtyFlags & 0x20003L) != 0) {
            // api target 1
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.icon, uiDetailItemModelImageDrawableID);
        }
        if ((dirtyFlags & 0x20811L) != 0) {
            // api target 1
            this.contentLayout.setVisibility(uiDetailItemModelIsSelectedContent3TextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                // View.setAlpha exists only from API 11, which is why it is checked here. Focus
                // and clickability below follow the enabled flag on every API level. For example,
                // a disabled option gets alpha 0.5, is not focusable, and is passed clickable
                // false.
                if (getBuildSdkInt() >= 11) {

                    // api target 11
                    this.option3Layout.setAlpha((uiDetailItemModelContent3IsEnabled) ? 1.0f : 0.5f);
                }
            this.option3Layout.setFocusable(uiDetailItemModelContent3IsEnabled);
            // Attaches option3Callback and sets the layout's clickability from content3IsEnabled
            // in one call.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.option3Layout, option3Callback, uiDetailItemModelContent3IsEnabled);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            // api target 1
            this.option3Layout.setVisibility(uiDetailItemModelContent3TextEmptyVISIBLEGONE);
            // rb3 receives null text when no model is set, and the layout is hidden at the same
            // time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb3, uiDetailItemModelContent3Text);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
                if (getBuildSdkInt() >= 11) {

                    // api target 11
                    this.option4Layout.setAlpha((uiDetailItemModelContent4IsEnabled) ? 1.0f : 0.5f);
                }
            this.option4Layout.setFocusable(uiDetailItemModelContent4IsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.option4Layout, option4Callback, uiDetailItemModelContent4IsEnabled);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            // api target 1
            this.option4Layout.setVisibility(uiDetailItemModelContent4TextEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb4, uiDetailItemModelContent4Text);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, uiDetailItemModelLabel);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, uiDetailItemModelValue);
        }
        // expandIcon, expandedContainer and option1Layout all follow isSelected in this single
        // block.
        if ((dirtyFlags & 0x20011L) != 0) {
            // api target 1
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, uiDetailItemModelIsSelectedExpandCollapse);
            this.expandedContainer.setVisibility(uiDetailItemModelIsSelectedVISIBLEGONE);
            this.option1Layout.setVisibility(uiDetailItemModelIsSelectedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                if (getBuildSdkInt() >= 11) {

                    // api target 11
                    this.option1Layout.setAlpha((uiDetailItemModelContent1IsEnabled) ? 1.0f : 0.5f);
                }
            this.option1Layout.setFocusable(uiDetailItemModelContent1IsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.option1Layout, option1Callback, uiDetailItemModelContent1IsEnabled);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            // api target 1
            this.option2Layout.setVisibility(uiDetailItemModelContent2TextEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb2, uiDetailItemModelContent2Text);
        }
        // Same enabled handling as options 1, 3 and 4, with the alpha written after the click
        // setup.
        if ((dirtyFlags & 0x20201L) != 0) {

            this.option2Layout.setFocusable(uiDetailItemModelContent2IsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.option2Layout, option2Callback, uiDetailItemModelContent2IsEnabled);
                if (getBuildSdkInt() >= 11) {

                    // api target 11
                    this.option2Layout.setAlpha((uiDetailItemModelContent2IsEnabled) ? 1.0f : 0.5f);
                }
        }
        // Each radio button is checked from its own bit and flag. Nothing in this binding unchecks
        // the others, so several can appear checked if the model reports that.
        if ((dirtyFlags & 0x20041L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb1, uiDetailItemModelContent1IsSelected);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb1, uiDetailItemModelContent1Text);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb2, uiDetailItemModelContent2IsSelected);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb3, uiDetailItemModelContent3IsSelected);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb4, uiDetailItemModelContent4IsSelected);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id n selects value n minus 1, so option1 sends 0 and option4 sends 3. With a null
        // model the click is ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // uiDetailItemModel
                com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
                // uiDetailItemModel != null
                boolean uiDetailItemModelNotNull = (uiDetailItemModel) != (null);
                if (uiDetailItemModelNotNull) {

                    uiDetailItemModel.setSelectedValue(0);
                }
                break;
            }
            case 2: {
                // uiDetailItemModel
                com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
                // uiDetailItemModel != null
                boolean uiDetailItemModelNotNull = (uiDetailItemModel) != (null);
                if (uiDetailItemModelNotNull) {

                    uiDetailItemModel.setSelectedValue(1);
                }
                break;
            }
            case 3: {
                // uiDetailItemModel
                com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
                // uiDetailItemModel != null
                boolean uiDetailItemModelNotNull = (uiDetailItemModel) != (null);
                if (uiDetailItemModelNotNull) {

                    uiDetailItemModel.setSelectedValue(2);
                }
                break;
            }
            case 4: {
                // uiDetailItemModel
                com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
                // uiDetailItemModel != null
                boolean uiDetailItemModelNotNull = (uiDetailItemModel) != (null);
                if (uiDetailItemModelNotNull) {

                    uiDetailItemModel.setSelectedValue(3);
                }
                break;
            }
        }
    }
}

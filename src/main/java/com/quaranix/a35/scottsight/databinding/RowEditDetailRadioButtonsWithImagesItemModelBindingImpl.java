/*
 * Binds one UIDetailItemModel to a row that shows an icon, a label, a value, an expand or collapse
 * image and a section of three radio options, each with its own text, checked state, image and
 * enabled state. Model property changes reach onFieldChange, which ORs one bit per property into
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock, reads only the
 * properties whose bits are set, and writes them into the matching views. Tapping an enabled
 * option row goes through _internalCallbackOnClick, which passes the chosen option index, 0 to 2,
 * to the model.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.R;

public class RowEditDetailRadioButtonsWithImagesItemModelBindingImpl extends RowEditDetailRadioButtonsWithImagesItemModelBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: this layout has no included layouts and no extra views kept by id, so
     * mapBindings gathers views only into the numbered binding slots.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row icon, loaded from imageDrawableID.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Second option's radio button: text from content2Text, checked from content2IsSelected.
     */
    @NonNull
    private final android.widget.RadioButton mboundView10;
    /**
     * Second option's image, from content2ImageDrawableID.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Third option row: GONE when content3Text is null or empty; clickable, focusable and at full
     * alpha only while content3IsEnabled is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Third option's radio button: text from content3Text, checked from content3IsSelected.
     */
    @NonNull
    private final android.widget.RadioButton mboundView13;
    /**
     * Third option's image, from content3ImageDrawableID.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows the model's label.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the model's value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the expand drawable while isSelected is true and the collapse drawable otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Holds the option rows; VISIBLE only while isSelected is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * First option row: clickable, focusable and alpha follow content1IsEnabled; unlike the second
     * and third rows, its visibility is not bound.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * First option's radio button: text from content1Text, checked from content1IsSelected.
     */
    @NonNull
    private final android.widget.RadioButton mboundView7;
    /**
     * First option's image; the only option image whose visibility is bound, VISIBLE only when
     * controlType is RADIO_BUTTONS_WITH_IMAGES.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Second option row: GONE when content2Text is null or empty; clickable, focusable and alpha
     * follow content2IsEnabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback23 to mCallback25 are built with source ids 1, 2 and 3 for the first, second and
     * third option rows; _internalCallbackOnClick turns those ids into option values 0, 1 and 2.
     */
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;

    /**
     * mapBindings walks the view tree under root and fills 15 slots, one per mboundView field; the
     * private constructor then casts each slot to its view type.
     */
    public RowEditDetailRadioButtonsWithImagesItemModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowEditDetailRadioButtonsWithImagesItemModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the model, under local field 0, is the only observable this
        // binding watches.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the view for mapBindings to find it, since that lookup
        // is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RadioButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x40000, replacing the all-ones start value of mDirtyFlags; every group
        // mask in executeBindings contains that bit, so the first pass sets every view even before
        // a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40000 alone already selects every group in
                // executeBindings, so any bits pending before would add nothing.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, from a single property up to invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 94 belongs to this layout; any other id leaves the binding unchanged
        // and returns false so the caller knows the variable was not accepted.
        boolean variableSet = true;
        // uiDetailItemModel
        if (94 == variableId) {
            setUiDetailItemModel((com.quaranix.a35.scottsight.models.UIDetailItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiDetailItemModel(@Nullable com.quaranix.a35.scottsight.models.UIDetailItemModel UiDetailItemModel) {
        // Moves the change listener from the previous model to this one under local field 0, so
        // later property changes on it arrive in onFieldChange; a null model leaves nothing
        // registered.
        updateRegistration(0, UiDetailItemModel);
        this.mUiDetailItemModel = UiDetailItemModel;
        synchronized(this) {
            // Bit 0x1 stands for the model reference itself; every group mask in executeBindings
            // contains it, so swapping models rereads every property.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 94 changed.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; a true result lets the base class schedule a
        // rebind, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUiDetailItemModel((com.quaranix.a35.scottsight.models.UIDetailItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiDetailItemModel(com.quaranix.a35.scottsight.models.UIDetailItemModel UiDetailItemModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets the same 0x1 bit as a model
        // swap; each named property below gets its own bit, from 0x2 for imageDrawableID up to
        // 0x20000 for content3ImageDrawableID.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) { // imageDrawableID
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) { // label
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) { // value
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) { // isSelected
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) { // content1IsEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) { // content1Text
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) { // content1IsSelected
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 27) { // controlType
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) { // content1ImageDrawableID
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 18) { // content2Text
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) { // content2IsEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 17) { // content2IsSelected
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 15) { // content2ImageDrawableID
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 20) { // content3IsEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 22) { // content3Text
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 21) { // content3IsSelected
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 19) { // content3ImageDrawableID
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Any other field id sets no bit and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a property change that lands while views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: null text, unchecked radios, image id 0,
        // the option section GONE, the second and third rows GONE, and every option row at 0.5
        // alpha and not clickable.
        java.lang.Integer uiDetailItemModelContent3ImageDrawableID = null;
        int uiDetailItemModelContent3ImageDrawableIDNumber0 = 0;
        int uiDetailItemModelContent2VisibleGone = 0;
        boolean uiDetailItemModelIsSelected = false;
        java.lang.Integer uiDetailItemModelContent2ImageDrawableID = null;
        java.lang.Integer uiDetailItemModelContent1ImageDrawableID = null;
        int uiDetailItemModelContent2ImageDrawableIDNumber0 = 0;
        java.lang.Integer uiDetailItemModelImageDrawableID = null;
        boolean uiDetailItemModelContent3IsSelected = false;
        com.quaranix.a35.scottsight.models.UIDetailItemModel.ControlType uiDetailItemModelControlType = null;
        int uiDetailItemModelContent3VisibleGone = 0;
        java.lang.String uiDetailItemModelLabel = null;
        android.graphics.drawable.Drawable uiDetailItemModelIsSelectedImageViewAndroidDrawableExpandMboundView4AndroidDrawableCollapse = null;
        java.lang.String uiDetailItemModelContent2Text = null;
        boolean uiDetailItemModelContent2IsEnabled = false;
        float mboundView5AndroidAlphaUiDetailItemModelContent1IsEnabled05f1f = 0f;
        java.lang.String uiDetailItemModelContent1Text = null;
        int uiDetailItemModelControlTypeVisibleGone = 0;
        float mboundView7AndroidAlphaUiDetailItemModelContent2IsEnabled05f1f = 0f;
        float mboundView12AndroidAlphaUiDetailItemModelContent3IsEnabled05f1f = 0f;
        java.lang.String uiDetailItemModelValue = null;
        boolean uiDetailItemModelContent3IsEnabled = false;
        boolean uiDetailItemModelContent1IsEnabled = false;
        boolean uiDetailItemModelControlTypeGETRADIOBUTTONSWITHIMAGES = false;
        int mboundView4AndroidVisibilityUiDetailItemModelIsSelectedVISIBLEGone = 0;
        boolean uiDetailItemModelContent1IsSelected = false;
        int uiDetailItemModelContent1ImageDrawableIDNumber0 = 0;
        boolean uiDetailItemModelContent2IsSelected = false;
        java.lang.String uiDetailItemModelContent3Text = null;
        int uiDetailItemModelImageDrawableIDNumber0 = 0;
        com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;

        // 0x7ffff covers all 19 bits that onFieldChange, setUiDetailItemModel and invalidateAll
        // can set; with none set, the model is not read at all.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each group mask is 0x40000 (invalidateAll) | 0x1 (model swap) | one property bit,
            // here 0x10 for isSelected. Example: a label-only change leaves dirtyFlags at 0x4,
            // which matches only the 0x40005 group, so only getLabel is called and only
            // mboundView2 is updated.
            if ((dirtyFlags & 0x40011L) != 0) {
                    // A null model leaves isSelected false, which picks the collapse drawable and
                    // hides the option section.
                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.isSelected
                        uiDetailItemModelIsSelected = uiDetailItemModel.getIsSelected();
                    }
                if((dirtyFlags & 0x40011L) != 0) {
                    if(uiDetailItemModelIsSelected) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read uiDetailItemModel.isSelected ? @drawable/expand : @drawable/collapse
                    uiDetailItemModelIsSelectedImageViewAndroidDrawableExpandMboundView4AndroidDrawableCollapse = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), uiDetailItemModelIsSelected ? R.drawable.expand : R.drawable.collapse);
                    // read uiDetailItemModel.isSelected ? View.VISIBLE : View.GONE
                    mboundView4AndroidVisibilityUiDetailItemModelIsSelectedVISIBLEGone = uiDetailItemModelIsSelected ? View.VISIBLE : View.GONE;
            }

            // Reference comparison with the enum constant; a null controlType, or any other
            // constant, yields GONE for the first option's image.
            if ((dirtyFlags & 0x40101L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.controlType
                        uiDetailItemModelControlType = uiDetailItemModel.getControlType();
                    }

                // read (uiDetailItemModel.controlType) == (ControlType.RADIO_BUTTONS_WITH_IMAGES)
                uiDetailItemModelControlTypeGETRADIOBUTTONSWITHIMAGES = ((uiDetailItemModelControlType) == (com.quaranix.a35.scottsight.models.UIDetailItemModel.ControlType.RADIO_BUTTONS_WITH_IMAGES));
                if((dirtyFlags & 0x40101L) != 0) {
                    if(uiDetailItemModelControlTypeGETRADIOBUTTONSWITHIMAGES) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read (uiDetailItemModel.controlType) == (ControlType.RADIO_BUTTONS_WITH_IMAGES) ? View.VISIBLE : View.GONE
                    uiDetailItemModelControlTypeVisibleGone = ((uiDetailItemModelControlTypeGETRADIOBUTTONSWITHIMAGES) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x40041L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content1Text
                        uiDetailItemModelContent1Text = uiDetailItemModel.getContent1Text();
                    }
            }

            // content3IsEnabled picks alpha 1.0 when true and 0.5 when false, and the same flag
            // later sets the third row's focusable and clickable states.
            if ((dirtyFlags & 0x44001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content3IsEnabled
                        uiDetailItemModelContent3IsEnabled = uiDetailItemModel.getContent3IsEnabled();
                    }
                if((dirtyFlags & 0x44001L) != 0) {
                    if(uiDetailItemModelContent3IsEnabled) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read uiDetailItemModel.content3IsEnabled ? 1.0f : 0.5f
                    mboundView12AndroidAlphaUiDetailItemModelContent3IsEnabled05f1f = ((uiDetailItemModelContent3IsEnabled) ? (1.0f) : (0.5f));
            }

            // safeUnbox turns a null Integer into 0 so loadDrawable always receives a primitive
            // int.
            if ((dirtyFlags & 0x60001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content3ImageDrawableID
                        uiDetailItemModelContent3ImageDrawableID = uiDetailItemModel.getContent3ImageDrawableID();
                    }


                    // read safeUnbox(uiDetailItemModel.content3ImageDrawableID)
                    uiDetailItemModelContent3ImageDrawableIDNumber0 = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelContent3ImageDrawableID);
            }

            // TextUtils.isEmpty treats both null and "" as empty, so the second option row is
            // hidden unless content2Text has at least one character.
            if ((dirtyFlags & 0x40401L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content2Text
                        uiDetailItemModelContent2Text = uiDetailItemModel.getContent2Text();
                    }


                    // read TextUtils.isEmpty(uiDetailItemModel.content2Text)
                    boolean uiDetailItemModelContent2TextIsEmpty = android.text.TextUtils.isEmpty(uiDetailItemModelContent2Text);
                if((dirtyFlags & 0x40401L) != 0) {
                    if(uiDetailItemModelContent2TextIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read TextUtils.isEmpty(uiDetailItemModel.content2Text) ? View.GONE : View.VISIBLE
                    uiDetailItemModelContent2VisibleGone = ((uiDetailItemModelContent2TextIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x40009L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.value
                        uiDetailItemModelValue = uiDetailItemModel.getValue();
                    }
            }

            // First option's image id, unboxed with safeUnbox so a null Integer becomes 0.
            if ((dirtyFlags & 0x40201L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content1ImageDrawableID
                        uiDetailItemModelContent1ImageDrawableID = uiDetailItemModel.getContent1ImageDrawableID();
                    }


                    // read safeUnbox(uiDetailItemModel.content1ImageDrawableID)
                    uiDetailItemModelContent1ImageDrawableIDNumber0 = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelContent1ImageDrawableID);
            }

            if ((dirtyFlags & 0x50001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content3IsSelected
                        uiDetailItemModelContent3IsSelected = uiDetailItemModel.getContent3IsSelected();
                    }
            }

            // Row icon id, unboxed the same way; bit 0x2 is imageDrawableID.
            if ((dirtyFlags & 0x40003L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.imageDrawableID
                        uiDetailItemModelImageDrawableID = uiDetailItemModel.getImageDrawableID();
                    }


                    // read safeUnbox(uiDetailItemModel.imageDrawableID)
                    uiDetailItemModelImageDrawableIDNumber0 = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelImageDrawableID);
            }

            if ((dirtyFlags & 0x41001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content2IsSelected
                        uiDetailItemModelContent2IsSelected = uiDetailItemModel.getContent2IsSelected();
                    }
            }

            if ((dirtyFlags & 0x40081L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content1IsSelected
                        uiDetailItemModelContent1IsSelected = uiDetailItemModel.getContent1IsSelected();
                    }
            }

            if ((dirtyFlags & 0x42001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content2ImageDrawableID
                        uiDetailItemModelContent2ImageDrawableID = uiDetailItemModel.getContent2ImageDrawableID();
                    }


                    // read safeUnbox(uiDetailItemModel.content2ImageDrawableID)
                    uiDetailItemModelContent2ImageDrawableIDNumber0 = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelContent2ImageDrawableID);
            }

            // content2IsEnabled gives alpha 1.0 or 0.5 for the second row, as with the third.
            if ((dirtyFlags & 0x40801L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content2IsEnabled
                        uiDetailItemModelContent2IsEnabled = uiDetailItemModel.getContent2IsEnabled();
                    }
                if((dirtyFlags & 0x40801L) != 0) {
                    if(uiDetailItemModelContent2IsEnabled) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read uiDetailItemModel.content2IsEnabled ? 1.0f : 0.5f
                    mboundView7AndroidAlphaUiDetailItemModelContent2IsEnabled05f1f = ((uiDetailItemModelContent2IsEnabled) ? (1.0f) : (0.5f));
            }

            // Same rule as content2Text: a null or empty content3Text hides the third option row.
            if ((dirtyFlags & 0x48001L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content3Text
                        uiDetailItemModelContent3Text = uiDetailItemModel.getContent3Text();
                    }


                    // read TextUtils.isEmpty(uiDetailItemModel.content3Text)
                    boolean uiDetailItemModelContent3TextIsEmpty = android.text.TextUtils.isEmpty(uiDetailItemModelContent3Text);
                if((dirtyFlags & 0x48001L) != 0) {
                    if(uiDetailItemModelContent3TextIsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read TextUtils.isEmpty(uiDetailItemModel.content3Text) ? View.GONE : View.VISIBLE
                    uiDetailItemModelContent3VisibleGone = ((uiDetailItemModelContent3TextIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x40005L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.label
                        uiDetailItemModelLabel = uiDetailItemModel.getLabel();
                    }
            }

            // content1IsEnabled gives alpha 1.0 or 0.5 for the first row; that row stays visible
            // whatever its text.
            if ((dirtyFlags & 0x40021L) != 0) {


                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.content1IsEnabled
                        uiDetailItemModelContent1IsEnabled = uiDetailItemModel.getContent1IsEnabled();
                    }
                if((dirtyFlags & 0x40021L) != 0) {
                    if(uiDetailItemModelContent1IsEnabled) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read uiDetailItemModel.content1IsEnabled ? 1.0f : 0.5f
                    mboundView5AndroidAlphaUiDetailItemModelContent1IsEnabled05f1f = ((uiDetailItemModelContent1IsEnabled) ? (1.0f) : (0.5f));
            }
        }
        // From here each condition repeats the mask of the group that computed its value, so a
        // view is written only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x40003L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView1, uiDetailItemModelImageDrawableIDNumber0);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            // Text and row visibility share the content2Text group, so a change to that text can
            // show or hide the whole second row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, uiDetailItemModelContent2Text);
            this.mboundView9.setVisibility(uiDetailItemModelContent2VisibleGone);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, uiDetailItemModelContent2IsSelected);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView11, uiDetailItemModelContent2ImageDrawableIDNumber0);
        }
        if ((dirtyFlags & 0x44001L) != 0) {

            // One flag drives focusability, clickability and alpha together; setOnClick installs
            // mCallback25 and sets clickable to content3IsEnabled, so a disabled row does not
            // react to taps.
            this.mboundView12.setFocusable(uiDetailItemModelContent3IsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView12, mCallback25, uiDetailItemModelContent3IsEnabled);
            // View.setAlpha exists only from API level 11, hence the check.
            if(getBuildSdkInt() >= 11) {
                this.mboundView12.setAlpha(mboundView12AndroidAlphaUiDetailItemModelContent3IsEnabled05f1f);
            }
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            // The third row's visibility and its radio text both come from the content3Text group.
            this.mboundView12.setVisibility(uiDetailItemModelContent3VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, uiDetailItemModelContent3Text);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, uiDetailItemModelContent3IsSelected);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView14, uiDetailItemModelContent3ImageDrawableIDNumber0);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiDetailItemModelLabel);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiDetailItemModelValue);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            // Only the first option's image follows controlType; the second and third images keep
            // whatever visibility the layout gives them.
            this.mboundView8.setVisibility(uiDetailItemModelControlTypeVisibleGone);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            // isSelected drives both the expand or collapse image and whether the option section
            // mboundView5 is shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, uiDetailItemModelIsSelectedImageViewAndroidDrawableExpandMboundView4AndroidDrawableCollapse);
            this.mboundView5.setVisibility(mboundView4AndroidVisibilityUiDetailItemModelIsSelectedVISIBLEGone);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            this.mboundView6.setFocusable(uiDetailItemModelContent1IsEnabled);
            // Same pattern as the third row: mCallback23 stays installed, but clickable follows
            // content1IsEnabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView6, mCallback23, uiDetailItemModelContent1IsEnabled);
            if(getBuildSdkInt() >= 11) {
                this.mboundView6.setAlpha(mboundView5AndroidAlphaUiDetailItemModelContent1IsEnabled05f1f);
            }
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, uiDetailItemModelContent1Text);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, uiDetailItemModelContent1IsSelected);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            // First option's image; its visibility was set earlier from controlType.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView8, uiDetailItemModelContent1ImageDrawableIDNumber0);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            this.mboundView9.setFocusable(uiDetailItemModelContent2IsEnabled);
            // Second row: mCallback24 installed, clickable only while content2IsEnabled is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView9, mCallback24, uiDetailItemModelContent2IsEnabled);
            if(getBuildSdkInt() >= 11) {
                this.mboundView9.setAlpha(mboundView7AndroidAlphaUiDetailItemModelContent2IsEnabled05f1f);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is one of the ids 1, 2 or 3 given to the listeners in the constructor; each
        // case passes the zero-based option index 0, 1 or 2 to setSelectedValue. The model is read
        // once into a local, so the null check and the call use the same instance; a null model or
        // any other id does nothing.
        boolean uiDetailItemModelJavaLangObjectNull = false;
        boolean uiDetailItemModelJavaLangObjectNull1 = false;
        boolean uiDetailItemModelJavaLangObjectNull2 = false;
        // uiDetailItemModel
        com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;

        switch(sourceId) {
            case 1: {
                // uiDetailItemModel != null
                uiDetailItemModelJavaLangObjectNull2 = (uiDetailItemModel) != (null);
                if (uiDetailItemModelJavaLangObjectNull2) {


                    uiDetailItemModel.setSelectedValue(0);
                }
                break;
            }
            case 2: {
                // uiDetailItemModel != null
                uiDetailItemModelJavaLangObjectNull1 = (uiDetailItemModel) != (null);
                if (uiDetailItemModelJavaLangObjectNull1) {


                    uiDetailItemModel.setSelectedValue(1);
                }
                break;
            }
            case 3: {
                // uiDetailItemModel != null
                uiDetailItemModelJavaLangObjectNull = (uiDetailItemModel) != (null);
                if (uiDetailItemModelJavaLangObjectNull) {


                    uiDetailItemModel.setSelectedValue(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

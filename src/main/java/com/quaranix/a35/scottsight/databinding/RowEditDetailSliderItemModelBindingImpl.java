/*
 * Keeps one slider row of a detail-edit screen in step with a UIDetailItemModel, in both
 * directions. Model property changes arrive through onFieldChange, which turns each property id
 * into one bit of mDirtyFlags. setUiDetailItemModel and invalidateAll also set bits and ask for a
 * rebind. executeBindings takes and clears the bits under the lock, calls only the getters whose
 * bits are set, and pushes the values into the icon, label, value text, expand arrow, panel, seek
 * bar and min/max texts. Moving the seek bar goes the other way: an inverse listener writes the
 * progress back with setSelectedValue.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.quaranix.a35.scottsight.R;

public class RowEditDetailSliderItemModelBindingImpl extends RowEditDetailSliderItemModelBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the nine tagged views.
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Arrow icon, set to the expand drawable while the model is selected and to collapse
     * otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Panel that is VISIBLE while isSelected is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekBarEditBrightnessandroidProgressAttrChanged = new InverseBindingListener() {
        // Runs after the seek bar progress changes, through the listener attached in
        // executeBindings. It reads the current progress and stores it as the model's selected
        // value, and does nothing while no model is bound. The model is copied to a local once, so
        // it cannot change between the null check and the call.
        @Override
        public void onChange() {
            // read seekBarEditBrightness.getProgress()
            int progressJavaLangInteger = seekBarEditBrightness.getProgress();
            // localize variables for thread safety
            // uiDetailItemModel
            com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
            // uiDetailItemModel != null
            boolean uiDetailItemModelJavaLangObjectNull = false;

            uiDetailItemModelJavaLangObjectNull = (uiDetailItemModel) != (null);
            if (uiDetailItemModelJavaLangObjectNull) {

                // If the model then reports selectedValue, bit 0x80 makes the next pass call
                // setProgress with the same number. SeekBarBindingAdapter skips that call when the
                // progress already matches.
                uiDetailItemModel.setSelectedValue(progressJavaLangInteger);
            }
        }
    };

    public RowEditDetailSliderItemModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the count of bound views, bindings[0] to bindings[8], which mapBindings fills
        // from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowEditDetailSliderItemModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the model in slot 0.
        // Bindings 8, 6 and 7 are the seek bar and the first and last value texts, which the base
        // class holds.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.seekBarEditBrightness.setTag(null);
        this.txtFirstSeekBarValue.setTag(null);
        this.txtLastSeekBarValue.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view returns
        // it.
        setRootTag(root);
        // Sets the setup bit, so the first pass fills every view and attaches the seek bar
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the setup bit, and every mask in executeBindings includes it, so it
                // alone causes a full refresh plus listener setup. Assigning rather than OR-ing
                // drops nothing, because this bit already covers every other action.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the setup bit included, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter by variable id. Only id 94, the uiDetailItemModel variable, is accepted; any
     * other id returns false and changes nothing. An object of the wrong type under id 94 fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Moves this binding's change listener from the old model to the new one in slot 0, so
        // later property changes reach onFieldChange. With null, only the old registration is
        // dropped.
        updateRegistration(0, UiDetailItemModel);
        this.mUiDetailItemModel = UiDetailItemModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask but is not the setup bit, so a new model refreshes
            // all views without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its uiDetailItemModel property changed.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning true makes the base class schedule a
        // rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeUiDetailItemModel((com.quaranix.a35.scottsight.models.UIDetailItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiDetailItemModel(com.quaranix.a35.scottsight.models.UIDetailItemModel UiDetailItemModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the same bit as a new model. Each
        // other id maps one property to one bit: for example, value (97) sets 0x8 and the next
        // pass refreshes only the value text. Unlisted ids return false and schedule nothing.
        if (fieldId == 0) {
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
        else if (fieldId == 76) { // minValue
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 75) { // maxValue
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 80) { // selectedValue
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get with no model bound: null texts, progress 0, icon
        // id 0, and the collapsed, hidden state.
        java.lang.String uiDetailItemModelMinValue = null;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse = null;
        int uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE = 0;
        java.lang.String uiDetailItemModelValue = null;
        java.lang.String uiDetailItemModelMaxValue = null;
        int uiDetailItemModelSelectedValue = 0;
        java.lang.String uiDetailItemModelLabel = null;
        boolean uiDetailItemModelIsSelected = false;
        java.lang.Integer uiDetailItemModelImageDrawableID = null;
        int safeUnboxUiDetailItemModelImageDrawableID = 0;
        com.quaranix.a35.scottsight.models.UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;

        // 0x1ff covers the model bit, the seven property bits and the setup bit. When none of them
        // is set, no getter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x111 is the model, isSelected or setup bit. Example: isSelected turning true
            // sets 0x10, so the arrow becomes expand and the panel VISIBLE. With false, or no
            // model, the result is collapse and GONE.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (uiDetailItemModel != null) {
                        // read uiDetailItemModel.isSelected
                        uiDetailItemModelIsSelected = uiDetailItemModel.getIsSelected();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(uiDetailItemModelIsSelected) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read uiDetailItemModel.isSelected ? @drawable/expand : @drawable/collapse
                    mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), uiDetailItemModelIsSelected ? R.drawable.expand : R.drawable.collapse);


                    // read uiDetailItemModel.isSelected ? View.VISIBLE : View.GONE
                    uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE = ((uiDetailItemModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                if ((dirtyFlags & 0x103L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.imageDrawableID
                            uiDetailItemModelImageDrawableID = uiDetailItemModel.getImageDrawableID();
                        }


                        // read DataBindingUtil.safeUnbox(uiDetailItemModel.imageDrawableID)
                        safeUnboxUiDetailItemModelImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelImageDrawableID);
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.label
                            uiDetailItemModelLabel = uiDetailItemModel.getLabel();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.value
                            uiDetailItemModelValue = uiDetailItemModel.getValue();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.minValue
                            uiDetailItemModelMinValue = uiDetailItemModel.getMinValue();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.maxValue
                            uiDetailItemModelMaxValue = uiDetailItemModel.getMaxValue();
                        }
                }
                // The selected value becomes the seek bar progress. The min and max strings above
                // only fill txtFirstSeekBarValue and txtLastSeekBarValue and do not change the
                // bar's range.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (uiDetailItemModel != null) {
                            // read uiDetailItemModel.selectedValue
                            uiDetailItemModelSelectedValue = uiDetailItemModel.getSelectedValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // Each view is written only under the same mask its value was read under, so a getter
            // that was skipped never overwrites a view with a default.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView1, safeUnboxUiDetailItemModelImageDrawableID);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiDetailItemModelLabel);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiDetailItemModelValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse);
            this.mboundView5.setVisibility(uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarEditBrightness, uiDetailItemModelSelectedValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on the setup bit, so the listener is installed once per invalidateAll
            // rather than on each model change. Passing null for the other three callbacks means
            // only progress changes are reported.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarEditBrightness, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, seekBarEditBrightnessandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFirstSeekBarValue, uiDetailItemModelMinValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLastSeekBarValue, uiDetailItemModelMaxValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiDetailItemModel
        flag 1 (0x2L): uiDetailItemModel.imageDrawableID
        flag 2 (0x4L): uiDetailItemModel.label
        flag 3 (0x8L): uiDetailItemModel.value
        flag 4 (0x10L): uiDetailItemModel.isSelected
        flag 5 (0x20L): uiDetailItemModel.minValue
        flag 6 (0x40L): uiDetailItemModel.maxValue
        flag 7 (0x80L): uiDetailItemModel.selectedValue
        flag 8 (0x100L): null
        flag 9 (0x200L): !uiDetailItemModel.isSelected
        flag 10 (0x400L): uiDetailItemModel.isSelected
        flag 11 (0x800L): !uiDetailItemModel.isSelected
        flag 12 (0x1000L): uiDetailItemModel.isSelected
    flag mapping end*/
}

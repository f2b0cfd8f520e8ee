/*
 * Keeps a text-edit row of a detail screen in step with a UIDetailItemModel, in both directions.
 * Model property notifications set bits in mDirtyFlags through onFieldChange. executeBindings
 * copies and clears those bits, calls only the getters whose bits are set, and fills the icon,
 * label, value text, expand arrow, panel and EditText. Typing in the EditText flows back through a
 * text watcher whose inverse listener calls setValue on the model. The setup bit 0x20, set by
 * invalidateAll, makes the next pass refresh everything and attach that watcher.
 */
package com.quaranix.a35.scottsight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.UIDetailItemModel;

public class RowEditDetailTextItemModelBindingImpl extends RowEditDetailTextItemModelBinding  {

  /**
   * No included layouts and no id-only views, so mapBindings collects just the seven tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  /**
   * Panel that is VISIBLE while isSelected is true and GONE otherwise.
   */
  @NonNull
  private final RelativeLayout mboundView5;
  // Inverse Binding Event Handlers
  private InverseBindingListener txtConfigEditDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
    // Runs after each edit, through the watcher attached in executeBindings. It reads the field's
    // text as a String and writes it to the model's value, and skips the write when no model is
    // bound. The model is read into a local once, so it cannot change between the null check and
    // the call.
    @Override
    public void onChange() {
      // read TextViewBindingAdapter.getTextString(txtConfigEditDeviceName)
      String txtConfigEditDeviceNameandroidTextJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtConfigEditDeviceName);
      // localize variables for thread safety
      // uiDetailItemModel
      UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
      // uiDetailItemModel != null
      boolean uiDetailItemModelJavaLangObjectNull = false;

      uiDetailItemModelJavaLangObjectNull = (uiDetailItemModel) != (null);
      if (uiDetailItemModelJavaLangObjectNull) {

        uiDetailItemModel.setValue(((java.lang.String) (txtConfigEditDeviceNameandroidTextJavaLangString)));
      }
    }
  };

  public RowEditDetailTextItemModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is the count of bound views, bindings[0] to bindings[6]. Index 6 is the EditText
    // handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowEditDetailTextItemModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the model in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Clears the marker tag that mapBindings used to locate the view.
    this.txtConfigEditDeviceName.setTag(null);
    setRootTag(root);
    // Sets the setup bit, so the first pass fills all views and attaches the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask in executeBindings, so it alone causes a full refresh. Assigning
      // instead of OR-ing loses nothing, because it already covers every other bit.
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
    // uiDetailItemModel
    if (94 == variableId) {
      setUiDetailItemModel((UIDetailItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiDetailItemModel(@Nullable UIDetailItemModel UiDetailItemModel) {
    // Moves this binding's listener from the old model to the new one in slot 0. With null, only
    // the old registration is dropped.
    updateRegistration(0, UiDetailItemModel);
    this.mUiDetailItemModel = UiDetailItemModel;
    synchronized(this) {
      // Bit 0x1 is in every value mask but is not the setup bit, so a new model refreshes all
      // views without reattaching the watcher.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUiDetailItemModel((UIDetailItemModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiDetailItemModel(UIDetailItemModel UiDetailItemModel, int fieldId) {
    // Id 0 means the whole model changed. The other ids map one property to one bit: for example,
    // label (73) sets 0x4 and only the label text is refreshed. This row tracks no min, max or
    // selected value, and any unlisted id returns false, so no rebind is scheduled.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are swapped out under the lock, so a change made during this pass marks new bits and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int uiDetailItemModelValueLength = 0;
    java.lang.String uiDetailItemModelValue = null;
    boolean uiDetailItemModelIsSelected = false;
    java.lang.Integer uiDetailItemModelImageDrawableID = null;
    int safeUnboxUiDetailItemModelImageDrawableID = 0;
    int uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE = 0;
    UIDetailItemModel uiDetailItemModel = mUiDetailItemModel;
    android.graphics.drawable.Drawable mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse1 = null;
    java.lang.String uiDetailItemModelLabel = null;

    // 0x3f covers the model bit, the four property bits and the setup bit.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Selection drives both the arrow (expand when true, collapse when false) and the panel
      // visibility (VISIBLE or GONE). With no model, both take the false branch.
      if ((dirtyFlags & 0x31L) != 0) {
        if (uiDetailItemModel != null) {
          // read uiDetailItemModel.isSelected
          uiDetailItemModelIsSelected = uiDetailItemModel.getIsSelected();
        }
        if((dirtyFlags & 0x31L) != 0) {
          if(uiDetailItemModelIsSelected) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        }


        // read uiDetailItemModel.isSelected ? @drawable/expand : @drawable/collapse
        mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), uiDetailItemModelIsSelected ? R.drawable.expand : R.drawable.collapse);


        // read uiDetailItemModel.isSelected ? View.VISIBLE : View.GONE
        uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE = ((uiDetailItemModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      if ((dirtyFlags & 0x23L) != 0) {

        if (uiDetailItemModel != null) {
          // read uiDetailItemModel.imageDrawableID
          uiDetailItemModelImageDrawableID = uiDetailItemModel.getImageDrawableID();
        }


        // read DataBindingUtil.safeUnbox(uiDetailItemModel.imageDrawableID)
        safeUnboxUiDetailItemModelImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(uiDetailItemModelImageDrawableID);
      }
      if ((dirtyFlags & 0x25L) != 0) {

        if (uiDetailItemModel != null) {
          // read uiDetailItemModel.label
          uiDetailItemModelLabel = uiDetailItemModel.getLabel();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {

        if (uiDetailItemModel != null) {
          // read uiDetailItemModel.value
          uiDetailItemModelValue = uiDetailItemModel.getValue();
        }


        // A null value, or no model, leaves the length at 0. For "abc" the length is 3.
        if (uiDetailItemModelValue != null) {
          // read uiDetailItemModel.value.length()
          uiDetailItemModelValueLength = uiDetailItemModelValue.length();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x23L) != 0) {

      com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView1, safeUnboxUiDetailItemModelImageDrawableID);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiDetailItemModelLabel);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // The same value fills both the plain value text and the EditText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiDetailItemModelValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfigEditDeviceName, uiDetailItemModelValue);
      // Puts the cursor after the last character: at 3 for "abc", and at 0 for a null value.
      this.txtConfigEditDeviceName.setSelection(uiDetailItemModelValueLength);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableExpandMboundView4AndroidDrawableCollapse1);
      this.mboundView5.setVisibility(uiDetailItemModelIsSelectedInt0ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Attached only on the setup bit. Passing null for the other three callbacks leaves the
      // inverse listener as the only receiver of edits.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtConfigEditDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtConfigEditDeviceNameandroidTextAttrChanged);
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
      flag 5 (0x20L): null
      flag 6 (0x40L): !uiDetailItemModel.isSelected
      flag 7 (0x80L): uiDetailItemModel.isSelected
      flag 8 (0x100L): !uiDetailItemModel.isSelected
      flag 9 (0x200L): uiDetailItemModel.isSelected
  flag mapping end*/
}

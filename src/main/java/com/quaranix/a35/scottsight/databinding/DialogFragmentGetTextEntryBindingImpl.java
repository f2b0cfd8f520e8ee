/*
 * Binds a DialogTextParamsModel and a GetTextEntryDialog to the text-entry dialog layout, and
 * binds the entry text in both directions. Setters and observed property changes each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes only the views whose mask matches. Text typed into txtEntry flows back through the
 * inverse listener into params.setTextEntry. A click on the positive-action row goes through
 * mCallback4 to _internalCallbackOnClick, which calls the dialog.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.GetTextEntryDialog;
import com.quaranix.a35.scottsight.models.DialogTextParamsModel;

public class DialogFragmentGetTextEntryBindingImpl extends DialogFragmentGetTextEntryBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives slot 5 of the bindings array to the view with id vRedLine; slots 0 to 4 come from the
   * layout's binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vRedLine, 5);
  }
  // views
  private final android.widget.FrameLayout mboundView0;
  private final android.widget.TextView mboundView1;
  private final android.widget.RelativeLayout mboundView3;
  private final android.widget.TextView mboundView4;
  // listeners
  private final View.OnClickListener mCallback4;
  /**
   * Runs on each text change in txtEntry once executeBindings installs it, and copies the current
   * text into params.textEntry; with no params the edit is not stored anywhere.
   */
  private androidx.databinding.InverseBindingListener txtEntryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of params.textEntry
      String textEntry = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtEntry);
      // params != null
      boolean paramsJavaLangObjectNull = false;
      DialogTextParamsModel params = mParams;
      paramsJavaLangObjectNull = (params) != (null);
      if (paramsJavaLangObjectNull) {
        params.setTextEntry(textEntry);
      }
    }
  };

  public DialogFragmentGetTextEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 6-slot array: 0 root FrameLayout, 1 title text, 2 entry field, 3
    // positive-action row, 4 its label, 5 red line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogFragmentGetTextEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: params, which setParams registers as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tags that mapBindings read, now that each view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.txtEntry.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
    // Forces a first full bind so the views show the initial state and the text watcher is
    // installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits instead of ORing them: 0x100 alone matches every mask in
        // executeBindings, so no per-property bit is needed.
        mDirtyFlags = 0x100L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Lets callers that only know variable ids set params or dialog; any other id returns false,
    // so the caller can tell the value was ignored.
    boolean variableSet = true;
      // 78: params
      if (78 == variableId) {
        setParams((DialogTextParamsModel) variable);
      }
      // 33: dialog
      else if (33 == variableId) {
        setDialog((GetTextEntryDialog) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setParams(DialogTextParamsModel Params) {
    // Moves the change observer from the old params to the new one as local field 0, so later
    // property changes reach onFieldChange.
    updateRegistration(0, Params);
    this.mParams = Params;
    synchronized(this) {
      // Bit 0x1 is part of every params mask, so a new params object refreshes all params-driven
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Override
  public void setDialog(GetTextEntryDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings: the dialog is read only on click, so replacing
      // it needs no view update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeParams((DialogTextParamsModel) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a change notice from params into a dirty bit: field id 0 (all properties) maps to 0x1,
   * and each named property maps to its own bit, from 0x4 for title to 0x80 for buttonText. It
   * returns true only for ids it knows, so other properties cause no rebind.
   */
  private boolean onChangeParams(DialogTextParamsModel Params, int fieldId) {
    // 0: all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // title
    else if (fieldId == 93) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // textHint
    else if (fieldId == 89) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // textEntry
    else if (fieldId == 88) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // isPositiveButtonEnabled
    else if (fieldId == 66) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // buttonDrawableID
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // buttonText
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive during this pass set fresh bits
    // and schedule another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String buttonText = null;
    int buttonDrawableID = 0;
    String textHint = null;
    boolean isPositiveButtonEnabled = false;
    String title = null;
    String textEntry = null;
    // params is copied once, so every read in this pass uses the same object; when it is null each
    // value stays null, 0 or false and the views are written with those.
    com.quaranix.a35.scottsight.models.DialogTextParamsModel params = mParams;
    com.quaranix.a35.scottsight.dialogfragments.GetTextEntryDialog dialog = mDialog;
    // Each mask is property bit | 0x1 (params replaced) | 0x100 (full invalidation). For example,
    // a title change alone gives 0x4, which hits only the 0x105 checks, so only the title view is
    // read and set.
    if ((dirtyFlags & 0x181L) != 0) {
        // read params.buttonText
        buttonText = (params != null) ? params.getButtonText() : null;
    }
    if ((dirtyFlags & 0x141L) != 0) {
        // read params.buttonDrawableID
        buttonDrawableID = (params != null) ? params.getButtonDrawableID() : 0;
    }
    if ((dirtyFlags & 0x109L) != 0) {
        // read params.textHint
        textHint = (params != null) ? params.getTextHint() : null;
    }
    if ((dirtyFlags & 0x121L) != 0) {
        // read params.isPositiveButtonEnabled
        isPositiveButtonEnabled = (params != null) ? params.getIsPositiveButtonEnabled() : false;
    }
    if ((dirtyFlags & 0x105L) != 0) {
        // read params.title
        title = (params != null) ? params.getTitle() : null;
    }
    if ((dirtyFlags & 0x111L) != 0) {
        // read params.textEntry
        textEntry = (params != null) ? params.getTextEntry() : null;
    }

    if ((dirtyFlags & 0x105L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        // isPositiveButtonEnabled also sets whether the row is clickable, so a disabled state
        // stops the callback from firing.
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback4, isPositiveButtonEnabled);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        // Passes buttonDrawableID, which is 0 when params is null, to loadDrawableStartImage for
        // the button label.
        com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawableStartImage(this.mboundView4, buttonDrawableID);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buttonText);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        this.txtEntry.setHint(textHint);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEntry, textEntry);
    }
    // The watcher is installed only on a full invalidation; it then keeps feeding the inverse
    // listener, so property changes do not reinstall it.
    if ((dirtyFlags & 0x100L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtEntryandroidTextAttrChanged);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // dialog != null
    boolean dialogJavaLangObjectNull = false;
    // With no dialog set the click does nothing; sourceId is not checked because 1 is the only
    // callback.
    com.quaranix.a35.scottsight.dialogfragments.GetTextEntryDialog dialog = mDialog;

    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {
      dialog.rlPositiveAction_onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

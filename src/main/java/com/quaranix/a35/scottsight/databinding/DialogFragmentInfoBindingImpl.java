/*
 * Shows an InfoDialog's text in the info dialog layout and routes both close actions back to it.
 * setDialog and the two observed LiveData values set bits in mDirtyFlags and request a rebind.
 * executeBindings reads dialog.content and dialog.contentString, re-registers observers on them
 * and passes both current values to textAsHtmlSet. Clicks on cancelImage and on the inner
 * ConstraintLayout go through two OnClickListener callbacks into _internalCallbackOnClick, and
 * both end in dialog.closeClicked.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.InfoDialog;

public class DialogFragmentInfoBindingImpl extends DialogFragmentInfoBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 4 to 7 are found by id for body, guideline, guidelineTwo and topRight; slots 0 to 3 come
   * from the layout's binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.body, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.guidelineTwo, 6);
    sViewsWithIds.put(R.id.topRight, 7);
  }
  // views
  private final android.widget.FrameLayout mboundView0;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  private final android.widget.TextView mboundView2;
  // listeners
  private final View.OnClickListener mCallback39;
  private final View.OnClickListener mCallback38;

  public DialogFragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 root FrameLayout, 1 inner ConstraintLayout, 2 text view, 3 cancelImage, and 4
    // to 7 the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogFragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: local field 0 is dialog.content and local field 1 is
    // dialog.contentString, both registered in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageButton) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.cancelImage.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
    mCallback38 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone matches both checks in executeBindings, so a full invalidation rebinds the
        // text and also attaches the click listeners.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
      // 33: dialog
      if (33 == variableId) {
        setDialog((InfoDialog) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDialog(InfoDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // 0x4 falls inside the 0xf mask, so a new dialog rereads and re-registers both LiveData
      // values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDialogContent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeDialogContentString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDialogContent(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogContent, int fieldId) {
    // 0: all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogContentString(androidx.lifecycle.MutableLiveData<java.lang.String> DialogContentString, int fieldId) {
    // 0: all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogContent = null;
    java.lang.String dialogContentStringGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> dialogContentString = null;
    java.lang.Integer dialogContentGetValue = null;
    com.quaranix.a35.scottsight.dialogfragments.InfoDialog dialog = mDialog;

    // Any dirty bit rereads both LiveData values together, because textAsHtmlSet takes both in one
    // call. For example, a new contentString value gives 0x2, which still fetches content's value
    // too.
    if ((dirtyFlags & 0xfL) != 0) {
            // read dialog.content
            dialogContent = (dialog != null) ? dialog.getContent() : null;
            // read dialog.contentString
            dialogContentString = (dialog != null) ? dialog.getContentString() : null;

        // Moves the observers to the current LiveData objects; with a null dialog this passes
        // null, nothing stays observed, and both values remain null.
        updateLiveDataRegistration(0, dialogContent);
        updateLiveDataRegistration(1, dialogContentString);

        if (dialogContent != null) {
            // read dialog.content.getValue()
            dialogContentGetValue = dialogContent.getValue();
        }
        if (dialogContentString != null) {
            // read dialog.contentString.getValue()
            dialogContentStringGetValue = dialogContentString.getValue();
        }
    }
    // Listeners are attached only on a full invalidation; they read mDialog at click time, so a
    // later setDialog needs no reattaching.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cancelImage.setOnClickListener(mCallback39);
        this.mboundView1.setOnClickListener(mCallback38);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Either value can be null: from a null dialog, from a null LiveData, or from a LiveData
        // with no value yet.
        com.quaranix.a35.scottsight.adapters.CommonBindingAdapterMethods.textAsHtmlSet(this.mboundView2, dialogContentGetValue, dialogContentStringGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both known source ids run the same null check and call closeClicked, so tapping the close
    // image or the inner layout has the same effect; any other id does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.quaranix.a35.scottsight.dialogfragments.InfoDialog dialog = mDialog;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.closeClicked();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.quaranix.a35.scottsight.dialogfragments.InfoDialog dialog = mDialog;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.closeClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

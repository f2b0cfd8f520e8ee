/*
 * Declares the typed binding for the text-entry dialog layout. It holds the entry field and the
 * red line view from that layout, plus the params model and the dialog that a concrete subclass
 * binds to them. Callers get an instance through inflate or bind, which both resolve against
 * R.layout.dialog_fragment_get_text_entry. They then hand over data through setParams and
 * setDialog, and the getters only return what was last set.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.GetTextEntryDialog;
import com.quaranix.a35.scottsight.models.DialogTextParamsModel;

public abstract class DialogFragmentGetTextEntryBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each rebind for the title, hint, entry text, button text, icon and
   * enabled state; when it is null those views are written with null, 0 or false.
   */
  @Bindable
  protected DialogTextParamsModel mParams;

  /**
   * Target of the positive-action click; it is read only when the click happens, so it can be set
   * before or after the params.
   */
  @Bindable
  protected GetTextEntryDialog mDialog;

  public final EditText txtEntry;

  public final View vRedLine;

  /**
   * The views arrive already located in the layout; _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected DialogFragmentGetTextEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText txtEntry, View vRedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEntry = txtEntry;
    this.vRedLine = vRedLine;
  }

  public abstract void setParams(DialogTextParamsModel params);

  public abstract void setDialog(GetTextEntryDialog dialog);

  public DialogTextParamsModel getParams() {
    return mParams;
  }

  public GetTextEntryDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; attachToRoot decides, as with LayoutInflater, whether the
   * inflated view is added to root.
   */
  public static DialogFragmentGetTextEntryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentGetTextEntryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentGetTextEntryBinding>inflateInternal(inflater, R.layout.dialog_fragment_get_text_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and the caller must add it to a view
   * tree.
   */
  public static DialogFragmentGetTextEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentGetTextEntryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogFragmentGetTextEntryBinding>inflateInternal(inflater, R.layout.dialog_fragment_get_text_entry, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogFragmentGetTextEntryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentGetTextEntryBinding bind(View view, Object component) {
    return (DialogFragmentGetTextEntryBinding)bind(component, view, R.layout.dialog_fragment_get_text_entry);
  }
}

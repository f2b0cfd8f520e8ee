/*
 * Declares the typed binding for the permission-needed dialog layout. It exposes the title,
 * message, icon, both buttons, a separator and a spacer from that layout, and holds the
 * PermissionNeededDialogFragment that a concrete subclass binds to them. Instances come from
 * inflate, which builds the layout, or from bind, which wraps an existing view, each against
 * R.layout.dialog_fragment_permission_needed. The fragment is handed in through setDialog, whose
 * effect on the views is left to the subclass, and getDialog returns the last value stored.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.permissions.PermissionNeededDialogFragment;

public abstract class DialogFragmentPermissionNeededBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setDialog; this class only hands it back through getDialog.
   */
  @Bindable
  protected PermissionNeededDialogFragment mDialog;

  public final View dialogButtonSeparator;

  public final View dialogButtonSpacer;

  public final ImageView dialogIcon;

  public final TextView dialogMessage;

  public final Button dialogNegativeButton;

  public final Button dialogPositiveButton;

  public final TextView dialogTitle;

  /**
   * Takes views already located in the layout; _localFieldCount is how many observable fields the
   * subclass tracks, passed unchanged to ViewDataBinding.
   */
  protected DialogFragmentPermissionNeededBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dialogButtonSeparator, View dialogButtonSpacer,
      ImageView dialogIcon, TextView dialogMessage, Button dialogNegativeButton,
      Button dialogPositiveButton, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonSeparator = dialogButtonSeparator;
    this.dialogButtonSpacer = dialogButtonSpacer;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Each subclass decides how a new dialog fragment updates the views and whether a rebind
   * follows.
   */
  public abstract void setDialog(PermissionNeededDialogFragment dialog);

  public PermissionNeededDialogFragment getDialog() {
    return mDialog;
  }

  /**
   * Supplies the default binding component and the fixed layout id, so callers never name the
   * layout themselves.
   */
  public static DialogFragmentPermissionNeededBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with a caller-chosen binding component.
   */
  @Deprecated
  public static DialogFragmentPermissionNeededBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentPermissionNeededBinding>inflateInternal(inflater, R.layout.dialog_fragment_permission_needed, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is not attached and the caller must add it.
   */
  public static DialogFragmentPermissionNeededBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPermissionNeededBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes null as the parent and false for attaching, so the result stands alone.
    return ViewDataBinding.<DialogFragmentPermissionNeededBinding>inflateInternal(inflater, R.layout.dialog_fragment_permission_needed, null, false, component);
  }

  public static DialogFragmentPermissionNeededBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type for the fixed layout id, using the given component.
   */
  @Deprecated
  public static DialogFragmentPermissionNeededBinding bind(View view, Object component) {
    return (DialogFragmentPermissionNeededBinding)bind(component, view, R.layout.dialog_fragment_permission_needed);
  }
}

/*
 * Exposes the three rows of dialog_fragment_create_configuration_options and the
 * CreateConfigurationOptionsDialog variable the layout reads, along with static factories that
 * inflate the layout or bind an existing view. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which hand the layout id
 * to ViewDataBinding. The rows are final and set once; mDialog changes only through the abstract
 * setDialog.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog;

/**
 * Binding for dialog_fragment_create_configuration_options: one clickable row per way to create.
 */
public abstract class DialogFragmentCreateConfigurationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlFromFile;

  @NonNull
  public final RelativeLayout rlFromScratch;

  @Bindable
  protected CreateConfigurationOptionsDialog mDialog;

  /**
   * The arguments come in field order; the implementation takes cancel, from file and from scratch
   * out of slots 3, 2 and 1.
   */
  protected DialogFragmentCreateConfigurationOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCancel, RelativeLayout rlFromFile, RelativeLayout rlFromScratch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCancel = rlCancel;
    this.rlFromFile = rlFromFile;
    this.rlFromScratch = rlFromScratch;
  }

  public abstract void setDialog(@Nullable CreateConfigurationOptionsDialog dialog);

  @Nullable
  public CreateConfigurationOptionsDialog getDialog() {
    // Null until setDialog is called.
    return mDialog;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static DialogFragmentCreateConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCreateConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateConfigurationOptionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_configuration_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCreateConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false inflates a detached view that gets no layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentCreateConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateConfigurationOptionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_configuration_options, null, false, component);
  }

  /**
   * The view must come from dialog_fragment_create_configuration_options, since that layout id is
   * passed on.
   */
  public static DialogFragmentCreateConfigurationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCreateConfigurationOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentCreateConfigurationOptionsBinding)bind(component, view, R.layout.dialog_fragment_create_configuration_options);
  }
}

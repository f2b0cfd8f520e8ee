/*
 * Exposes the six option rows of dialog_fragment_configuration_options and the
 * ConfigurationOptionsDialog variable the layout reads, along with static factories that inflate
 * the layout or bind an already inflated view. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which give the layout id
 * to ViewDataBinding. The row fields are final and filled by the constructor; mDialog is written
 * only through the abstract setDialog.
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
import com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog;

/**
 * Binding for dialog_fragment_configuration_options: one clickable row per option.
 */
public abstract class DialogFragmentConfigurationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDeleteConfig;

  @NonNull
  public final RelativeLayout rlEditConfig;

  @NonNull
  public final RelativeLayout rlEmailConfig;

  @NonNull
  public final RelativeLayout rlExportConfigToFile;

  @NonNull
  public final RelativeLayout rlSaveAs;

  @Bindable
  protected ConfigurationOptionsDialog mDialog;

  /**
   * The rows must arrive in this order, cancel first; the implementation takes them from slots 6,
   * 5, 1, 4, 3 and 2 of its mapped array.
   */
  protected DialogFragmentConfigurationOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCancel, RelativeLayout rlDeleteConfig, RelativeLayout rlEditConfig, RelativeLayout rlEmailConfig, RelativeLayout rlExportConfigToFile, RelativeLayout rlSaveAs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCancel = rlCancel;
    this.rlDeleteConfig = rlDeleteConfig;
    this.rlEditConfig = rlEditConfig;
    this.rlEmailConfig = rlEmailConfig;
    this.rlExportConfigToFile = rlExportConfigToFile;
    this.rlSaveAs = rlSaveAs;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the dialog triggers a rebind.
   */
  public abstract void setDialog(@Nullable ConfigurationOptionsDialog dialog);

  @Nullable
  public ConfigurationOptionsDialog getDialog() {
    // Null until setDialog is called.
    return mDialog;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static DialogFragmentConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfigurationOptionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_configuration_options, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static DialogFragmentConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfigurationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfigurationOptionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_configuration_options, null, false, component);
  }

  /**
   * The view must come from dialog_fragment_configuration_options, since that layout id is passed
   * on.
   */
  public static DialogFragmentConfigurationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfigurationOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentConfigurationOptionsBinding)bind(component, view, R.layout.dialog_fragment_configuration_options);
  }
}

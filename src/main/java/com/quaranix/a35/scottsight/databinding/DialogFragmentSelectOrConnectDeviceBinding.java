/*
 * Declares the typed binding for dialog_fragment_select_or_connect_device and holds the
 * SelectOrConnectDeviceDialog its layout reads. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the shorter ones fill in
 * DataBindingUtil's default component. bind wraps a view that is already inflated. setDialog is
 * abstract so a subclass can record its own dirty state and queue a rebind, while getDialog only
 * returns the stored field.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog;

/**
 * Binding for dialog_fragment_select_or_connect_device: the list of devices found and a cancel button.
 */
public abstract class DialogFragmentSelectOrConnectDeviceBinding extends ViewDataBinding {
  @Bindable
  protected SelectOrConnectDeviceDialog mDialog;

  /**
   * _localFieldCount is how many observable slots the base class sets aside for watched values.
   */
  protected DialogFragmentSelectOrConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable SelectOrConnectDeviceDialog dialog);

  @Nullable
  public SelectOrConnectDeviceDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogFragmentSelectOrConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectOrConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectOrConnectDeviceBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_or_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectOrConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectOrConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // layout itself.
    return ViewDataBinding.<DialogFragmentSelectOrConnectDeviceBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_or_connect_device, null, false, component);
  }

  public static DialogFragmentSelectOrConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectOrConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentSelectOrConnectDeviceBinding)bind(component, view, R.layout.dialog_fragment_select_or_connect_device);
  }
}

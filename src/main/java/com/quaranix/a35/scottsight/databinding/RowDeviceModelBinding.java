/*
 * Declares the typed holder for the row_device_model layout, with public references to three of
 * its views plus the current BaseDeviceModel. Static inflate and bind methods create an instance
 * or attach one through ViewDataBinding. The subclass that implements setDeviceModel writes the
 * model's values into the views.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class RowDeviceModelBinding extends ViewDataBinding {
  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView txtBluetoothAddress;

  @NonNull
  public final TextView txtLastConntected;

  /**
   * Returned by getDeviceModel and stays null until setDeviceModel assigns it in the implementing
   * subclass.
   */
  @Bindable
  protected BaseDeviceModel mDeviceModel;

  /**
   * The three views arrive already located in the inflated layout, and the final fields keep them
   * for the binding's lifetime.
   */
  protected RowDeviceModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View menuDivider, TextView txtBluetoothAddress, TextView txtLastConntected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDivider = menuDivider;
    this.txtBluetoothAddress = txtBluetoothAddress;
    this.txtLastConntected = txtLastConntected;
  }

  public abstract void setDeviceModel(@Nullable BaseDeviceModel deviceModel);

  @Nullable
  public BaseDeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  /**
   * The root supplies layout parameters; the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static RowDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, and the others pass DataBindingUtil's
    // default one.
    return ViewDataBinding.<RowDeviceModelBinding>inflateInternal(inflater, R.layout.row_device_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static RowDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDeviceModelBinding>inflateInternal(inflater, R.layout.row_device_model, null, false, component);
  }

  public static RowDeviceModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDeviceModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the row_device_model layout on a view that is already inflated
    // instead of inflating a new one.
    return (RowDeviceModelBinding)bind(component, view, R.layout.row_device_model);
  }
}

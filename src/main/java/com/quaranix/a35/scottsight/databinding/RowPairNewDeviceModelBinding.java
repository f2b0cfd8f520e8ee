/*
 * Declares the row_pair_new_device_model binding: final references to the Bluetooth image, the
 * divider and the radio button, a bindable BaseDeviceModel field, and static inflate and bind
 * factories. RowPairNewDeviceModelBindingImpl implements setDeviceModel and decides which views
 * change. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated forms, which name the layout id.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class RowPairNewDeviceModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBluetooth;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final RadioButton pairDeviceRadioButton;

  /**
   * Only the subclass setter assigns this field, and getDeviceModel returns it unchanged, possibly
   * null.
   */
  @Bindable
  protected BaseDeviceModel mDeviceModel;

  protected RowPairNewDeviceModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBluetooth, View menuDivider,
      RadioButton pairDeviceRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBluetooth = imgBluetooth;
    this.menuDivider = menuDivider;
    this.pairDeviceRadioButton = pairDeviceRadioButton;
  }

  public abstract void setDeviceModel(@Nullable BaseDeviceModel deviceModel);

  @Nullable
  public BaseDeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  @NonNull
  public static RowPairNewDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root is used only as
    // the layout parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPairNewDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPairNewDeviceModelBinding>inflateInternal(inflater, R.layout.row_pair_new_device_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowPairNewDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPairNewDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the row is inflated without a parent and left
    // detached.
    return ViewDataBinding.<RowPairNewDeviceModelBinding>inflateInternal(inflater, R.layout.row_pair_new_device_model, null, false, component);
  }

  @NonNull
  public static RowPairNewDeviceModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPairNewDeviceModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (RowPairNewDeviceModelBinding)bind(component, view, R.layout.row_pair_new_device_model);
  }
}

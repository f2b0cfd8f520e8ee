/*
 * Inflates or attaches the row_configuration_model layout and holds the ConfigurationModel shown
 * in that row. Every inflate overload reaches ViewDataBinding.inflateInternal with the row layout
 * id, and every bind overload reaches the base bind call with the same id; overloads without a
 * component argument use DataBindingUtil.getDefaultComponent. The model is supplied through
 * setConfigurationModel, which the concrete subclass implements to register for the model's
 * changes and schedule a rebind.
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
import com.quaranix.a35.scottsight.models.ConfigurationModel;

/**
 * Binding for row_configuration_model: one saved configuration in the configuration list.
 */
public abstract class RowConfigurationModelBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setConfigurationModel; it is null until then, and the subclass
   * reads it at the start of each binding pass.
   */
  @Bindable
  protected ConfigurationModel mConfigurationModel;

  protected RowConfigurationModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfigurationModel(@Nullable ConfigurationModel configurationModel);

  @Nullable
  public ConfigurationModel getConfigurationModel() {
    return mConfigurationModel;
  }

  @NonNull
  public static RowConfigurationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowConfigurationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowConfigurationModelBinding>inflateInternal(inflater, R.layout.row_configuration_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowConfigurationModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowConfigurationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowConfigurationModelBinding>inflateInternal(inflater, R.layout.row_configuration_model, null, false, component);
  }

  public static RowConfigurationModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowConfigurationModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_configuration_model layout for the cast to this type to
    // hold.
    return (RowConfigurationModelBinding)bind(component, view, R.layout.row_configuration_model);
  }
}

/*
 * Inflates or attaches the row_detail_item_model layout and holds the UIDetailItemModel that the
 * row displays. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads end in the base bind call with it; overloads without a component pass
 * DataBindingUtil.getDefaultComponent. setUiDetailItemModel is left to the concrete subclass,
 * which registers for the model's changes and schedules a rebind.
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
import com.quaranix.a35.scottsight.models.UIDetailItemModel;

/**
 * Binding for row_detail_item_model: one read-only setting row (icon, label, value).
 */
public abstract class RowDetailItemModelBinding extends ViewDataBinding {
  /**
   * Last model handed to setUiDetailItemModel, read at the start of each binding pass; null until
   * then.
   */
  @Bindable
  protected UIDetailItemModel mUiDetailItemModel;

  protected RowDetailItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiDetailItemModel(@Nullable UIDetailItemModel uiDetailItemModel);

  @Nullable
  public UIDetailItemModel getUiDetailItemModel() {
    return mUiDetailItemModel;
  }

  @NonNull
  public static RowDetailItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDetailItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDetailItemModelBinding>inflateInternal(inflater, R.layout.row_detail_item_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowDetailItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDetailItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params apply and the
    // caller must add the view itself.
    return ViewDataBinding.<RowDetailItemModelBinding>inflateInternal(inflater, R.layout.row_detail_item_model, null, false, component);
  }

  public static RowDetailItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDetailItemModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_detail_item_model layout for the cast to this type to
    // hold.
    return (RowDetailItemModelBinding)bind(component, view, R.layout.row_detail_item_model);
  }
}

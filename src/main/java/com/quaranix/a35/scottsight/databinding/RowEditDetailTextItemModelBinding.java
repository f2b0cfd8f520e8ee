/*
 * Declares the binding for the row_edit_detail_text_item_model layout. It exposes the editable
 * text field, holds the bound UIDetailItemModel, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Every factory routes to the library's
 * inflateInternal or bind with this layout id, and a subclass supplies setUiDetailItemModel.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.UIDetailItemModel;

public abstract class RowEditDetailTextItemModelBinding extends ViewDataBinding {
  @NonNull
  public final EditText txtConfigEditDeviceName;

  @Bindable
  protected UIDetailItemModel mUiDetailItemModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected RowEditDetailTextItemModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText txtConfigEditDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtConfigEditDeviceName = txtConfigEditDeviceName;
  }

  public abstract void setUiDetailItemModel(@Nullable UIDetailItemModel UiDetailItemModel);

  @Nullable
  public UIDetailItemModel getUiDetailItemModel() {
    return mUiDetailItemModel;
  }

  @NonNull
  public static RowEditDetailTextItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which supplies any custom binding adapters. With
    // attachToRoot true, the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailTextItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEditDetailTextItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_text_item_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowEditDetailTextItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailTextItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<RowEditDetailTextItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_text_item_model, null, false, component);
  }

  public static RowEditDetailTextItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEditDetailTextItemModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from row_edit_detail_text_item_model.
    return (RowEditDetailTextItemModelBinding)bind(component, view, R.layout.row_edit_detail_text_item_model);
  }
}

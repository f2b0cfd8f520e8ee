/*
 * Declares the abstract binding for the row_edit_detail_radio_buttons_with_images_item_model
 * layout, which keeps the bound UIDetailItemModel that subclasses assign through
 * setUiDetailItemModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or to bind.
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

public abstract class RowEditDetailRadioButtonsWithImagesItemModelBinding extends ViewDataBinding {
  @Bindable
  protected UIDetailItemModel mUiDetailItemModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass will register.
   */
  protected RowEditDetailRadioButtonsWithImagesItemModelBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiDetailItemModel(@Nullable UIDetailItemModel uiDetailItemModel);

  @Nullable
  public UIDetailItemModel getUiDetailItemModel() {
    return mUiDetailItemModel;
  }

  @NonNull
  public static RowEditDetailRadioButtonsWithImagesItemModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailRadioButtonsWithImagesItemModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowEditDetailRadioButtonsWithImagesItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_radio_buttons_with_images_item_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowEditDetailRadioButtonsWithImagesItemModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailRadioButtonsWithImagesItemModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<RowEditDetailRadioButtonsWithImagesItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_radio_buttons_with_images_item_model, null, false, component);
  }

  public static RowEditDetailRadioButtonsWithImagesItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEditDetailRadioButtonsWithImagesItemModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Obtains the binding for a view that was inflated from this layout and casts it to this type.
    return (RowEditDetailRadioButtonsWithImagesItemModelBinding)bind(component, view, R.layout.row_edit_detail_radio_buttons_with_images_item_model);
  }
}

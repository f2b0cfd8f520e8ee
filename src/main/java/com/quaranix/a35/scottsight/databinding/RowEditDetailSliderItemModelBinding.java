/*
 * Declares the binding for the slider row layout, holding the row's SeekBar, the two TextViews
 * beside it and the UIDetailItemModel the row shows. A concrete subclass supplies
 * setUiDetailItemModel and the binding logic. The static inflate and bind methods create or attach
 * an instance for layout row_edit_detail_slider_item_model, using the default DataBindingComponent
 * unless one is passed.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.UIDetailItemModel;

public abstract class RowEditDetailSliderItemModelBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBarEditBrightness;

  @NonNull
  public final TextView txtFirstSeekBarValue;

  @NonNull
  public final TextView txtLastSeekBarValue;

  /**
   * Returned as is by getUiDetailItemModel, so it is null until a model is assigned.
   */
  @Bindable
  protected UIDetailItemModel mUiDetailItemModel;

  protected RowEditDetailSliderItemModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar seekBarEditBrightness, TextView txtFirstSeekBarValue,
      TextView txtLastSeekBarValue) {
    // _localFieldCount is the number of observables the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarEditBrightness = seekBarEditBrightness;
    this.txtFirstSeekBarValue = txtFirstSeekBarValue;
    this.txtLastSeekBarValue = txtLastSeekBarValue;
  }

  public abstract void setUiDetailItemModel(@Nullable UIDetailItemModel uiDetailItemModel);

  @Nullable
  public UIDetailItemModel getUiDetailItemModel() {
    return mUiDetailItemModel;
  }

  @NonNull
  public static RowEditDetailSliderItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowEditDetailSliderItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return (RowEditDetailSliderItemModelBinding)ViewDataBinding.<RowEditDetailSliderItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_slider_item_model, root, attachToRoot, component);
  }

  @NonNull
  public static RowEditDetailSliderItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowEditDetailSliderItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached, with no layout parameters from a
    // parent.
    return (RowEditDetailSliderItemModelBinding)ViewDataBinding.<RowEditDetailSliderItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_slider_item_model, null, false, component);
  }

  @NonNull
  public static RowEditDetailSliderItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowEditDetailSliderItemModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated row_edit_detail_slider_item_model
    // layout.
    return (RowEditDetailSliderItemModelBinding)bind(component, view, R.layout.row_edit_detail_slider_item_model);
  }
}

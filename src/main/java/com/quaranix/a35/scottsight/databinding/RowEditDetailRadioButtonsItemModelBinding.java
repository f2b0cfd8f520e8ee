/*
 * Declares the typed holder for the row_edit_detail_radio_buttons_item_model layout, holding its
 * four radio buttons and a UIDetailItemModel variable. Instances come from the static inflate and
 * bind methods. A subclass implements setUiDetailItemModel to write the model into the buttons.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.UIDetailItemModel;

public abstract class RowEditDetailRadioButtonsItemModelBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  /**
   * Returned by getUiDetailItemModel and stays null until the subclass's setUiDetailItemModel
   * assigns it.
   */
  @Bindable
  protected UIDetailItemModel mUiDetailItemModel;

  /**
   * The radio buttons arrive already located in the inflated layout, and the final fields keep
   * them for the binding's lifetime.
   */
  protected RowEditDetailRadioButtonsItemModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  /**
   * The subclass supplies the body, and the parameter annotation allows null so the model can be
   * cleared.
   */
  public abstract void setUiDetailItemModel(@Nullable UIDetailItemModel uiDetailItemModel);

  @Nullable
  public UIDetailItemModel getUiDetailItemModel() {
    return mUiDetailItemModel;
  }

  /**
   * The root supplies layout parameters; the inflated view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static RowEditDetailRadioButtonsItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailRadioButtonsItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, and the others pass DataBindingUtil's
    // default one.
    return ViewDataBinding.<RowEditDetailRadioButtonsItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_radio_buttons_item_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view.
   */
  @NonNull
  public static RowEditDetailRadioButtonsItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditDetailRadioButtonsItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowEditDetailRadioButtonsItemModelBinding>inflateInternal(inflater, R.layout.row_edit_detail_radio_buttons_item_model, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RowEditDetailRadioButtonsItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEditDetailRadioButtonsItemModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowEditDetailRadioButtonsItemModelBinding)bind(component, view, R.layout.row_edit_detail_radio_buttons_item_model);
  }
}

/*
 * Declares the binding for the row_home_page_item layout: a menu icon, a divider and a menu name
 * text, plus the NavListItemModel the row shows. Static factories inflate that layout or bind a
 * view already inflated from it, each routing to the library with this layout id.
 * setHomePageItemModel is left to a subclass.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.models.NavListItemModel;

public abstract class RowHomePageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMenu;

  /**
   * Held as a plain View, so only base View methods are available on the divider here.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView txtMenuName;

  @Bindable
  protected NavListItemModel mHomePageItemModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected RowHomePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMenu, View menuDivider, TextView txtMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenu = imgMenu;
    this.menuDivider = menuDivider;
    this.txtMenuName = txtMenuName;
  }

  public abstract void setHomePageItemModel(@Nullable NavListItemModel HomePageItemModel);

  @Nullable
  public NavListItemModel getHomePageItemModel() {
    return mHomePageItemModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the row is added to root.
   */
  @NonNull
  public static RowHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomePageItemBinding>inflateInternal(inflater, R.layout.row_home_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<RowHomePageItemBinding>inflateInternal(inflater, R.layout.row_home_page_item, null, false, component);
  }

  public static RowHomePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomePageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_home_page_item.
    return (RowHomePageItemBinding)bind(component, view, R.layout.row_home_page_item);
  }
}

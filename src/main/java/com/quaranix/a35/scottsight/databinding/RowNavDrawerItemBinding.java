/*
 * Declares the row_nav_drawer_item binding: final references to the divider View and label
 * TextView, a bindable NavListItemModel field, and static factories that inflate the layout or
 * bind an existing view. RowNavDrawerItemBindingImpl supplies setNavListItemModel and the view
 * updates. The factories only choose the layout id, parent and component, and leave view lookup to
 * ViewDataBinding.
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
import com.quaranix.a35.scottsight.models.NavListItemModel;

public abstract class RowNavDrawerItemBinding extends ViewDataBinding {
  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView txtMenuName;

  /**
   * Only the subclass setter writes this field, and the getter returns it as last set, possibly
   * null.
   */
  @Bindable
  protected NavListItemModel mNavListItemModel;

  protected RowNavDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View menuDivider, TextView txtMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDivider = menuDivider;
    this.txtMenuName = txtMenuName;
  }

  public abstract void setNavListItemModel(@Nullable NavListItemModel navListItemModel);

  @Nullable
  public NavListItemModel getNavListItemModel() {
    return mNavListItemModel;
  }

  @NonNull
  public static RowNavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; passing attachToRoot as true adds the inflated row
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavDrawerItemBinding>inflateInternal(inflater, R.layout.row_nav_drawer_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowNavDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row has no layout parent and is not attached.
    return ViewDataBinding.<RowNavDrawerItemBinding>inflateInternal(inflater, R.layout.row_nav_drawer_item, null, false, component);
  }

  @NonNull
  public static RowNavDrawerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view of this layout and casts it to this type.
    return (RowNavDrawerItemBinding)bind(component, view, R.layout.row_nav_drawer_item);
  }
}

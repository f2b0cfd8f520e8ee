/*
 * Holds the views of activity_main and the two variables its layout reads, a MainActivity and an
 * IBindingRecyclerView. Its static factories either inflate the layout or wrap a view already
 * inflated from it. Each factory without a component argument forwards to the deprecated overload
 * with DataBindingUtil.getDefaultComponent(), and those overloads hand the layout id to
 * ViewDataBinding, so every path ends in the library's inflate or bind. The view fields are final
 * and set once by the constructor; the variables change only through the abstract setters that a
 * concrete subclass implements.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.activities.MainActivity;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;

/**
 * Binding for activity_main: the drawer, its menu list, the fragment placeholder and the two
 * included layouts (toolbar_main and nav_drawer_header).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragPlaceholder;

  @NonNull
  public final ImageView imgBottomLogo;

  @NonNull
  public final RecyclerView lstMenuItems;

  /**
   * Binding of the included header layout rather than a plain view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final NavDrawerHeaderBinding navHeader;

  @NonNull
  public final NavigationView navView;

  /**
   * Binding of the included toolbar layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final View vRedLine;

  @Bindable
  protected MainActivity mActivity;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields it listens to; each view
   * argument must already be the matching view of the inflated tree, because the fields are never
   * reassigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout fragPlaceholder, ImageView imgBottomLogo,
      RecyclerView lstMenuItems, NavDrawerHeaderBinding navHeader, NavigationView navView,
      ToolbarMainBinding toolbarMain, View vRedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.fragPlaceholder = fragPlaceholder;
    this.imgBottomLogo = imgBottomLogo;
    this.lstMenuItems = lstMenuItems;
    this.navHeader = navHeader;
    this.navView = navView;
    this.toolbarMain = toolbarMain;
    this.vRedLine = vRedLine;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    // Returns the last value stored in mActivity, or null before any setActivity call.
    return mActivity;
  }

  public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_main layout, since that layout id is passed through
   * unchanged.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

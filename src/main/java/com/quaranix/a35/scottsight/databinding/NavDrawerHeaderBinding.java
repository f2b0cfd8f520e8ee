/*
 * Inflates or attaches the nav_drawer_header layout and holds the MainActivity it reads from.
 * Every inflate and bind overload resolves to the nav_drawer_header layout id, and those without a
 * component argument pass DataBindingUtil.getDefaultComponent. The activity arrives through
 * setActivity, which the concrete subclass implements so that it can mark the binding dirty and
 * schedule a rebind.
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
import com.quaranix.a35.scottsight.activities.MainActivity;

/**
 * Binding for nav_drawer_header, the top of the navigation drawer; it shows the activity's version text.
 */
public abstract class NavDrawerHeaderBinding extends ViewDataBinding {
  @Bindable
  protected MainActivity mActivity;

  protected NavDrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavDrawerHeaderBinding>inflateInternal(inflater, R.layout.nav_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the header comes back detached, so the caller must add the
    // root view itself.
    return ViewDataBinding.<NavDrawerHeaderBinding>inflateInternal(inflater, R.layout.nav_drawer_header, null, false, component);
  }

  public static NavDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavDrawerHeaderBinding)bind(component, view, R.layout.nav_drawer_header);
  }
}

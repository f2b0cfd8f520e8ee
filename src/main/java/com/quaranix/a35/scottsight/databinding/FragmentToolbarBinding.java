/*
 * Inflates or attaches the fragment_toolbar layout and exposes its toolbar view as a public final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_toolbar, and every bind overload ends in the base bind call with the same
 * layout id, so the concrete binding class is picked from the layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;

/**
 * Binding for R.layout.fragment_toolbar. It holds only the toolbar and has no bound variables.
 */
public abstract class FragmentToolbarBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the mapped views; the concrete subclass passes the view it
   * found under R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  protected FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root supplies layout params to the inflated view, and the view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, null, false, component);
  }

  public static FragmentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_toolbar layout for the cast to this type to hold.
    return (FragmentToolbarBinding)bind(component, view, R.layout.fragment_toolbar);
  }
}

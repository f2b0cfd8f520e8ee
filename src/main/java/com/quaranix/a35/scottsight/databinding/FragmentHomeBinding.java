/*
 * Declares the typed binding for fragment_home, which exposes no view fields and holds two
 * bindable values: the HomeFragment and an IBindingRecyclerView. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id. The shorter ones supply DataBindingUtil's
 * default component, and the one-argument form also uses no parent and no attach. bind wraps an
 * already inflated view. Both setters are abstract so a subclass can record its own dirty state
 * and queue a rebind.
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
import com.quaranix.a35.scottsight.fragments.HomeFragment;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;

/**
 * Binding for fragment_home: the list of home page items.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @Bindable
  protected HomeFragment mFragment;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  /**
   * Only the component, the root and the observable-slot count are passed, since this binding
   * keeps no view fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component when the caller gives none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

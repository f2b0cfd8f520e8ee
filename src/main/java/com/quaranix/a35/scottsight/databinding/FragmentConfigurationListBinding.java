/*
 * Declares the typed binding for fragment_configuration_list. It exposes the SwipeRefreshLayout
 * srlInfoList and holds two bindable values, the ConfigurationListFragment and an
 * IBindingRecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, with the shorter ones filling in DataBindingUtil's default component. bind wraps a
 * view that is already inflated. Both setters are abstract so a subclass can mark which value
 * changed and queue a rebind, and the getters only return the stored fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.fragments.ConfigurationListFragment;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;

/**
 * Binding for fragment_configuration_list: the swipe-to-refresh list of saved configurations.
 */
public abstract class FragmentConfigurationListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from the view a subclass found in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout srlInfoList;

  @Bindable
  protected ConfigurationListFragment mFragment;

  /**
   * Held separately from mFragment, with its own setter, so each value can be set or replaced on
   * its own.
   */
  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  protected FragmentConfigurationListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout srlInfoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlInfoList = srlInfoList;
  }

  public abstract void setFragment(@Nullable ConfigurationListFragment fragment);

  @Nullable
  public ConfigurationListFragment getFragment() {
    return mFragment;
  }

  public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  @NonNull
  public static FragmentConfigurationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationListBinding>inflateInternal(inflater, R.layout.fragment_configuration_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a layout itself.
    return ViewDataBinding.<FragmentConfigurationListBinding>inflateInternal(inflater, R.layout.fragment_configuration_list, null, false, component);
  }

  public static FragmentConfigurationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and casts it to this type.
    return (FragmentConfigurationListBinding)bind(component, view, R.layout.fragment_configuration_list);
  }
}

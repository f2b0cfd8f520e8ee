/*
 * Represents the device detail layout as a binding object. It exposes the SwipeRefreshLayout and
 * the included toolbar binding, plus four bindable variables: the activity, the recycler helper,
 * the device model and the feature helper. A subclass implements the abstract setters, while the
 * getters here return the stored fields. Instances come from the static inflate and bind
 * overloads. Those without a component fill in DataBindingUtil.getDefaultComponent(), and all of
 * them pass R.layout.activity_device_detail to ViewDataBinding.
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

import com.quaranix.a35.scottsight.activities.DeviceDetailActivity;
import com.quaranix.a35.scottsight.helpers.FeatureHelper;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout srlInfoList;

  /**
   * The included toolbar is its own binding object, so its variables are set through this field.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Written only by the subclass setters; the getters below return the last value set, which is
   * null until a setter runs.
   */
  @Bindable
  protected DeviceDetailActivity mActivity;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  @Bindable
  protected BaseDeviceModel mDeviceModel;

  @Bindable
  protected FeatureHelper mFeatureHelper;

  /**
   * _localFieldCount is the number of observable slots the subclass can register. The two views
   * are the ones found in the inflated layout.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout srlInfoList, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlInfoList = srlInfoList;
    this.toolbarMain = toolbarMain;
  }

  /**
   * Each variable pairs an abstract setter with a plain getter; the subclass decides which views a
   * new value refreshes.
   */
  public abstract void setActivity(@Nullable DeviceDetailActivity activity);

  @Nullable
  public DeviceDetailActivity getActivity() {
    return mActivity;
  }

  public abstract void setIBindingRecyclerView(@Nullable
      IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  public abstract void setDeviceModel(@Nullable BaseDeviceModel deviceModel);

  @Nullable
  public BaseDeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  public abstract void setFeatureHelper(@Nullable FeatureHelper featureHelper);

  @Nullable
  public FeatureHelper getFeatureHelper() {
    return mFeatureHelper;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must
    // place it.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_device_detail.
    return (ActivityDeviceDetailBinding)bind(component, view, com.quaranix.a35.scottsight.R.layout.activity_device_detail);
  }
}

/*
 * Represents the configuration detail layout as a binding object. It holds the image, the included
 * toolbar, the cancel and pair labels and the red line view, plus four bindable variables: the
 * activity, the recycler helper, the device model and the feature helper. A subclass implements
 * the setters and turns each set into a rebind of the views. The static inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which hand R.layout.activity_configuration_detail to ViewDataBinding.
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

import com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity;
import com.quaranix.a35.scottsight.helpers.FeatureHelper;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class ActivityConfigurationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLayoutView;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so the toolbar's own
   * variables and bindings are reached through this nested object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtPair;

  @NonNull
  public final View vRedLine;

  @Bindable
  protected ConfigurationDetailActivity mActivity;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  @Bindable
  protected BaseDeviceModel mConfigurationModel;

  @Bindable
  protected FeatureHelper mFeatureHelper;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass can register
   * listeners on. The view arguments are the views already located in the inflated layout.
   */
  protected ActivityConfigurationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLayoutView, ToolbarMainBinding toolbarMain,
      TextView txtCancel, TextView txtPair, View vRedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLayoutView = imgLayoutView;
    this.toolbarMain = toolbarMain;
    this.txtCancel = txtCancel;
    this.txtPair = txtPair;
    this.vRedLine = vRedLine;
  }

  /**
   * Each variable has an abstract setter with a plain getter beside it; the subclass decides which
   * views a new value refreshes.
   */
  public abstract void setActivity(@Nullable ConfigurationDetailActivity activity);

  @Nullable
  public ConfigurationDetailActivity getActivity() {
    return mActivity;
  }

  public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  public abstract void setConfigurationModel(@Nullable BaseDeviceModel configurationModel);

  @Nullable
  public BaseDeviceModel getConfigurationModel() {
    return mConfigurationModel;
  }

  public abstract void setFeatureHelper(@Nullable FeatureHelper featureHelper);

  @Nullable
  public FeatureHelper getFeatureHelper() {
    return mFeatureHelper;
  }

  @NonNull
  public static ActivityConfigurationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters resolve through whatever
    // DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConfigurationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigurationDetailBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_configuration_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigurationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConfigurationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must place it, for example through setContentView.
    return ViewDataBinding.<ActivityConfigurationDetailBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_configuration_detail, null, false, component);
  }

  public static ActivityConfigurationDetailBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload, which does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConfigurationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated; the cast succeeds only when that view came from
    // activity_configuration_detail.
    return (ActivityConfigurationDetailBinding)bind(component, view, com.quaranix.a35.scottsight.R.layout.activity_configuration_detail);
  }
}

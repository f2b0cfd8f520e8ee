/*
 * Declares the abstract data binding for the activity_edit_device layout. It exposes four
 * referenced children, a LinearLayout, the RecyclerView of editable items, a SwipeRefreshLayout
 * and the binding of the included main toolbar, plus four bindable variables: activity,
 * recycler-view callback, device model and feature helper. The inflate and bind factories resolve
 * the layout through ViewDataBinding and return the concrete binding for it, substituting
 * DataBindingUtil's default component when none is given. The setters are abstract, while each
 * getter returns whatever value the last setter call stored.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.activities.EditDeviceActivity;
import com.quaranix.a35.scottsight.helpers.FeatureHelper;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class ActivityEditDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RecyclerView rvEditableItems;

  @NonNull
  public final SwipeRefreshLayout srlInfoList;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Holds the value passed to setActivity and stays null until that call, so getActivity may
   * return null.
   */
  @Bindable
  protected EditDeviceActivity mActivity;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  @Bindable
  protected BaseDeviceModel mDeviceModel;

  @Bindable
  protected FeatureHelper mFeatureHelper;

  /**
   * Receives the children already looked up by the concrete binding and passes the count of
   * observable slots on to ViewDataBinding.
   */
  protected ActivityEditDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainLayout, RecyclerView rvEditableItems, SwipeRefreshLayout srlInfoList,
      ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainLayout = llMainLayout;
    this.rvEditableItems = rvEditableItems;
    this.srlInfoList = srlInfoList;
    this.toolbarMain = toolbarMain;
  }

  public abstract void setActivity(@Nullable EditDeviceActivity activity);

  @Nullable
  public EditDeviceActivity getActivity() {
    return mActivity;
  }

  public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);

  @Nullable
  public IBindingRecyclerView getIBindingRecyclerView() {
    return mIBindingRecyclerView;
  }

  /**
   * Abstract, so the concrete binding chooses how the new model is observed and when the views are
   * rebound; null is accepted.
   */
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
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters; with true, the inflated
    // layout is also added to it.
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, null, false, component);
  }

  public static ActivityEditDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_edit_device; the layout id selects the
    // matching concrete binding for it.
    return (ActivityEditDeviceBinding)bind(component, view, R.layout.activity_edit_device);
  }
}

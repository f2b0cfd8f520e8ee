/*
 * Declares the abstract data binding for the activity_edit_configuration layout. It holds the
 * layout's three referenced children, a LinearLayout, the RecyclerView of editable items and the
 * binding of the included main toolbar, plus four bindable variables. The static inflate and bind
 * methods reach the layout through ViewDataBinding and return the concrete binding created for it.
 * When the caller gives no component, they use DataBindingUtil's default one. Setters are
 * abstract, so the concrete binding decides how a new value is recorded and rebound, while each
 * getter just returns the value last stored.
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

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.activities.EditConfigurationActivity;
import com.quaranix.a35.scottsight.helpers.FeatureHelper;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

public abstract class ActivityEditConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RecyclerView rvEditableItems;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Assigned by setActivity in the concrete binding; it stays null, and getActivity returns null,
   * until a value is set.
   */
  @Bindable
  protected EditConfigurationActivity mActivity;

  @Bindable
  protected IBindingRecyclerView mIBindingRecyclerView;

  @Bindable
  protected BaseDeviceModel mConfigurationModel;

  @Bindable
  protected FeatureHelper mFeatureHelper;

  /**
   * Receives children already located by the concrete binding, together with the number of
   * observable slots it tracks, which ViewDataBinding uses to size its listener table.
   */
  protected ActivityEditConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMainLayout, RecyclerView rvEditableItems,
      ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainLayout = llMainLayout;
    this.rvEditableItems = rvEditableItems;
    this.toolbarMain = toolbarMain;
  }

  /**
   * Abstract so the concrete binding can mark the change dirty and schedule a rebind; passing null
   * clears the reference.
   */
  public abstract void setActivity(@Nullable EditConfigurationActivity activity);

  @Nullable
  public EditConfigurationActivity getActivity() {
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
  public static ActivityEditConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, following the usual
    // LayoutInflater rule; with true, the inflated layout is added to it.
    return ViewDataBinding.<ActivityEditConfigurationBinding>inflateInternal(inflater, R.layout.activity_edit_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any container and the caller must place it.
    return ViewDataBinding.<ActivityEditConfigurationBinding>inflateInternal(inflater, R.layout.activity_edit_configuration, null, false, component);
  }

  public static ActivityEditConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_edit_configuration; the layout id is passed so that the
    // matching concrete binding is created for it.
    return (ActivityEditConfigurationBinding)bind(component, view, R.layout.activity_edit_configuration);
  }
}

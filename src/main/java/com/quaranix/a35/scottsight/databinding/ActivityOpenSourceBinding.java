/*
 * Declares the binding for the open-source screen. It holds public final references to the logo
 * image, the included toolbar binding and the red line view, all set once in the constructor. It
 * also has protected bindable fields for a pref helper and the activity, which a subclass's
 * setters fill in. The static inflate overloads build the binding from
 * R.layout.activity_open_source, and the bind overloads attach it to a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.activities.OpenSourceActivity;
import com.quaranix.a35.scottsight.helpers.SSSPrefHelper;

public abstract class ActivityOpenSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final View vRedLine;

  @Bindable
  protected SSSPrefHelper mSSSPrefHelper;

  @Bindable
  protected OpenSourceActivity mActivity;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * ActivityOpenSourceBindingImpl passes 3.
   */
  protected ActivityOpenSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ToolbarMainBinding toolbarMain, View vRedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.toolbarMain = toolbarMain;
    this.vRedLine = vRedLine;
  }

  public abstract void setSSSPrefHelper(@Nullable SSSPrefHelper SSSPrefHelper);

  /**
   * Returns whatever setActivity last stored, or null before any call.
   */
  @Nullable
  public OpenSourceActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable OpenSourceActivity Activity);

  @Nullable
  public SSSPrefHelper getSSSPrefHelper() {
    return mSSSPrefHelper;
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenSourceBinding>inflateInternal(inflater, R.layout.activity_open_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenSourceBinding>inflateInternal(inflater, R.layout.activity_open_source, null, false, component);
  }

  public static ActivityOpenSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding that bind creates for R.layout.activity_open_source on this view and
    // casts it to this type.
    return (ActivityOpenSourceBinding)bind(component, view, R.layout.activity_open_source);
  }
}

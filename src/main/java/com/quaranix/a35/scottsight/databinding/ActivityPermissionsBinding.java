/*
 * Declares the binding for the permissions screen. It holds public final references to three text
 * views named bleConnectTxt, bleEnableTxt and bleScanTxt, a permission text view, the continue
 * button, the main ConstraintLayout and two red line views, all captured in the constructor. One
 * protected bindable field holds the PermissionsActivity; it can be read here and is set by a
 * subclass's setActivity. The static inflate and bind overloads create or attach the binding for
 * R.layout.activity_permissions. Overloads without a component argument delegate to
 * DataBindingUtil's default component.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.permissions.PermissionsActivity;

public abstract class ActivityPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bleConnectTxt;

  @NonNull
  public final TextView bleEnableTxt;

  @NonNull
  public final TextView bleScanTxt;

  @NonNull
  public final View bottomSmallRedLine;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final View topSmallRedLine;

  @Bindable
  protected PermissionsActivity mActivity;

  /**
   * Each view reference is final and assigned only here, so it stays fixed for the binding's
   * lifetime.
   */
  protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleConnectTxt, TextView bleEnableTxt, TextView bleScanTxt, View bottomSmallRedLine,
      Button continueButton, ConstraintLayout mainView, TextView permissionText,
      View topSmallRedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleConnectTxt = bleConnectTxt;
    this.bleEnableTxt = bleEnableTxt;
    this.bleScanTxt = bleScanTxt;
    this.bottomSmallRedLine = bottomSmallRedLine;
    this.continueButton = continueButton;
    this.mainView = mainView;
    this.permissionText = permissionText;
    this.topSmallRedLine = topSmallRedLine;
  }

  /**
   * Null until a subclass's setActivity stores an activity.
   */
  @Nullable
  public PermissionsActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable PermissionsActivity Activity);

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  public static ActivityPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding that bind creates for R.layout.activity_permissions on the given view
    // and casts it to this type.
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}

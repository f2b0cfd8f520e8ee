/*
 * Declares the binding type for the getting-started layout. It holds the included toolbar binding,
 * a dots indicator and the ViewPager, plus the bindable activity and pager adapter that subclasses
 * set through the abstract setters. The static inflate and bind methods all resolve against
 * R.layout.activity_getting_started, and the overloads without a component fill in
 * DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.activities.GettingStartedActivity;
import com.quaranix.a35.scottsight.adapters.SimpleViewPageAdapter;
import com.quaranix.a35.scottsight.customui.CustomDotsViewPagerIndicator;

public abstract class ActivityGettingStartedBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final CustomDotsViewPagerIndicator viewPagerCountDots;

  @NonNull
  public final ViewPager vpGettingStarted;

  /**
   * Written only by the subclass setter; read back unchanged by getActivity.
   */
  @Bindable
  protected GettingStartedActivity mActivity;

  @Bindable
  protected SimpleViewPageAdapter mSimplePagerAdapter;

  /**
   * The subclass passes the views already located in the inflated hierarchy, plus how many
   * observable fields it watches.
   */
  protected ActivityGettingStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarMainBinding toolbarMain,
      CustomDotsViewPagerIndicator viewPagerCountDots, ViewPager vpGettingStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarMain = toolbarMain;
    this.viewPagerCountDots = viewPagerCountDots;
    this.vpGettingStarted = vpGettingStarted;
  }

  public abstract void setActivity(@Nullable GettingStartedActivity activity);

  @Nullable
  public GettingStartedActivity getActivity() {
    return mActivity;
  }

  public abstract void setSimplePagerAdapter(@Nullable SimpleViewPageAdapter simplePagerAdapter);

  @Nullable
  public SimpleViewPageAdapter getSimplePagerAdapter() {
    return mSimplePagerAdapter;
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only if attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGettingStartedBinding>inflateInternal(inflater, R.layout.activity_getting_started, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityGettingStartedBinding>inflateInternal(inflater, R.layout.activity_getting_started, null, false, component);
  }

  public static ActivityGettingStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGettingStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_getting_started; bind resolves the
    // binding class from that layout id.
    return (ActivityGettingStartedBinding)bind(component, view, R.layout.activity_getting_started);
  }
}

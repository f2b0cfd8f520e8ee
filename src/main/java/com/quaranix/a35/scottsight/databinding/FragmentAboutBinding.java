/*
 * Declares the typed binding for fragment_about, exposing the two clickable rows as fields and
 * holding the AboutFragment the layout reads. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the shorter ones use DataBindingUtil's
 * default component. bind wraps an already inflated view. A subclass constructor passes in the
 * rows, and setFragment is left to that subclass so it can mark its own dirty state.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.fragments.AboutFragment;

/**
 * Binding for fragment_about: the version text and the rows that open the EULA and the licences.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEULA;

  @NonNull
  public final RelativeLayout rlOpenSource;

  @Bindable
  protected AboutFragment mFragment;

  /**
   * The subclass hands in the row views it found while mapping the layout, and these fields are
   * set only here.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlEULA, RelativeLayout rlOpenSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEULA = rlEULA;
    this.rlOpenSource = rlOpenSource;
  }

  public abstract void setFragment(@Nullable AboutFragment fragment);

  @Nullable
  public AboutFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached until the caller
    // adds it to a layout.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}

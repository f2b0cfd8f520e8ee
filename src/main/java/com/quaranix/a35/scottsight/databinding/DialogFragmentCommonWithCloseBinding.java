/*
 * Declares the typed holder for the common dialog layout that has a close button. It keeps the
 * eight views the layout exposes and a bindable CommonWithCloseDialogFragment variable, and leaves
 * setDialog to a subclass. The static inflate and bind methods all resolve the same layout
 * resource and hand off to the ViewDataBinding helpers; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.customui.CommonWithCloseDialogFragment;

public abstract class DialogFragmentCommonWithCloseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundArea;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final View guideline;

  @NonNull
  public final View guidelineTwo;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Marked bindable so a change can be announced by property id; getDialog returns this field as
   * last stored, and nothing in this class assigns it.
   */
  @Bindable
  protected CommonWithCloseDialogFragment mDialog;

  /**
   * _localFieldCount is how many observables the concrete binding will watch; the view arguments
   * come from the inflated layout and are stored as given.
   */
  protected DialogFragmentCommonWithCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundArea, ConstraintLayout body,
      ImageButton closeImageButton, TextView customMessage, View guideline, View guidelineTwo,
      Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArea = backgroundArea;
    this.body = body;
    this.closeImageButton = closeImageButton;
    this.customMessage = customMessage;
    this.guideline = guideline;
    this.guidelineTwo = guidelineTwo;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  public abstract void setDialog(@Nullable CommonWithCloseDialogFragment dialog);

  @Nullable
  public CommonWithCloseDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogFragmentCommonWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null when none is set, on to the overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommonWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCommonWithCloseBinding>inflateInternal(inflater, R.layout.dialog_fragment_common_with_close, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCommonWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommonWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is in no view hierarchy until
    // the caller adds it.
    return ViewDataBinding.<DialogFragmentCommonWithCloseBinding>inflateInternal(inflater, R.layout.dialog_fragment_common_with_close, null, false, component);
  }

  public static DialogFragmentCommonWithCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCommonWithCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, looked up for this layout id, to this type.
    return (DialogFragmentCommonWithCloseBinding)bind(component, view, R.layout.dialog_fragment_common_with_close);
  }
}

/*
 * Declares the typed binding for the info dialog layout. It exposes the body, the close button,
 * the two guideline views and the topRight view, and holds the InfoDialog that a concrete subclass
 * reads. Instances come from inflate or bind against R.layout.dialog_fragment_info, and the dialog
 * arrives through setDialog; getDialog only returns the last value set.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.dialogfragments.InfoDialog;

public abstract class DialogFragmentInfoBinding extends ViewDataBinding {
  /**
   * Source of the shown text and target of both close clicks in the subclass; when it is null,
   * clicks do nothing.
   */
  @Bindable
  protected InfoDialog mDialog;

  public final RelativeLayout body;

  public final ImageButton cancelImage;

  public final View guideline;

  public final View guidelineTwo;

  public final View topRight;

  /**
   * Stores views already located in the layout; the subclass passes 2 as _localFieldCount for the
   * two LiveData values it observes.
   */
  protected DialogFragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout body, ImageButton cancelImage, View guideline, View guidelineTwo,
      View topRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancelImage = cancelImage;
    this.guideline = guideline;
    this.guidelineTwo = guidelineTwo;
    this.topRight = topRight;
  }

  public abstract void setDialog(InfoDialog dialog);

  public InfoDialog getDialog() {
    return mDialog;
  }

  /**
   * Inflates with the default binding component, attaching to root only when attachToRoot is true.
   */
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is not attached and the caller must add it.
   */
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogFragmentInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static DialogFragmentInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentInfoBinding bind(View view, Object component) {
    return (DialogFragmentInfoBinding)bind(component, view, R.layout.dialog_fragment_info);
  }
}

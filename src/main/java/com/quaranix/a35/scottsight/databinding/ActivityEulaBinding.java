/*
 * Declares the view fields and two bindable variables for the activity_eula layout, together with
 * static factories that inflate that layout or bind an already-inflated view. A concrete subclass
 * supplies the two setters.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The three view fields are final and set once in the constructor; subclasses store mActivity and
 * mSSSPrefHelper through the abstract setters, and the getters return the stored values.
 */
public abstract class ActivityEulaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final com.quaranix.a35.scottsight.databinding.ToolbarMainBinding toolbarMain;
    @NonNull
    public final View vRedLine;
    protected ActivityEulaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgLogo
        , com.quaranix.a35.scottsight.databinding.ToolbarMainBinding toolbarMain
        , View vRedLine
        ) {
        // _localFieldCount reserves that many observable slots in the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.toolbarMain = toolbarMain;
        this.vRedLine = vRedLine;
    }
    public abstract void setActivity(@Nullable com.quaranix.a35.scottsight.activities.EulaActivity Activity);
    @Nullable
    public com.quaranix.a35.scottsight.activities.EulaActivity getActivity() {
        return mActivity;
    }
    @Bindable
    protected com.quaranix.a35.scottsight.activities.EulaActivity mActivity;
    public abstract void setSSSPrefHelper(@Nullable com.quaranix.a35.scottsight.helpers.SSSPrefHelper SSSPrefHelper);
    @Nullable
    public com.quaranix.a35.scottsight.helpers.SSSPrefHelper getSSSPrefHelper() {
        return mSSSPrefHelper;
    }
    @Bindable
    protected com.quaranix.a35.scottsight.helpers.SSSPrefHelper mSSSPrefHelper;
    @NonNull
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_eula and returns its binding; when attachToRoot is false, the root is
        // used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityEulaBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_eula, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEulaBinding>inflateInternal(inflater, com.quaranix.a35.scottsight.R.layout.activity_eula, null, false, component);
    }
    @NonNull
    public static ActivityEulaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEulaBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view hierarchy; the cast assumes the view was inflated from
        // activity_eula.
        return (ActivityEulaBinding)bind(component, view, com.quaranix.a35.scottsight.R.layout.activity_eula);
    }
}

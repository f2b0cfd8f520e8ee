/*
 * Declares the binding type for fragment_getting_started. It exposes txtSecondLine directly and
 * holds a GettingStartedFragment variable that the Impl subclass binds into its views. The static
 * inflate and bind methods create a binding for that layout or attach one to it, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.fragments.GettingStartedFragment;

public abstract class FragmentGettingStartedBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtSecondLine;

    @Bindable
    protected GettingStartedFragment mFragment;

    /**
     * txtSecondLine is supplied by the subclass from its view array and is final, so it stays
     * fixed for the binding's lifetime.
     */
    protected FragmentGettingStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView txtSecondLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtSecondLine = txtSecondLine;
    }
    /**
     * Implementations store the fragment and schedule a rebind; the getter only returns the stored
     * field.
     */
    public abstract void setFragment(@Nullable GettingStartedFragment Fragment);
    @Nullable
    public GettingStartedFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; root and attachToRoot
        // are passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGettingStartedBinding>inflateInternal(inflater, R.layout.fragment_getting_started, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and never attaches, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentGettingStartedBinding>inflateInternal(inflater, R.layout.fragment_getting_started, null, false, component);
    }
    public static FragmentGettingStartedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGettingStartedBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from fragment_getting_started; the result of the library
        // lookup is cast to this type.
        return (FragmentGettingStartedBinding)bind(component, view, R.layout.fragment_getting_started);
    }

}

/*
 * Declares the binding type for fragment_device_list. It holds the DeviceListFragment and
 * IBindingRecyclerView variables that the Impl subclass reads when it rebinds. Its static inflate
 * and bind methods create a binding for that layout or attach one to it, using DataBindingUtil's
 * default component unless one is passed.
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

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.fragments.DeviceListFragment;
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    @Bindable
    protected DeviceListFragment mFragment;

    @Bindable
    protected IBindingRecyclerView mIBindingRecyclerView;

    protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the fragment and schedule a rebind; the getter only returns the stored
     * field.
     */
    public abstract void setFragment(@Nullable DeviceListFragment Fragment);
    @Nullable
    public DeviceListFragment getFragment() {
        return mFragment;
    }

    public abstract void setIBindingRecyclerView(@Nullable IBindingRecyclerView iBindingRecyclerView);
    @Nullable
    public IBindingRecyclerView getIBindingRecyclerView() {
        return mIBindingRecyclerView;
    }

    /**
     * Delegates to the four-argument form with the default component; root and attachToRoot are
     * passed through unchanged.
     */
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form passes no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
    }
    public static FragmentDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from fragment_device_list; the result of the library lookup
        // is cast to this type.
        return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
    }

}

/*
 * Typed handle for the bluetooth button layout, exposing its FrameLayout as button, set once by
 * the protected constructor. inflate and bind pass the bluetooth_button layout to ViewDataBinding
 * and cast the result to this type. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class BluetoothButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout button;
    protected BluetoothButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout button
    ) {
        // The base class receives the count of observed fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @NonNull
    public static BluetoothButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BluetoothButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds the layout; root and attachToRoot behave as in
        // LayoutInflater.
        return ViewDataBinding.<BluetoothButtonBinding>inflateInternal(inflater, R.layout.bluetooth_button, root, attachToRoot, component);
    }
    @NonNull
    public static BluetoothButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BluetoothButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return ViewDataBinding.<BluetoothButtonBinding>inflateInternal(inflater, R.layout.bluetooth_button, null, false, component);
    }
    @NonNull
    public static BluetoothButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BluetoothButtonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casting assumes the view was inflated from this layout.
        return (BluetoothButtonBinding)bind(component, view, R.layout.bluetooth_button);
    }
}

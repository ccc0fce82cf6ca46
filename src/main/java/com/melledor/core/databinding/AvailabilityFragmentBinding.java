/*
 * Typed handle for the availability fragment layout, whose one exposed view is a ComposeView, set
 * once by the protected constructor. The static inflate and bind methods pass the
 * availability_fragment layout to ViewDataBinding and cast the result to this type. The overloads
 * without a component use DataBindingUtil's default.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class AvailabilityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView availabilityCompose;
    protected AvailabilityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView availabilityCompose
    ) {
        // _localFieldCount is the number of observed fields the base class will track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.availabilityCompose = availabilityCompose;
    }

    @NonNull
    public static AvailabilityFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvailabilityFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it, honoring root and attachToRoot as
        // LayoutInflater does.
        return ViewDataBinding.<AvailabilityFragmentBinding>inflateInternal(inflater, R.layout.availability_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AvailabilityFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvailabilityFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back unattached.
        return ViewDataBinding.<AvailabilityFragmentBinding>inflateInternal(inflater, R.layout.availability_fragment, null, false, component);
    }
    @NonNull
    public static AvailabilityFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvailabilityFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from this same layout for the cast to hold.
        return (AvailabilityFragmentBinding)bind(component, view, R.layout.availability_fragment);
    }
}

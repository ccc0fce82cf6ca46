/*
 * Typed handle for the additional services layout. Public fields expose the continue and
 * no-services ComposeViews, the toolbar ComposeView, the recycler view and the included
 * info-message binding, each set once by the protected constructor. The static inflate and bind
 * methods pass the additional_services_activity layout to ViewDataBinding and return the result
 * cast to this type. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class AdditionalServicesActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView continueButton;
    @NonNull
    public final com.melledor.core.databinding.ComponentInfoMessageBinding messageExtraServices;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView noAdditionalServicesButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView toolbarServicesCompose;
    protected AdditionalServicesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView continueButton
        , com.melledor.core.databinding.ComponentInfoMessageBinding messageExtraServices
        , androidx.compose.ui.platform.ComposeView noAdditionalServicesButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.compose.ui.platform.ComposeView toolbarServicesCompose
    ) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass
        // shown passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.messageExtraServices = messageExtraServices;
        this.noAdditionalServicesButton = noAdditionalServicesButton;
        this.recyclerView = recyclerView;
        this.toolbarServicesCompose = toolbarServicesCompose;
    }

    @NonNull
    public static AdditionalServicesActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdditionalServicesActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it. root and attachToRoot work as they do
        // for LayoutInflater.
        return ViewDataBinding.<AdditionalServicesActivityBinding>inflateInternal(inflater, R.layout.additional_services_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AdditionalServicesActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdditionalServicesActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached and without parent layout params.
        return ViewDataBinding.<AdditionalServicesActivityBinding>inflateInternal(inflater, R.layout.additional_services_activity, null, false, component);
    }
    @NonNull
    public static AdditionalServicesActivityBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument form, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdditionalServicesActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must have been inflated from this same layout for the cast to hold.
        return (AdditionalServicesActivityBinding)bind(component, view, R.layout.additional_services_activity);
    }
}

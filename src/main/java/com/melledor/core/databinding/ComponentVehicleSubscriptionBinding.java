/*
 * Holds the four views of the vehicle subscription layout and offers static inflate and bind
 * factories. All of them end in the data binding library's inflateInternal or bind with that
 * layout's id. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take the component explicitly.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ComponentVehicleSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryAttributesRecyclerView;

    @NonNull
    public final TextView categoryTitleTextView;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final ShapeableImageView vehicleBrandImage;

    /**
     * Subclasses pass the views they found, so the views stay fixed for the binding's lifetime;
     * the local field count goes straight to ViewDataBinding.
     */
    protected ComponentVehicleSubscriptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView categoryAttributesRecyclerView,
            TextView categoryTitleTextView, MaterialTextView title,
            ShapeableImageView vehicleBrandImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryAttributesRecyclerView = categoryAttributesRecyclerView;
        this.categoryTitleTextView = categoryTitleTextView;
        this.title = title;
        this.vehicleBrandImage = vehicleBrandImage;
    }

    @NonNull
    public static ComponentVehicleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentVehicleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComponentVehicleSubscriptionBinding>inflateInternal(inflater, R.layout.component_vehicle_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ComponentVehicleSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentVehicleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned layout is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ComponentVehicleSubscriptionBinding>inflateInternal(inflater, R.layout.component_vehicle_subscription, null, false, component);
    }

    public static ComponentVehicleSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentVehicleSubscriptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from component_vehicle_subscription.
        return (ComponentVehicleSubscriptionBinding)bind(component, view, R.layout.component_vehicle_subscription);
    }
}

/*
 * Holds typed references to the vehicle_change_fragment layout: its LinearLayout root and four
 * children, which are two FrameLayouts, a ProgressBar and the RecyclerView. Both inflate overloads
 * end in bind, which looks the children up in a fixed order and throws if any one is absent, so a
 * constructed binding never has a null field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class VehicleChangeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final ProgressBar indeterminateBar;

    @NonNull
    public final RecyclerView vehicleList;

    private VehicleChangeFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout header,
            @NonNull ProgressBar indeterminateBar, @NonNull RecyclerView vehicleList) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.header = header;
        this.indeterminateBar = indeterminateBar;
        this.vehicleList = vehicleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added manually, so parent only supplies layout params. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.vehicle_change_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleChangeFragmentBinding bind(@NonNull View rootView) {
        // Children are checked in the order frameLayout, header, indeterminate_bar, vehicle_list.
        // The first missing one breaks out with id set to its value, so only that view is
        // reported: a layout lacking both header and vehicle_list reports header.
        int id;
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.indeterminate_bar;
            ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateBar == null) {
                break missingId;
            }

            id = R.id.vehicle_list;
            RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
            if (vehicleList == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a LinearLayout, and getRoot later
            // returns this same instance.
            return new VehicleChangeFragmentBinding((LinearLayout) rootView, frameLayout, header,
                    indeterminateBar, vehicleList);
        }
        // getResourceName turns the numeric id into its resource name for the message. The
        // exception is thrown in place of returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

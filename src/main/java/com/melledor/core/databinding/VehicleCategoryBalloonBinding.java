/*
 * Holds the views of the vehicle_category_balloon layout: its FrameLayout root, which is also
 * exposed as vehicleCategoryBalloon, and the vehicleCategoryText child. Both inflate overloads go
 * through bind, which refuses to build the object when the child is missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class VehicleCategoryBalloonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout vehicleCategoryBalloon;

    @NonNull
    public final TextView vehicleCategoryText;

    private VehicleCategoryBalloonBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout vehicleCategoryBalloon, @NonNull TextView vehicleCategoryText) {
        this.rootView = rootView;
        this.vehicleCategoryBalloon = vehicleCategoryBalloon;
        this.vehicleCategoryText = vehicleCategoryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleCategoryBalloonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleCategoryBalloonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so parent only supplies layout params;
        // the view is then added by hand. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.vehicle_category_balloon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleCategoryBalloonBinding bind(@NonNull View rootView) {
        // The root itself is the balloon view, so this cast throws ClassCastException if the
        // layout's root is not a FrameLayout.
        FrameLayout vehicleCategoryBalloon = (FrameLayout) rootView;

        int id;
        // A missing child breaks out of the labeled block while id still holds that child's id, so
        // the exception names exactly the view that was not found.
        missingId: {
            id = R.id.vehicle_category_text;
            TextView vehicleCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCategoryText == null) {
                break missingId;
            }

            return new VehicleCategoryBalloonBinding((FrameLayout) rootView,
                    vehicleCategoryBalloon, vehicleCategoryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

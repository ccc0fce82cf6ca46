/*
 * Binds the register navigation layout to typed fields. inflate loads the layout without attaching
 * it, adds it to a parent only when asked, and then passes the root to bind. bind looks up the
 * title text, the stepper progress indicator and the toolbar by ID and wraps them, with the root,
 * in one object whose fields never change. If an ID cannot be found, bind throws a
 * NullPointerException naming the first such ID, so a binding only exists when every view is
 * present.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * UI-binding for the XML layout R.layout.register_navigation_activity.
 */
public final class RegisterNavigationActivityBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
@NonNull 
private final CoordinatorLayout rootView;

    /**
     * The view {@code action_bar_title}.
     */
@NonNull 
public final MaterialTextView actionBarTitle;

    /**
     * The view {@code stepper_indicator}.
     */
@NonNull 
public final LinearProgressIndicator stepperIndicator;

    /**
     * The view {@code toolbar}.
     */
@NonNull 
public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and bind has already checked that
     * every view is non-null.
     */
    private RegisterNavigationActivityBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialTextView actionBarTitle,
            @NonNull LinearProgressIndicator stepperIndicator,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionBarTitle = actionBarTitle;
        this.stepperIndicator = stepperIndicator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static RegisterNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static RegisterNavigationActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
            // The parent is still handed over while attaching stays false, so the root's layout
            // attributes are resolved against the parent without adding it. Attaching happens on
            // the next line, and only when asked; a true flag with a null parent throws a
            // NullPointerException at addView.
            View root = inflater.inflate(R.layout.register_navigation_activity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    @NonNull

    public static RegisterNavigationActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
// The first failed lookup leaves this labeled block early. Falling out of it means id still holds
// the ID that was missing, and the lines after the block turn that ID into a name.
missingId: {
            id = R.id.action_bar_title;
            MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitle == null) {
                break missingId;
            }

            id = R.id.stepper_indicator;
            LinearProgressIndicator stepperIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepperIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root class
            // throws ClassCastException here.
            return new RegisterNavigationActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
                    stepperIndicator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

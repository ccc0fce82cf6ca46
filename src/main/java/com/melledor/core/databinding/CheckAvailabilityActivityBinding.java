/*
 * Binds the check_availability_activity layout, whose root must be a LinearLayout, to a typed
 * object holding its single ComposeView child. Each inflate overload inflates the layout detached
 * and adds it to the parent only when asked. It then hands the root to bind, which looks the child
 * up by id and either builds the binding or throws naming the missing id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class CheckAvailabilityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView checkAvailabilityComposeActivity;

  private CheckAvailabilityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView checkAvailabilityComposeActivity) {
    this.rootView = rootView;
    this.checkAvailabilityComposeActivity = checkAvailabilityComposeActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckAvailabilityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckAvailabilityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved against it; attachment is
    // left to the explicit addView below, so bind always sees the bare root.
    View root = inflater.inflate(R.layout.check_availability_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller that attaches must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckAvailabilityActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view's id, which
    // the code after the block turns into a resource name.
    missingId: {
      id = R.id.check_availability_compose_activity;
      ComposeView checkAvailabilityComposeActivity = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilityComposeActivity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException here.
      return new CheckAvailabilityActivityBinding((LinearLayout) rootView,
          checkAvailabilityComposeActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

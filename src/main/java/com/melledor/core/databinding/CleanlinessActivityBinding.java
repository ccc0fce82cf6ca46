/*
 * Binds the cleanliness_activity layout, a LinearLayout root, to a holder for its ComposeView
 * child and for the root itself, exposed again as main. Inflation adds the view to a parent only
 * on request. bind performs one id lookup and throws a NullPointerException naming the id when the
 * view is absent.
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

public final class CleanlinessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView cleanlinessCompose;

  /**
   * Same object as getRoot(); both fields are filled from the one rootView reference.
   */
  @NonNull
  public final LinearLayout main;

  private CleanlinessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cleanlinessCompose, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.cleanlinessCompose = cleanlinessCompose;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanlinessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanlinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cleanliness_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanlinessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cleanliness_compose;
      // ViewBindings.findChildViewById searches only beneath the root's children, which is why the
      // root itself is not looked up by id.
      ComposeView cleanlinessCompose = ViewBindings.findChildViewById(rootView, id);
      if (cleanlinessCompose == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root passed in; e.g. main ==
      // getRoot() always holds.
      LinearLayout main = (LinearLayout) rootView;

      return new CleanlinessActivityBinding((LinearLayout) rootView, cleanlinessCompose, main);
    }
    // Reached only if cleanliness_compose was absent, the sole id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

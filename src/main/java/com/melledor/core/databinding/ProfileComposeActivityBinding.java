/*
 * View binding for the profile compose activity layout. Its root LinearLayout also serves as the
 * main field, and it holds a ComposeView found by id. Both inflate overloads inflate the layout
 * and hand the root to bind. bind throws NullPointerException with the resource name when the
 * profile_compose view is absent, so a returned instance always has both fields set.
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

public final class ProfileComposeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ComposeView profileCompose;

  /**
   * Private so that only bind, after its lookup succeeds, creates instances.
   */
  private ProfileComposeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull ComposeView profileCompose) {
    this.rootView = rootView;
    this.main = main;
    this.profileCompose = profileCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComposeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComposeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never used to attach here; the attach happens
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_compose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComposeActivityBinding bind(@NonNull View rootView) {
    // The root layout itself is the "main" view.
    LinearLayout main = (LinearLayout) rootView;
    ComposeView profileCompose;
    int id;
    // A failed lookup breaks out with id still set, reaching the throw below; success returns
    // inside the block.
    missingId: {
      id = R.id.profile_compose;
      profileCompose = ViewBindings.findChildViewById(rootView, id);
      if (profileCompose == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice.
      return new ProfileComposeActivityBinding((LinearLayout) rootView, main, profileCompose);
    }
    // getResourceName turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

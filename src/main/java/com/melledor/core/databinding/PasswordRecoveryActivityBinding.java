/*
 * Binds the password-recovery layout: a CoordinatorLayout root with an included action bar and a
 * FragmentContainerView. Both inflate overloads end in bind. bind resolves the action bar include,
 * wraps it in an ActionBarNativeBinding and then finds the container, throwing a
 * NullPointerException that names the first id it cannot resolve.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class PasswordRecoveryActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private PasswordRecoveryActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below, so that LayoutInflater returns the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.password_recovery_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is wrapped as soon as it is found and before the container check, so a
      // missing container is reported only after this bind has run.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here.
      return new PasswordRecoveryActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          fragmentContainer);
    }
    // id holds whichever of the two lookups failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

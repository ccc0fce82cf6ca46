/*
 * Binds the welcome_register_activity layout, a ConstraintLayout root holding a single
 * ComposeView, so the screen's UI can be supplied from Compose. An inflate overload inflates the
 * layout and passes the root to bind, which is also the entry point for a root inflated elsewhere.
 * bind returns a holder only when the ComposeView is found and otherwise throws a
 * NullPointerException naming its id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class WelcomeRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewRegister;

  /**
   * Private; bind creates the instance only after the lookup succeeds, so the field is never null.
   */
  private WelcomeRegisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewRegister) {
    this.rootView = rootView;
    this.composeViewRegister = composeViewRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the add below runs only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.welcome_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeRegisterActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The one lookup either succeeds and returns from inside the block or breaks out with id set
    // for the error.
    missingId: {
      id = R.id.compose_view_register;
      ComposeView composeViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRegister == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WelcomeRegisterActivityBinding((ConstraintLayout) rootView, composeViewRegister);
    }
    // Runs only after the break, turning the missing view's id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the password_reset_activity layout, so an activity can
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child by id, wraps the action bar child in its own ActionBarNativeBinding, and builds
 * an instance only when every view is found. The layout root must be a CoordinatorLayout because
 * bind casts it, and a missing child stops binding with a NullPointerException naming the absent
 * id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordResetActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included action bar rather than its raw view, created by
   * ActionBarNativeBinding.bind during bind.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final TextView newPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText repeatPassword;

  @NonNull
  public final TextInputLayout repeatPasswordInput;

  @NonNull
  public final ComposeView sendButton;

  private PasswordResetActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull TextView newPassword,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputEditText repeatPassword,
      @NonNull TextInputLayout repeatPasswordInput, @NonNull ComposeView sendButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.newPassword = newPassword;
    this.password = password;
    this.passwordInput = passwordInput;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordInput = repeatPasswordInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the returned
    // view is the layout root itself rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.password_reset_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the constructor is skipped.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested layout is bound here, before the remaining lookups, so its own missing views
      // are reported before any later one.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.new_password;
      TextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      TextInputEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.repeat_password_input;
      TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      ComposeView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root of any other type ends in a
      // ClassCastException instead of the NullPointerException below.
      return new PasswordResetActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          newPassword, password, passwordInput, repeatPassword, repeatPasswordInput, sendButton);
    }
    // Reached only through a break: if send_button were absent, id would hold R.id.send_button and
    // the message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

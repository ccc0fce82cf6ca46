/*
 * Binds the password-change layout: a CoordinatorLayout root holding an included action bar, a
 * TextView, two TextInputEditText and TextInputLayout pairs for the password and its repetition,
 * and a ComposeView. Both inflate overloads end in bind. bind looks up the seven children in a
 * fixed order and stops at the first missing one with a NullPointerException naming its id. The
 * included action bar is stored as the ActionBarNativeBinding built from its view, not as a raw
 * view.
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

public final class PasswordChangeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarNativeBinding actionBarReset;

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

  private PasswordChangeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBarReset, @NonNull TextView newPassword,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputEditText repeatPassword, @NonNull TextInputLayout repeatPasswordInput,
      @NonNull ComposeView sendButton) {
    this.rootView = rootView;
    this.actionBarReset = actionBarReset;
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
  public static PasswordChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, because
    // attaching would make LayoutInflater return parent rather than the root that bind expects.
    View root = inflater.inflate(R.layout.password_change_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The include is found as a plain View under its include id and then handed to
      // ActionBarNativeBinding.bind.
      id = R.id.action_bar_reset;
      View actionBarReset = ViewBindings.findChildViewById(rootView, id);
      if (actionBarReset == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it happens even when a later view turns out to
      // be missing.
      ActionBarNativeBinding binding_actionBarReset = ActionBarNativeBinding.bind(actionBarReset);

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

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      // The argument order must match the private constructor, where the two TextInputEditText and
      // the two TextInputLayout parameters share types and would still compile if swapped.
      return new PasswordChangeActivityBinding((CoordinatorLayout) rootView, binding_actionBarReset,
          newPassword, password, passwordInput, repeatPassword, repeatPasswordInput, sendButton);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a layout
    // that lacks send_button passes the six earlier checks and reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

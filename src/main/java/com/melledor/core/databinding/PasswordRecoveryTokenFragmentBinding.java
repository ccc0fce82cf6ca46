/*
 * Binds the recovery-token layout: a FrameLayout root holding a message TextView, a token
 * TextInputEditText, a TextInputLayout and a ComposeView. The inflate overloads inflate the layout
 * detached, optionally add it to the parent and hand the root to bind. bind fills every field or
 * throws a NullPointerException naming the first id it could not resolve.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordRecoveryTokenFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView passwordRecoveryTokenMessage;

  @NonNull
  public final TextInputEditText tokenEditText;

  @NonNull
  public final TextInputLayout tokenInput;

  @NonNull
  public final ComposeView validateButton;

  private PasswordRecoveryTokenFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView passwordRecoveryTokenMessage, @NonNull TextInputEditText tokenEditText,
      @NonNull TextInputLayout tokenInput, @NonNull ComposeView validateButton) {
    this.rootView = rootView;
    this.passwordRecoveryTokenMessage = passwordRecoveryTokenMessage;
    this.tokenEditText = tokenEditText;
    this.tokenInput = tokenInput;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryTokenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryTokenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params. Attaching is left to addView, so
    // that inflate returns the root instead of parent.
    View root = inflater.inflate(R.layout.password_recovery_token_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryTokenFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one, so the error names
      // exactly the first failure.
      id = R.id.password_recovery_token_message;
      TextView passwordRecoveryTokenMessage = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecoveryTokenMessage == null) {
        break missingId;
      }

      id = R.id.token_edit_text;
      TextInputEditText tokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (tokenEditText == null) {
        break missingId;
      }

      id = R.id.token_input;
      TextInputLayout tokenInput = ViewBindings.findChildViewById(rootView, id);
      if (tokenInput == null) {
        break missingId;
      }

      id = R.id.validate_button;
      ComposeView validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new PasswordRecoveryTokenFragmentBinding((FrameLayout) rootView,
          passwordRecoveryTokenMessage, tokenEditText, tokenInput, validateButton);
    }
    // For example, with token_input missing, the message and the edit text are found, the third
    // lookup returns null, and the exception message carries token_input's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

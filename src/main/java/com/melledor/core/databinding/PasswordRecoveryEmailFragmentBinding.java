/*
 * Binds the recovery-email layout, whose FrameLayout root holds an email TextInputEditText, a
 * TextInputLayout, a message TextView and a ComposeView. Both inflate overloads end in bind, and
 * bind can also take a root inflated elsewhere. It resolves the four children in field order and
 * throws a NullPointerException naming the first missing id, so a returned binding never has a
 * null field.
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

public final class PasswordRecoveryEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView passwordRecoveryMessage;

  @NonNull
  public final ComposeView recoveryButton;

  private PasswordRecoveryEmailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInput,
      @NonNull TextView passwordRecoveryMessage, @NonNull ComposeView recoveryButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.passwordRecoveryMessage = passwordRecoveryMessage;
    this.recoveryButton = recoveryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result, with a null parent and no attach, so the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching afterwards keeps the return value as the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.password_recovery_email_fragment, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.email_edit_text;
      // The edit text and the input layout are each looked up by their own id, so renaming either
      // id in the layout makes bind throw.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_recovery_message;
      TextView passwordRecoveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecoveryMessage == null) {
        break missingId;
      }

      id = R.id.recovery_button;
      ComposeView recoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryButton == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root changes type.
      return new PasswordRecoveryEmailFragmentBinding((FrameLayout) rootView, emailEditText,
          emailInput, passwordRecoveryMessage, recoveryButton);
    }
    // For example, if only recovery_button is absent, the first three lookups pass and id holds
    // recovery_button's id when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

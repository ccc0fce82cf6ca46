/*
 * Binds the password-change dialog layout to typed fields. inflate loads the layout and passes its
 * root to bind, which finds six views below it by ID and hands them to the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming that ID, so a caller gets either
 * every field set or no binding at all.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputChangePassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordHint;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordHint;

  @NonNull
  public final TextInputLayout repeatNewPasswordHint;

  @NonNull
  public final TextInputEditText repeatPassword;

  /**
   * Private, so every instance comes from bind, which passes only views it has found to be
   * non-null.
   */
  private InputChangePassDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentPassword, @NonNull TextInputLayout currentPasswordHint,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordHint,
      @NonNull TextInputLayout repeatNewPasswordHint,
      @NonNull TextInputEditText repeatPassword) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.currentPasswordHint = currentPasswordHint;
    this.newPassword = newPassword;
    this.newPasswordHint = newPasswordHint;
    this.repeatNewPasswordHint = repeatNewPasswordHint;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputChangePassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputChangePassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.input_change_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputChangePassDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.current_password;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_hint;
      TextInputLayout currentPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordHint == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_hint;
      TextInputLayout newPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordHint == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_hint;
      TextInputLayout repeatNewPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordHint == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      TextInputEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException here.
      return new InputChangePassDialogBinding((LinearLayout) rootView, currentPassword,
          currentPasswordHint, newPassword, newPasswordHint, repeatNewPasswordHint, repeatPassword);
    }
    // getResourceName gives the full resource name; if new_password and repeat_password were both
    // missing, the message names only new_password, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

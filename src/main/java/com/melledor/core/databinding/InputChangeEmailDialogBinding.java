/*
 * Looks up the four views of the change-email dialog layout (a current and a new email field, each
 * an edit text inside an input layout) and holds them on one object with a LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each child by id and
 * throws if any one is absent.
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

public final class InputChangeEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText currentEmail;

  @NonNull
  public final TextInputLayout currentEmailInputText;

  @NonNull
  public final TextInputEditText newEmail;

  @NonNull
  public final TextInputLayout newEmailInputText;

  private InputChangeEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentEmail, @NonNull TextInputLayout currentEmailInputText,
      @NonNull TextInputEditText newEmail, @NonNull TextInputLayout newEmailInputText) {
    this.rootView = rootView;
    this.currentEmail = currentEmail;
    this.currentEmailInputText = currentEmailInputText;
    this.newEmail = newEmail;
    this.newEmailInputText = newEmailInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static InputChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that the layout's own root is returned. It is then
    // added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.input_change_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in order inside a labelled block. The first lookup that returns null breaks out
   * with id still holding that view's id, and the remaining ids are not checked.
   */
  @NonNull
  public static InputChangeEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_email;
      TextInputEditText currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.current_email_input_text;
      TextInputLayout currentEmailInputText = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailInputText == null) {
        break missingId;
      }

      id = R.id.new_email;
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.new_email_input_text;
      TextInputLayout newEmailInputText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInputText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new InputChangeEmailDialogBinding((LinearLayout) rootView, currentEmail,
          currentEmailInputText, newEmail, newEmailInputText);
    }
    // Resolves the failing id to its resource name, so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PIN dialog layout, whose root is a FrameLayout, to a TextInputEditText and a
 * TextInputLayout. inflate loads the layout resource and calls bind on its root. bind resolves
 * both views by ID and builds the binding, or throws a NullPointerException naming the missing ID.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputPinDialogBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private InputPinDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText pinEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.pinEditText = pinEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself for bind; when attachToParent is true the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.input_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPinDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // A failed lookup breaks to the error path; with both views missing, the message names
    // pin_edit_text since it is checked first.
    missingId: {
      id = R.id.pin_edit_text;
      TextInputEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new InputPinDialogBinding((FrameLayout) rootView, pinEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the travel_bottom_sheet_dialog layout, a ConstraintLayout root holding a message text view
 * and negative and positive buttons. Both inflate overloads produce that root and hand it to bind.
 * bind resolves the three children by id in the order message, negative, positive, and constructs
 * the holder only when every one is present.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TravelBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private TravelBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores layout parameters on the layout root, since there
    // is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as the layout
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.travel_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id set to that view. If negative_button is missing,
    // positive_button is never looked up, and the error names negative_button.
    missingId: {
      id = R.id.message_text_view;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout.
      return new TravelBottomSheetDialogBinding((ConstraintLayout) rootView, messageTextView,
          negativeButton, positiveButton);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

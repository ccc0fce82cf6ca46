/*
 * Holds direct references to the views of a dialog layout whose root is a LinearLayout: two image
 * views and a text view. Both inflate overloads create the layout and pass its root to bind, which
 * looks up each child by id once. If a child is absent, bind fails at once and names the resource
 * of the first one missing, so a constructed instance has every field set.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ImageViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final ImageView dialogPassportImageView;

  @NonNull
  public final TextView dialogTextView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ImageViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogImageView, @NonNull ImageView dialogPassportImageView,
      @NonNull TextView dialogTextView) {
    this.rootView = rootView;
    this.dialogImageView = dialogImageView;
    this.dialogPassportImageView = dialogPassportImageView;
    this.dialogTextView = dialogTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout's own root and not the
    // parent. Attaching is done as a separate step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error while id still holds the
    // id that failed. For example, a missing text view reports dialog_text_view.
    missingId: {
      id = R.id.dialog_image_view;
      ImageView dialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.dialog_passport_image_view;
      ImageView dialogPassportImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPassportImageView == null) {
        break missingId;
      }

      id = R.id.dialog_text_view;
      TextView dialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ImageViewDialogBinding((LinearLayout) rootView, dialogImageView,
          dialogPassportImageView, dialogTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces here as a NullPointerException that names the resource, instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

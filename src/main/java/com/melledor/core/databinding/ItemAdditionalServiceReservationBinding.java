/*
 * Binds a LinearLayout layout made of an ImageView and two MaterialTextViews, text and subText.
 * inflate loads the layout and calls bind on its root. bind finds the three views by ID in the
 * order image, sub_text, text and builds the binding, or throws a NullPointerException naming the
 * first one missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAdditionalServiceReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView text;

  /**
   * Private so instances come only from bind, with all three views already found.
   */
  private ItemAdditionalServiceReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView subText, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalServiceReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalServiceReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind even when parent is given; parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_additional_service_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalServiceReservationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // Any failed lookup jumps past the return to the error path, so later lookups are not
    // attempted.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_text;
      MaterialTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemAdditionalServiceReservationBinding((LinearLayout) rootView, image, subText,
          text);
    }
    // If image and text were both missing, the message names image, the ID checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the welcome tip layout and holds typed references to its root ConstraintLayout and four
 * children: two image views and two text views. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and creates the holder only when all four are
 * found; otherwise it throws a NullPointerException that names the missing id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemWelcomeToAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipIconTitle;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final MaterialTextView tipText;

  @NonNull
  public final MaterialTextView tipTitle;

  private ItemWelcomeToAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tipIconTitle, @NonNull ImageView tipImage,
      @NonNull MaterialTextView tipText, @NonNull MaterialTextView tipTitle) {
    this.rootView = rootView;
    this.tipIconTitle = tipIconTitle;
    this.tipImage = tipImage;
    this.tipText = tipText;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeToAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so the parent only supplies layout parameters; when
    // attaching is wanted, it is done by hand just below.
    View root = inflater.inflate(R.layout.item_welcome_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeToAppBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent only tip_icon_title, or else the
      // next one missing, is reported.
      id = R.id.tip_icon_title;
      ImageView tipIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipIconTitle == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tip_text;
      MaterialTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tip_title;
      MaterialTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all the children were found.
      return new ItemWelcomeToAppBinding((ConstraintLayout) rootView, tipIconTitle, tipImage,
          tipText, tipTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the view and not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

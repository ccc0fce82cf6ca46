/*
 * View binding for a ConstraintLayout-rooted layout that holds one text view, three Lottie
 * animation views and three image views. Callers normally go through inflate, which inflates the
 * layout without attaching it and then calls bind. bind looks up each child by id in a fixed order
 * and either builds the holder or throws, naming the first id that was not found. The private
 * constructor only stores views that bind has already resolved, so every field of an instance is
 * non-null.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;

public final class ProgressVehicleConnectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final ImageView typeVehicleImageView;

  private ProgressVehicleConnectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull LottieAnimationView errorAnimation,
      @NonNull ImageView imageView, @NonNull ImageView logoImageView,
      @NonNull LottieAnimationView progressBar, @NonNull LottieAnimationView successAnimation,
      @NonNull ImageView typeVehicleImageView) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.errorAnimation = errorAnimation;
    this.imageView = imageView;
    this.logoImageView = logoImageView;
    this.progressBar = progressBar;
    this.successAnimation = successAnimation;
    this.typeVehicleImageView = typeVehicleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressVehicleConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressVehicleConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.progress_vehicle_connection_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressVehicleConnectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block, past the constructor call, while id
    // still holds the id that failed. For example, if body_text is found but error_animation is
    // not, id equals R.id.error_animation at the break and the later lookups never run.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.error_animation;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.type_vehicle_image_view;
      ImageView typeVehicleImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeVehicleImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ProgressVehicleConnectionFragmentBinding((ConstraintLayout) rootView, bodyText,
          errorAnimation, imageView, logoImageView, progressBar, successAnimation,
          typeVehicleImageView);
    }
    // The resource name is in package:type/entry form, e.g. "com.melledor.core:id/body_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

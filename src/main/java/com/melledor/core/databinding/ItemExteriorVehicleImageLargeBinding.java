/*
 * Binds the item_exterior_vehicle_image_large layout, a ConstraintLayout root holding a
 * ShapeableImageView and a TextView. inflate creates the view tree detached and attaches it only
 * when asked. bind resolves the two children by id and fails fast with the resource name of the
 * first one that is missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemExteriorVehicleImageLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView textView;

  private ItemExteriorVehicleImageLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExteriorVehicleImageLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExteriorVehicleImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater, but the view is added to it by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exterior_vehicle_image_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExteriorVehicleImageLargeBinding bind(@NonNull View rootView) {
    // The lookups run image first, then textView. id keeps the last attempted id, so a layout that
    // has an image but no textView produces an error naming textView.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children were found, and the cast requires the layout's top view to be a
      // ConstraintLayout.
      return new ItemExteriorVehicleImageLargeBinding((ConstraintLayout) rootView, image, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

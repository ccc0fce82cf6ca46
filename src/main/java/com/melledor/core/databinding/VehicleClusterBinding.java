/*
 * Wraps the vehicle_cluster layout so callers get typed references to its text view and shapeable
 * image instead of looking them up repeatedly. The inflate overloads inflate the layout and then
 * hand the root to bind, or a caller can pass an already inflated root to bind directly. bind
 * resolves each required child by id and builds the holder only when every lookup succeeds, so
 * both public fields are non-null on any instance that exists.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VehicleClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView amuText;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after both
   * children have been found.
   */
  private VehicleClusterBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView amuText,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.amuText = amuText;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching so the parent can still supply layout
    // params, then added here only on request; a caller passing attachToParent true must therefore
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleClusterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing view's id,
    // and success returns from inside it. Code after the block therefore runs only on failure.
    missingId: {
      // This id comes from the maps utility library's R class, not this module's, so the layout
      // has to reuse that library's id for the text view.
      id = com.google.maps.android.R.id.amu_text;
      MaterialTextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new VehicleClusterBinding((FrameLayout) rootView, amuText, image);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

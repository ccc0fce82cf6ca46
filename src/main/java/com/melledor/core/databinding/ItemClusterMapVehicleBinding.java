/*
 * Holds typed references to the views of the item_cluster_map_vehicle layout. It has the same
 * shared card, address and distance-and-time views as the branch and station items, plus an image,
 * a name-and-model text, two payment tag texts and a registration number text. The inflate
 * overloads create the layout and hand its root to bind, which resolves all ten children by id in
 * a fixed order. bind either returns a fully populated holder or throws naming the first id not
 * found. The root must be a LinearLayout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemClusterMapVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final MaterialTextView distanceAndTime;

  @NonNull
  public final LinearLayout distanceAndTimeLinear;

  /**
   * Typed as ShapeableImageView, so the view with id image in the layout must be that class or a
   * subclass for the assignment to work.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView nameAndModel;

  /**
   * postPayTag and prePayTag are separate text views; this holder sets no visibility or text on
   * either, leaving that to callers.
   */
  @NonNull
  public final MaterialTextView postPayTag;

  @NonNull
  public final MaterialTextView prePayTag;

  @NonNull
  public final MaterialTextView regNumber;

  private ItemClusterMapVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView address, @NonNull MaterialCardView card,
      @NonNull LinearLayout cardBackground, @NonNull MaterialTextView distanceAndTime,
      @NonNull LinearLayout distanceAndTimeLinear, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView nameAndModel, @NonNull MaterialTextView postPayTag,
      @NonNull MaterialTextView prePayTag, @NonNull MaterialTextView regNumber) {
    this.rootView = rootView;
    this.address = address;
    this.card = card;
    this.cardBackground = cardBackground;
    this.distanceAndTime = distanceAndTime;
    this.distanceAndTimeLinear = distanceAndTimeLinear;
    this.image = image;
    this.nameAndModel = nameAndModel;
    this.postPayTag = postPayTag;
    this.prePayTag = prePayTag;
    this.regNumber = regNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterMapVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterMapVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cluster_map_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterMapVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so that a break leaves id pointing at the missing view; the
    // ten lookups run in alphabetical order of field name, which fixes which id is reported when
    // more than one is absent.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_background;
      LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.distance_and_time;
      MaterialTextView distanceAndTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceAndTime == null) {
        break missingId;
      }

      id = R.id.distance_and_time_linear;
      LinearLayout distanceAndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (distanceAndTimeLinear == null) {
        break missingId;
      }

      // findChildViewById infers the requested type from the assignment, so a view with this id
      // but another class fails with ClassCastException rather than returning null.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_and_model;
      MaterialTextView nameAndModel = ViewBindings.findChildViewById(rootView, id);
      if (nameAndModel == null) {
        break missingId;
      }

      id = R.id.post_pay_tag;
      MaterialTextView postPayTag = ViewBindings.findChildViewById(rootView, id);
      if (postPayTag == null) {
        break missingId;
      }

      id = R.id.pre_pay_tag;
      MaterialTextView prePayTag = ViewBindings.findChildViewById(rootView, id);
      if (prePayTag == null) {
        break missingId;
      }

      id = R.id.reg_number;
      MaterialTextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is cast to LinearLayout
      // without a check.
      return new ItemClusterMapVehicleBinding((LinearLayout) rootView, address, card, cardBackground,
          distanceAndTime, distanceAndTimeLinear, image, nameAndModel, postPayTag, prePayTag,
          regNumber);
    }
    // Turns the recorded id into its resource name for the message; only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

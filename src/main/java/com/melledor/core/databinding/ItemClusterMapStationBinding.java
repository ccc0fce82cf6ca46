/*
 * Holds typed references to the views of the item_cluster_map_station layout, whose required
 * children match the branch item: address, card, card background, distance-and-time text and its
 * row, and name. inflate creates the layout and defers to bind, which resolves every child by id
 * and builds the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the missing id. getRoot returns the LinearLayout root.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemClusterMapStationBinding implements ViewBinding {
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

  @NonNull
  public final MaterialTextView name;

  private ItemClusterMapStationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView address, @NonNull MaterialCardView card,
      @NonNull LinearLayout cardBackground, @NonNull MaterialTextView distanceAndTime,
      @NonNull LinearLayout distanceAndTimeLinear, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.card = card;
    this.cardBackground = cardBackground;
    this.distanceAndTime = distanceAndTime;
    this.distanceAndTimeLinear = distanceAndTimeLinear;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterMapStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterMapStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view is added exactly once, by the explicit addView
    // below; calling with attachToParent true and a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_cluster_map_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterMapStationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit: any null lookup breaks out with id still holding that
    // lookup's resource id, skipping construction and reaching the throw below.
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

      id = R.id.name;
      // name is checked last, so it is reported as missing only when every earlier view was found.
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast to LinearLayout is unchecked; a different root type throws ClassCastException rather
      // than the missing-view error.
      return new ItemClusterMapStationBinding((LinearLayout) rootView, address, card, cardBackground,
          distanceAndTime, distanceAndTimeLinear, name);
    }
    // Resolves the numeric id to its resource name for the exception text, e.g. an id for
    // distance_and_time becomes a name ending in id/distance_and_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

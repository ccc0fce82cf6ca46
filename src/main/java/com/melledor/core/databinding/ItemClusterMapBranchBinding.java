/*
 * Holds typed references to the views of the item_cluster_map_branch layout. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up each required child by id and
 * either builds the holder or throws naming the first missing view. The root must be a
 * LinearLayout because bind casts it. The references are fixed at construction, and getRoot hands
 * back the root so a caller can place it in a container.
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

public final class ItemClusterMapBranchBinding implements ViewBinding {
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

  private ItemClusterMapBranchBinding(@NonNull LinearLayout rootView,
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
  public static ItemClusterMapBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params, so the root keeps whatever
    // defaults the inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterMapBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the inflater can build matching
    // layout params. Attaching is done below by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cluster_map_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterMapBranchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before checking the result, so a break leaves
    // id naming exactly the view that was not found; with several missing, the first in this order
    // is reported.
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
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemClusterMapBranchBinding((LinearLayout) rootView, address, card, cardBackground,
          distanceAndTime, distanceAndTimeLinear, name);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

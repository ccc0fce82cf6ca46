/*
 * Binds a map cluster item whose root LinearLayout holds three included layouts. Each included
 * layout gets its own binding object: a branch binding, a station binding stored as
 * itemClusterParking, and a vehicle binding. bind finds each include's root by id and passes it to
 * that nested binding's bind. Lookups and nested binds run in that order, so a failure in one
 * nested layout stops all later work.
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

public final class ItemClusterMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings are stored instead of raw views, so their children are reached through these
   * fields, for example itemClusterBranch and then its own fields.
   */
  @NonNull
  public final ItemClusterMapBranchBinding itemClusterBranch;

  @NonNull
  public final ItemClusterMapStationBinding itemClusterParking;

  @NonNull
  public final ItemClusterMapVehicleBinding itemClusterVehicle;

  /**
   * Only stores the root and the three nested bindings, all resolved beforehand by bind.
   */
  private ItemClusterMapBinding(@NonNull LinearLayout rootView,
      @NonNull ItemClusterMapBranchBinding itemClusterBranch,
      @NonNull ItemClusterMapStationBinding itemClusterParking,
      @NonNull ItemClusterMapVehicleBinding itemClusterVehicle) {
    this.rootView = rootView;
    this.itemClusterBranch = itemClusterBranch;
    this.itemClusterParking = itemClusterParking;
    this.itemClusterVehicle = itemClusterVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams. Attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cluster_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if binding fails the view remains in parent.
    return bind(root);
  }

  /**
   * Three steps, each a lookup followed by a nested bind. A missing include root throws here with
   * its id name. A missing view inside an include is reported by that nested class's bind instead.
   */
  @NonNull
  public static ItemClusterMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_cluster_branch;
      View itemClusterBranch = ViewBindings.findChildViewById(rootView, id);
      if (itemClusterBranch == null) {
        break missingId;
      }
      // The nested bind throws its own exception if its layout lacks a required view, so the
      // missing-id handling below never sees that case.
      ItemClusterMapBranchBinding binding_itemClusterBranch = ItemClusterMapBranchBinding.bind(itemClusterBranch);

      id = R.id.item_cluster_parking;
      View itemClusterParking = ViewBindings.findChildViewById(rootView, id);
      if (itemClusterParking == null) {
        break missingId;
      }
      // The include id is item_cluster_parking, but it is bound with ItemClusterMapStationBinding.
      // The field keeps that pairing.
      ItemClusterMapStationBinding binding_itemClusterParking = ItemClusterMapStationBinding.bind(itemClusterParking);

      id = R.id.item_cluster_vehicle;
      View itemClusterVehicle = ViewBindings.findChildViewById(rootView, id);
      if (itemClusterVehicle == null) {
        break missingId;
      }
      ItemClusterMapVehicleBinding binding_itemClusterVehicle = ItemClusterMapVehicleBinding.bind(itemClusterVehicle);

      // The root is cast to LinearLayout. Any other root type throws ClassCastException instead of
      // the missing-view exception.
      return new ItemClusterMapBinding((LinearLayout) rootView, binding_itemClusterBranch,
          binding_itemClusterParking, binding_itemClusterVehicle);
    }
    // id names the include root that was not found, such as item_cluster_vehicle when only the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vehicles_list_fragment layout, exposing an empty-state image and message, a
 * FrameLayout named loadingVehicles and the vehicle RecyclerView as typed fields. The inflate
 * overloads inflate the layout and route the root through bind, which checks the four children one
 * at a time in a fixed order. Because bind refuses to build a holder unless all four are present,
 * callers can use any field without null checks. The root itself is reachable through getRoot.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class VehiclesListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyVehicleListImage;

  @NonNull
  public final MaterialTextView emptyVehicleMessage;

  /**
   * Typed as a FrameLayout container rather than a single widget, so callers can toggle its
   * visibility as a group.
   */
  @NonNull
  public final FrameLayout loadingVehicles;

  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private VehiclesListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyVehicleListImage, @NonNull MaterialTextView emptyVehicleMessage,
      @NonNull FrameLayout loadingVehicles, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.emptyVehicleListImage = emptyVehicleListImage;
    this.emptyVehicleMessage = emptyVehicleMessage;
    this.loadingVehicles = loadingVehicles;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params without a double attach; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicles_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclesListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order image, message, loading container, list. If several views are
    // missing, only the first one in that order is named, because the block exits on the first
    // null.
    missingId: {
      id = R.id.empty_vehicle_list_image;
      ImageView emptyVehicleListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyVehicleListImage == null) {
        break missingId;
      }

      id = R.id.empty_vehicle_message;
      MaterialTextView emptyVehicleMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyVehicleMessage == null) {
        break missingId;
      }

      id = R.id.loading_vehicles;
      // findChildViewById searches the whole subtree under the root, so these views need not be
      // direct children of it.
      FrameLayout loadingVehicles = ViewBindings.findChildViewById(rootView, id);
      if (loadingVehicles == null) {
        break missingId;
      }

      id = R.id.vehicle_list;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; otherwise a
      // ClassCastException is thrown.
      return new VehiclesListFragmentBinding((FrameLayout) rootView, emptyVehicleListImage,
          emptyVehicleMessage, loadingVehicles, vehicleList);
    }
    // Reached only after a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the RecyclerView inside the vehicle_list_dialog layout. Both inflate
 * overloads inflate the layout and finish in bind, which is also the entry point for a root that
 * is already inflated. bind either returns a holder whose list field is non-null or throws, naming
 * the missing id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class VehicleListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView vehicleList;

  private VehicleListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root has no layout params from a parent and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vehicle_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With a single required child, the labeled block exits early only when vehicle_list is
    // absent, leaving its id in id for the error message.
    missingId: {
      id = R.id.vehicle_list;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VehicleListDialogBinding((FrameLayout) rootView, vehicleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

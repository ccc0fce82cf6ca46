/*
 * Wraps a close car dialog layout of four MaterialCheckBox reminders as a view binding. inflate
 * builds the tree and bind finds each check box by id, throwing if one is missing. Nothing here
 * reads or sets checked state; callers use the public check box fields for that.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FinishTravelCloseCarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox belongingsReminder;

  @NonNull
  public final MaterialCheckBox carKeysInsideVehicleReminder;

  @NonNull
  public final MaterialCheckBox closeVehicleReminder;

  @NonNull
  public final MaterialCheckBox vehicleParkReminder;

  private FinishTravelCloseCarDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox belongingsReminder,
      @NonNull MaterialCheckBox carKeysInsideVehicleReminder,
      @NonNull MaterialCheckBox closeVehicleReminder,
      @NonNull MaterialCheckBox vehicleParkReminder) {
    this.rootView = rootView;
    this.belongingsReminder = belongingsReminder;
    this.carKeysInsideVehicleReminder = carKeysInsideVehicleReminder;
    this.closeVehicleReminder = closeVehicleReminder;
    this.vehicleParkReminder = vehicleParkReminder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTravelCloseCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout params of the root are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishTravelCloseCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root even when attaching; attachToParent
    // set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.finish_travel_close_car_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishTravelCloseCarDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run belongings, keys, close, park; the first missing view stops the checks and is
      // the one named in the error.
      id = R.id.belongings_reminder;
      MaterialCheckBox belongingsReminder = ViewBindings.findChildViewById(rootView, id);
      if (belongingsReminder == null) {
        break missingId;
      }

      id = R.id.car_keys_inside_vehicle_reminder;
      MaterialCheckBox carKeysInsideVehicleReminder = ViewBindings.findChildViewById(rootView, id);
      if (carKeysInsideVehicleReminder == null) {
        break missingId;
      }

      id = R.id.close_vehicle_reminder;
      MaterialCheckBox closeVehicleReminder = ViewBindings.findChildViewById(rootView, id);
      if (closeVehicleReminder == null) {
        break missingId;
      }

      id = R.id.vehicle_park_reminder;
      MaterialCheckBox vehicleParkReminder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkReminder == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat without a check, so another root type throws
      // ClassCastException instead of the NullPointerException below.
      return new FinishTravelCloseCarDialogBinding((LinearLayoutCompat) rootView, belongingsReminder,
          carKeysInsideVehicleReminder, closeVehicleReminder, vehicleParkReminder);
    }
    // getResourceName gives the package:type/name form of the missing id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

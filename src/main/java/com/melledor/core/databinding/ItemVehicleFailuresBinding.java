/*
 * Holds the views of item_vehicle_failures, a RelativeLayout with an image and a text view, found
 * once by id so callers can use them without repeated lookups. inflate builds the layout and
 * passes the root to bind. bind looks up each required child and either returns a binding or
 * throws NullPointerException naming the first missing id; no data is bound here.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ItemVehicleFailuresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView failureImg;

  @NonNull
  public final TextView failureTv;

  private ItemVehicleFailuresBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView failureImg, @NonNull TextView failureTv) {
    this.rootView = rootView;
    this.failureImg = failureImg;
    this.failureTv = failureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFailuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFailuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the root still gets layout params from
    // parent, then added by hand only when asked.
    View root = inflater.inflate(R.layout.item_vehicle_failures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleFailuresBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was missing.
    missingId: {
      id = R.id.failure_img;
      ImageView failureImg = ViewBindings.findChildViewById(rootView, id);
      if (failureImg == null) {
        break missingId;
      }

      id = R.id.failure_tv;
      TextView failureTv = ViewBindings.findChildViewById(rootView, id);
      if (failureTv == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root; any other view type throws
      // ClassCastException.
      return new ItemVehicleFailuresBinding((RelativeLayout) rootView, failureImg, failureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

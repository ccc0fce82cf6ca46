/*
 * Gives typed access to the finish_travel_failures_dialog layout, whose root is itself the
 * RecyclerView. bind looks up no children: it rejects a null root, casts it, and stores it in both
 * fields.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melledor.core.R;

public final class FinishTravelFailuresDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView vehicleFailuresRecycler;

  private FinishTravelFailuresDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView vehicleFailuresRecycler) {
    this.rootView = rootView;
    this.vehicleFailuresRecycler = vehicleFailuresRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTravelFailuresDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishTravelFailuresDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.finish_travel_failures_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishTravelFailuresDialogBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so this explicit check is what keeps both fields
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of any other type fails here with a ClassCastException.
    RecyclerView vehicleFailuresRecycler = (RecyclerView) rootView;

    return new FinishTravelFailuresDialogBinding((RecyclerView) rootView,
        vehicleFailuresRecycler);
  }
}

/*
 * Holds the views of the reservation price table dialog: an accept text and a price description
 * list under a LinearLayout root. inflate builds the layout from its resource, optionally adds it
 * to a parent, and passes the root to bind. bind looks up both children by ID, accept_text first,
 * and throws a NullPointerException naming the first one not found.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

/**
 * A view binding class for the layout reservation_price_table_dialog.
 */
@SuppressWarnings("javadoc")
public final class ReservationPriceTableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final RecyclerView priceDescriptionList;

  /**
   * Private so callers get instances only from bind, with both views already checked.
   */
  private ReservationPriceTableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptText, @NonNull RecyclerView priceDescriptionList) {
    this.rootView = rootView;
    this.acceptText = acceptText;
    this.priceDescriptionList = priceDescriptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationPriceTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ReservationPriceTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.reservation_price_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the error names accept_text, since it is checked first.
   */
  @NonNull
  public static ReservationPriceTableDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.accept_text;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.price_description_list;
      RecyclerView priceDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so another root type fails with ClassCastException.
      return new ReservationPriceTableDialogBinding((LinearLayout) rootView, acceptText,
          priceDescriptionList);
    }
    // Reached only when a lookup broke out, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

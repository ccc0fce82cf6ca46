/*
 * Gives typed access to the views of the finish_travel_dialog layout, so callers reach each view
 * through a field instead of searching for it. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id and builds the binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. The root
 * must be a LinearLayout because bind casts it, and getRoot returns that same root for use as the
 * dialog content.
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
import com.google.android.material.button.MaterialButton;

public final class FinishTravelDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the child fields it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout discountSummary;

  @NonNull
  public final LinearLayout discountTotalReservation;

  @NonNull
  public final TextView finishRental1;

  @NonNull
  public final TextView finishRental2;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout finishTravelDialog;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final TextView rentalSummaryTextView;

  @NonNull
  public final TextView rentalTimeTextView;

  @NonNull
  public final TextView travelDiscountTextView;

  @NonNull
  public final TextView travelDiscountTotalReservationTextView;

  @NonNull
  public final TextView travelDiscountTotalReservationValueTextView;

  @NonNull
  public final TextView travelDiscountValueTextView;

  @NonNull
  public final TextView travelPriceTextView;

  @NonNull
  public final TextView travelPriceValueTextView;

  @NonNull
  public final TextView travelTimeTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FinishTravelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout discountSummary,
      @NonNull LinearLayout discountTotalReservation, @NonNull TextView finishRental1,
      @NonNull TextView finishRental2, @NonNull LinearLayout finishTravelDialog,
      @NonNull RecyclerView paymentsRecyclerView, @NonNull TextView rentalSummaryTextView,
      @NonNull TextView rentalTimeTextView, @NonNull TextView travelDiscountTextView,
      @NonNull TextView travelDiscountTotalReservationTextView,
      @NonNull TextView travelDiscountTotalReservationValueTextView,
      @NonNull TextView travelDiscountValueTextView, @NonNull TextView travelPriceTextView,
      @NonNull TextView travelPriceValueTextView, @NonNull TextView travelTimeTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.discountSummary = discountSummary;
    this.discountTotalReservation = discountTotalReservation;
    this.finishRental1 = finishRental1;
    this.finishRental2 = finishRental2;
    this.finishTravelDialog = finishTravelDialog;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.rentalSummaryTextView = rentalSummaryTextView;
    this.rentalTimeTextView = rentalTimeTextView;
    this.travelDiscountTextView = travelDiscountTextView;
    this.travelDiscountTotalReservationTextView = travelDiscountTotalReservationTextView;
    this.travelDiscountTotalReservationValueTextView = travelDiscountTotalReservationValueTextView;
    this.travelDiscountValueTextView = travelDiscountValueTextView;
    this.travelPriceTextView = travelPriceTextView;
    this.travelPriceValueTextView = travelPriceValueTextView;
    this.travelTimeTextView = travelTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTravelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishTravelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // LayoutParams; inflating with attachToRoot true would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.finish_travel_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishTravelDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.close_button;
      // Lookups run in this fixed order, and the first miss ends the search. For example, if
      // close_button and finish_rental_2 are both absent, the error names only close_button.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.discount_summary;
      LinearLayout discountSummary = ViewBindings.findChildViewById(rootView, id);
      if (discountSummary == null) {
        break missingId;
      }

      id = R.id.discount_total_reservation;
      LinearLayout discountTotalReservation = ViewBindings.findChildViewById(rootView, id);
      if (discountTotalReservation == null) {
        break missingId;
      }

      id = R.id.finish_rental_1;
      TextView finishRental1 = ViewBindings.findChildViewById(rootView, id);
      if (finishRental1 == null) {
        break missingId;
      }

      id = R.id.finish_rental_2;
      TextView finishRental2 = ViewBindings.findChildViewById(rootView, id);
      if (finishRental2 == null) {
        break missingId;
      }

      // The root is this view itself, so there is no lookup for it; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout finishTravelDialog = (LinearLayout) rootView;

      id = R.id.payments_recycler_view;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rental_summary_text_view;
      TextView rentalSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (rentalSummaryTextView == null) {
        break missingId;
      }

      id = R.id.rental_time_text_view;
      TextView rentalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rentalTimeTextView == null) {
        break missingId;
      }

      id = R.id.travel_discount_text_view;
      TextView travelDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelDiscountTextView == null) {
        break missingId;
      }

      id = R.id.travel_discount_total_reservation_text_view;
      TextView travelDiscountTotalReservationTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelDiscountTotalReservationTextView == null) {
        break missingId;
      }

      id = R.id.travel_discount_total_reservation_value_text_view;
      TextView travelDiscountTotalReservationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelDiscountTotalReservationValueTextView == null) {
        break missingId;
      }

      id = R.id.travel_discount_value_text_view;
      TextView travelDiscountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelDiscountValueTextView == null) {
        break missingId;
      }

      id = R.id.travel_price_text_view;
      TextView travelPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelPriceTextView == null) {
        break missingId;
      }

      id = R.id.travel_price_value_text_view;
      TextView travelPriceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelPriceValueTextView == null) {
        break missingId;
      }

      id = R.id.travel_time_text_view;
      TextView travelTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeTextView == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as finishTravelDialog.
      return new FinishTravelDialogBinding((LinearLayout) rootView, closeButton, discountSummary,
          discountTotalReservation, finishRental1, finishRental2, finishTravelDialog,
          paymentsRecyclerView, rentalSummaryTextView, rentalTimeTextView, travelDiscountTextView,
          travelDiscountTotalReservationTextView, travelDiscountTotalReservationValueTextView,
          travelDiscountValueTextView, travelPriceTextView, travelPriceValueTextView,
          travelTimeTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

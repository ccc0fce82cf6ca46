/*
 * Wraps the payment methods screen layout, a CoordinatorLayout root, with typed references to its
 * eight required children. These are the title, add button, empty-list message and image, progress
 * bar, info button, method list and toolbar. inflate loads the layout unattached, optionally adds
 * it to the parent, and delegates to bind. bind looks up each child by ID and either builds the
 * wrapper or throws naming the first ID it could not find.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentMethodsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ComposeView addNewPaymentButton;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final ImageView emptyPlacesListImage;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final ImageButton infoPayments;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final MaterialToolbar toolbarPayments;

  /**
   * Private, so every instance comes from bind after all eight lookups succeeded.
   */
  private PaymentMethodsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull ComposeView addNewPaymentButton,
      @NonNull LinearLayout emptyListMessage, @NonNull ImageView emptyPlacesListImage,
      @NonNull ProgressBar indeterminateBar, @NonNull ImageButton infoPayments,
      @NonNull RecyclerView paymentMethodsList, @NonNull MaterialToolbar toolbarPayments) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.addNewPaymentButton = addNewPaymentButton;
    this.emptyListMessage = emptyListMessage;
    this.emptyPlacesListImage = emptyPlacesListImage;
    this.indeterminateBar = indeterminateBar;
    this.infoPayments = infoPayments;
    this.paymentMethodsList = paymentMethodsList;
    this.toolbarPayments = toolbarPayments;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout itself. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_methods_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing ID there. The eight
    // views are checked in the order of the fields, and a missing later view is only reported once
    // the earlier ones exist.
    missingId: {
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.add_new_payment_button;
      ComposeView addNewPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentButton == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      LinearLayout emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.empty_places_list_image;
      ImageView emptyPlacesListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlacesListImage == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.info_payments;
      ImageButton infoPayments = ViewBindings.findChildViewById(rootView, id);
      if (infoPayments == null) {
        break missingId;
      }

      id = R.id.payment_methods_list;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      MaterialToolbar toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout, and a different root type
      // throws ClassCastException.
      return new PaymentMethodsActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
          addNewPaymentButton, emptyListMessage, emptyPlacesListImage, indeterminateBar,
          infoPayments, paymentMethodsList, toolbarPayments);
    }
    // The resource name of the first missing ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

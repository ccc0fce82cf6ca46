/*
 * Wraps the payment method selector layout with typed references to its list, pager, dot
 * indicator, progress animation and error text under a FrameLayout root. inflate loads the layout
 * without attaching it, optionally adds it to the parent, and hands it to bind. bind looks up each
 * required child by ID, then either builds the wrapper or throws naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentMethodSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final TabLayout paymentsPagerDotsIndicator;

  @NonNull
  public final ViewPager2 paymentsViewPager;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialTextView userPaymentsErrorMessage;

  /**
   * Private, so instances come only from bind, which checks every field for null before calling
   * it.
   */
  private PaymentMethodSelectorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView paymentMethodsRecyclerView,
      @NonNull TabLayout paymentsPagerDotsIndicator, @NonNull ViewPager2 paymentsViewPager,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView userPaymentsErrorMessage) {
    this.rootView = rootView;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.paymentsPagerDotsIndicator = paymentsPagerDotsIndicator;
    this.paymentsViewPager = paymentsViewPager;
    this.progress = progress;
    this.userPaymentsErrorMessage = userPaymentsErrorMessage;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view itself is returned rather than the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.payment_method_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSelectorFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that failed. Lookups run
    // in field order, and the first failure ends the search.
    missingId: {
      id = R.id.payment_methods_recycler_view;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.payments_pager_dots_indicator;
      TabLayout paymentsPagerDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentsPagerDotsIndicator == null) {
        break missingId;
      }

      id = R.id.payments_view_pager;
      ViewPager2 paymentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_payments_error_message;
      MaterialTextView userPaymentsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (userPaymentsErrorMessage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new PaymentMethodSelectorFragmentBinding((FrameLayout) rootView,
          paymentMethodsRecyclerView, paymentsPagerDotsIndicator, paymentsViewPager, progress,
          userPaymentsErrorMessage);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the binding type for the rental payments layout: public final references to its views
 * and to two included divider bindings, all assigned once in the constructor. Its static factories
 * either inflate rental_payments_fragment or attach to a view that is already inflated. The class
 * is abstract, so instances come only from inflateInternal or bind, which return a subtype.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RentalPaymentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discountRow;

  /**
   * dividerBottom and dividerTop are included-layout bindings, not views; their own views are
   * reached through them.
   */
  @NonNull
  public final DividerHorizontalBinding dividerBottom;

  @NonNull
  public final DividerHorizontalBinding dividerTop;

  @NonNull
  public final FrameLayout downloadRentalDocument;

  @NonNull
  public final ComposeView downloadRentalDocumentButton;

  @NonNull
  public final LottieAnimationView downloadRentalDocumentProgress;

  @NonNull
  public final MaterialCardView paymentsCard;

  @NonNull
  public final TableLayout paymentsTable;

  @NonNull
  public final MaterialTextView paymentsTitle;

  @NonNull
  public final MaterialTextView rentalNoPayments;

  @NonNull
  public final MaterialTextView rentalPaymentBilling;

  @NonNull
  public final MaterialTextView rentalPaymentConcept;

  @NonNull
  public final MaterialTextView rentalPaymentDate;

  @NonNull
  public final MaterialTextView rentalPaymentImport;

  @NonNull
  public final MaterialTextView rentalTotalDiscount;

  @NonNull
  public final MaterialTextView rentalTotalPaid;

  @NonNull
  public final MaterialTextView totalDiscount;

  @NonNull
  public final MaterialTextView totalPayment;

  protected RentalPaymentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout discountRow, DividerHorizontalBinding dividerBottom,
      DividerHorizontalBinding dividerTop, FrameLayout downloadRentalDocument,
      ComposeView downloadRentalDocumentButton,
      LottieAnimationView downloadRentalDocumentProgress, MaterialCardView paymentsCard,
      TableLayout paymentsTable, MaterialTextView paymentsTitle, MaterialTextView rentalNoPayments,
      MaterialTextView rentalPaymentBilling, MaterialTextView rentalPaymentConcept,
      MaterialTextView rentalPaymentDate, MaterialTextView rentalPaymentImport,
      MaterialTextView rentalTotalDiscount, MaterialTextView rentalTotalPaid,
      MaterialTextView totalDiscount, MaterialTextView totalPayment) {
    // _localFieldCount tells the superclass how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountRow = discountRow;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.downloadRentalDocument = downloadRentalDocument;
    this.downloadRentalDocumentButton = downloadRentalDocumentButton;
    this.downloadRentalDocumentProgress = downloadRentalDocumentProgress;
    this.paymentsCard = paymentsCard;
    this.paymentsTable = paymentsTable;
    this.paymentsTitle = paymentsTitle;
    this.rentalNoPayments = rentalNoPayments;
    this.rentalPaymentBilling = rentalPaymentBilling;
    this.rentalPaymentConcept = rentalPaymentConcept;
    this.rentalPaymentDate = rentalPaymentDate;
    this.rentalPaymentImport = rentalPaymentImport;
    this.rentalTotalDiscount = rentalTotalDiscount;
    this.rentalTotalPaid = rentalTotalPaid;
    this.totalDiscount = totalDiscount;
    this.totalPayment = totalPayment;
  }

  @NonNull
  public static RentalPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<RentalPaymentsFragmentBinding>inflateInternal(inflater, R.layout.rental_payments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RentalPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout parameters written on the root
    // element are not applied.
    return ViewDataBinding.<RentalPaymentsFragmentBinding>inflateInternal(inflater, R.layout.rental_payments_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated from rental_payments_fragment, using the default
   * component.
   */
  public static RentalPaymentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalPaymentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RentalPaymentsFragmentBinding)bind(component, view, R.layout.rental_payments_fragment);
  }
}

/*
 * Exposes the views of the pay_reservation_detail_fragment layout, from price text fields and
 * payment loaders to the terms checkbox and payment-methods container, plus one bindable
 * reservationPrice property. The views arrive through the protected constructor, while the factory
 * methods all hand this layout id and a binding component to ViewDataBinding's static helpers. The
 * price is read through getReservationPrice from a protected field, and writing it is left to a
 * concrete subclass because the setter is abstract.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class PayReservationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewPaymentButton;

  @NonNull
  public final ComposeView createReservationButton;

  @NonNull
  public final LottieAnimationView createReservationProgress;

  @NonNull
  public final MaterialTextView discontReservation;

  @NonNull
  public final LinearLayout discontRow;

  @NonNull
  public final MaterialTextView franchisePrice;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout importToPayLayout;

  @NonNull
  public final LinearProgressIndicator loaderTablePayments;

  @NonNull
  public final LinearProgressIndicator loaderTotalPayments;

  @NonNull
  public final MaterialTextView noMethodsTextView;

  @NonNull
  public final MaterialTextView paymentMethodSubtitle;

  @NonNull
  public final FragmentContainerView paymentMethodsFragmentContainer;

  @NonNull
  public final LinearLayout paymentMethodsHeader;

  @NonNull
  public final MaterialTextView priceExtras;

  @NonNull
  public final MaterialTextView priceReservation;

  @NonNull
  public final MaterialTextView priceServices;

  @NonNull
  public final TableLayout tablePayments;

  @NonNull
  public final MaterialCheckBox termsAndConditionsCheckBox;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final MaterialTextView totalPrice;

  @NonNull
  public final MaterialTextView totalPriceToPay;

  /**
   * Protected so the subclass implementing setReservationPrice can store into it; the Bindable
   * marker registers reservationPrice as a bindable property with the data-binding library.
   */
  @Bindable
  protected ResponseReservationPriceAfterCreation mReservationPrice;

  /**
   * After the three base arguments, the parameters follow the field order exactly, so a reordering
   * here must be mirrored in every caller.
   */
  protected PayReservationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addNewPaymentButton,
      ComposeView createReservationButton, LottieAnimationView createReservationProgress,
      MaterialTextView discontReservation, LinearLayout discontRow,
      MaterialTextView franchisePrice, ImageView imageView6, LinearLayout importToPayLayout,
      LinearProgressIndicator loaderTablePayments,
      LinearProgressIndicator loaderTotalPayments, MaterialTextView noMethodsTextView,
      MaterialTextView paymentMethodSubtitle,
      FragmentContainerView paymentMethodsFragmentContainer, LinearLayout paymentMethodsHeader,
      MaterialTextView priceExtras, MaterialTextView priceReservation,
      MaterialTextView priceServices, TableLayout tablePayments,
      MaterialCheckBox termsAndConditionsCheckBox, TextView termsAndConditionsTextView,
      MaterialTextView totalPrice, MaterialTextView totalPriceToPay) {
    // Only the view references are kept by this class; the component, root and local field count
    // belong to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPaymentButton = addNewPaymentButton;
    this.createReservationButton = createReservationButton;
    this.createReservationProgress = createReservationProgress;
    this.discontReservation = discontReservation;
    this.discontRow = discontRow;
    this.franchisePrice = franchisePrice;
    this.imageView6 = imageView6;
    this.importToPayLayout = importToPayLayout;
    this.loaderTablePayments = loaderTablePayments;
    this.loaderTotalPayments = loaderTotalPayments;
    this.noMethodsTextView = noMethodsTextView;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodsFragmentContainer = paymentMethodsFragmentContainer;
    this.paymentMethodsHeader = paymentMethodsHeader;
    this.priceExtras = priceExtras;
    this.priceReservation = priceReservation;
    this.priceServices = priceServices;
    this.tablePayments = tablePayments;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.totalPrice = totalPrice;
    this.totalPriceToPay = totalPriceToPay;
  }

  /**
   * Abstract, so the write side of reservationPrice lives in a concrete subclass; the parameter is
   * annotated Nullable, so null is an accepted argument.
   */
  public abstract void setReservationPrice(
      @Nullable ResponseReservationPriceAfterCreation reservationPrice);

  @Nullable
  public ResponseReservationPriceAfterCreation getReservationPrice() {
    // Returns the field as stored; it is null when nothing has assigned it.
    return mReservationPrice;
  }

  @NonNull
  public static PayReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in DataBindingUtil's default component for the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library call inflates this layout into root when attachToRoot is true and returns the
    // typed binding.
    return ViewDataBinding.<PayReservationDetailFragmentBinding>inflateInternal(inflater, R.layout.pay_reservation_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent; the component again defaults to DataBindingUtil's.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root fixed to null and attachToRoot to false, so the view comes back detached.
    return ViewDataBinding.<PayReservationDetailFragmentBinding>inflateInternal(inflater, R.layout.pay_reservation_detail_fragment, null, false, component);
  }

  @NonNull
  public static PayReservationDetailFragmentBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Nullable
  @Deprecated
  public static PayReservationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this abstract type and may be null, as the Nullable
    // annotation says, unlike the NonNull one-argument form.
    return (PayReservationDetailFragmentBinding)bind(component, view, R.layout.pay_reservation_detail_fragment);
  }
}

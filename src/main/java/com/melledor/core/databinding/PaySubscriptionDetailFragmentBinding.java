/*
 * Declares the views and the single bindable variable of the pay_subscription_detail_fragment
 * layout, and leaves applying that variable to a concrete subclass. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the view references handed to it. setReservationPrice is abstract, and getReservationPrice reads
 * back the protected field mReservationPrice.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Callers reach each view through a public final field, with no lookups. Each field is marked
 * NonNull and is assigned exactly once, in the constructor.
 */
public abstract class PaySubscriptionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewPaymentButton;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * A ComposeView, so the button's content is supplied through Compose rather than as a classic
   * widget.
   */
  @NonNull
  public final ComposeView createReservationButton;

  @NonNull
  public final LottieAnimationView createReservationProgress;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView discontReservation;

  /**
   * Container row for the discount, kept apart from discontReservation so the whole row can be
   * shown or hidden.
   */
  @NonNull
  public final LinearLayout discontRow;

  @NonNull
  public final MaterialTextView explanationPrice;

  @NonNull
  public final MaterialTextView extraServiceOnlyPrice;

  @NonNull
  public final MaterialTextView extraServiceOnlyPriceValue;

  @NonNull
  public final MaterialTextView franchisePrice;

  @NonNull
  public final MaterialTextView franchisePriceValue;

  @NonNull
  public final ImageView imageView6;

  /**
   * Several progress indicators sit beside the price fields, so loading can be shown per section
   * rather than for the whole screen.
   */
  @NonNull
  public final LinearProgressIndicator loaderDateSubscription;

  @NonNull
  public final LinearProgressIndicator loaderExtraServiceOnly;

  @NonNull
  public final LinearProgressIndicator loaderTablePayments;

  @NonNull
  public final LinearProgressIndicator loaderTotalPayments;

  @NonNull
  public final MaterialTextView noMethodsTextView;

  @NonNull
  public final MaterialCardView noPaymentsCard;

  @NonNull
  public final MaterialTextView paymentMethodSubtitle;

  @NonNull
  public final FragmentContainerView paymentMethodsFragmentContainer;

  @NonNull
  public final LinearLayout paymentMethodsHeader;

  @NonNull
  public final MaterialTextView priceExtras;

  @NonNull
  public final MaterialTextView priceExtrasValue;

  @NonNull
  public final MaterialTextView priceSubscriptionBase;

  @NonNull
  public final MaterialTextView priceSubscriptionKm;

  @NonNull
  public final MaterialTextView priceValueSubscriptionBase;

  @NonNull
  public final MaterialTextView priceValueSubscriptionKm;

  @NonNull
  public final TableLayout tablePayments;

  @NonNull
  public final MaterialCheckBox termsAndConditionsCheckBox;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView totalExtraServiceOnlyPrice;

  @NonNull
  public final MaterialTextView totalExtraServiceOnlyPriceValue;

  @NonNull
  public final LinearProgressIndicator totalLoaderExtraServiceOnly;

  @NonNull
  public final MaterialTextView totalPrice;

  @NonNull
  public final MaterialTextView totalPriceValue;

  /**
   * Marked Bindable, so changes to the reservation price can be announced to listeners; it is
   * protected so the subclass can write it directly.
   */
  @Bindable
  protected ResponseReservationPriceAfterCreation mReservationPrice;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable fields the subclass
   * may track. Every view argument is stored as given, with no null checks here.
   */
  protected PaySubscriptionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addNewPaymentButton,
      FloatingActionButton backButton, ComposeView createReservationButton,
      LottieAnimationView createReservationProgress, MaterialTextView date,
      MaterialTextView discontReservation, LinearLayout discontRow,
      MaterialTextView explanationPrice, MaterialTextView extraServiceOnlyPrice,
      MaterialTextView extraServiceOnlyPriceValue, MaterialTextView franchisePrice,
      MaterialTextView franchisePriceValue, ImageView imageView6,
      LinearProgressIndicator loaderDateSubscription,
      LinearProgressIndicator loaderExtraServiceOnly, LinearProgressIndicator loaderTablePayments,
      LinearProgressIndicator loaderTotalPayments, MaterialTextView noMethodsTextView,
      MaterialCardView noPaymentsCard, MaterialTextView paymentMethodSubtitle,
      FragmentContainerView paymentMethodsFragmentContainer, LinearLayout paymentMethodsHeader,
      MaterialTextView priceExtras, MaterialTextView priceExtrasValue,
      MaterialTextView priceSubscriptionBase, MaterialTextView priceSubscriptionKm,
      MaterialTextView priceValueSubscriptionBase, MaterialTextView priceValueSubscriptionKm,
      TableLayout tablePayments, MaterialCheckBox termsAndConditionsCheckBox,
      TextView termsAndConditionsTextView, MaterialTextView title,
      MaterialTextView totalExtraServiceOnlyPrice,
      MaterialTextView totalExtraServiceOnlyPriceValue,
      LinearProgressIndicator totalLoaderExtraServiceOnly, MaterialTextView totalPrice,
      MaterialTextView totalPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPaymentButton = addNewPaymentButton;
    this.backButton = backButton;
    this.createReservationButton = createReservationButton;
    this.createReservationProgress = createReservationProgress;
    this.date = date;
    this.discontReservation = discontReservation;
    this.discontRow = discontRow;
    this.explanationPrice = explanationPrice;
    this.extraServiceOnlyPrice = extraServiceOnlyPrice;
    this.extraServiceOnlyPriceValue = extraServiceOnlyPriceValue;
    this.franchisePrice = franchisePrice;
    this.franchisePriceValue = franchisePriceValue;
    this.imageView6 = imageView6;
    this.loaderDateSubscription = loaderDateSubscription;
    this.loaderExtraServiceOnly = loaderExtraServiceOnly;
    this.loaderTablePayments = loaderTablePayments;
    this.loaderTotalPayments = loaderTotalPayments;
    this.noMethodsTextView = noMethodsTextView;
    this.noPaymentsCard = noPaymentsCard;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodsFragmentContainer = paymentMethodsFragmentContainer;
    this.paymentMethodsHeader = paymentMethodsHeader;
    this.priceExtras = priceExtras;
    this.priceExtrasValue = priceExtrasValue;
    this.priceSubscriptionBase = priceSubscriptionBase;
    this.priceSubscriptionKm = priceSubscriptionKm;
    this.priceValueSubscriptionBase = priceValueSubscriptionBase;
    this.priceValueSubscriptionKm = priceValueSubscriptionKm;
    this.tablePayments = tablePayments;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.title = title;
    this.totalExtraServiceOnlyPrice = totalExtraServiceOnlyPrice;
    this.totalExtraServiceOnlyPriceValue = totalExtraServiceOnlyPriceValue;
    this.totalLoaderExtraServiceOnly = totalLoaderExtraServiceOnly;
    this.totalPrice = totalPrice;
    this.totalPriceValue = totalPriceValue;
  }

  /**
   * Abstract, so how a new price reaches the views is decided by the subclass.
   */
  public abstract void setReservationPrice(
      @Nullable ResponseReservationPriceAfterCreation reservationPrice);

  /**
   * Returns whatever was last assigned to mReservationPrice, or null if nothing was ever assigned.
   */
  @Nullable
  public ResponseReservationPriceAfterCreation getReservationPrice() {
    return mReservationPrice;
  }

  /**
   * Delegates to the four-argument form, using the component set as default on DataBindingUtil.
   */
  @NonNull
  public static PaySubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates pay_subscription_detail_fragment and
   * returns its binding, attaching the view to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static PaySubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaySubscriptionDetailFragmentBinding>inflateInternal(inflater, R.layout.pay_subscription_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached; the default component is used.
   */
  @NonNull
  public static PaySubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with an explicit component, but the parent is fixed to null and
   * attaching to false.
   */
  @NonNull
  @Deprecated
  public static PaySubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaySubscriptionDetailFragmentBinding>inflateInternal(inflater, R.layout.pay_subscription_detail_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static PaySubscriptionDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The general bind result, looked up for the pay_subscription_detail_fragment layout, is cast to
   * this type before it is returned.
   */
  @Deprecated
  public static PaySubscriptionDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaySubscriptionDetailFragmentBinding)bind(component, view, R.layout.pay_subscription_detail_fragment);
  }
}

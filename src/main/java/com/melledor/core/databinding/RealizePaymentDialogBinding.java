/*
 * Abstract data-binding base for the payment dialog layout, with public final references to its 20
 * child views: titles, amount rows, a payment-method card, buttons, progress indicators and a
 * fragment container. A concrete subclass resolves these views and passes them in through the
 * protected constructor. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the binding registered for that layout. Overloads without a
 * component argument use DataBindingUtil's default component; the overloads that take one are
 * marked deprecated.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class RealizePaymentDialogBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewPaymentButton;

  @NonNull
  public final LinearLayout discountPayLayout;

  @NonNull
  public final MaterialTextView discountPayTitle;

  @NonNull
  public final LinearLayout importOfPayLayout;

  @NonNull
  public final MaterialTextView importOfPayTitle;

  @NonNull
  public final LinearLayout importToPayLayout;

  @NonNull
  public final MaterialTextView importToPayTitle;

  @NonNull
  public final MaterialTextView noMethodsTextView;

  @NonNull
  public final MaterialTextView paymentMethodSubtitle;

  @NonNull
  public final LinearLayout paymentMethodsHeader;

  @NonNull
  public final MaterialCardView paymentsMethodCard;

  @NonNull
  public final LinearLayout paymentsTable;

  @NonNull
  public final MaterialTextView priceAmount;

  @NonNull
  public final MaterialTextView priceDiscountAmount;

  @NonNull
  public final MaterialTextView priceOfPayAmount;

  @NonNull
  public final LinearProgressIndicator progressPaymentData;

  @NonNull
  public final MaterialButton realizePaymentButton;

  @NonNull
  public final FragmentContainerView realizePaymentMethods;

  @NonNull
  public final LottieAnimationView realizePaymentProgress;

  @NonNull
  public final MaterialTextView realizePaymentTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Nine parameters are MaterialTextView and five are LinearLayout, so passing two same-typed
   * views in the wrong order still compiles but wires the wrong view to a field.
   */
  protected RealizePaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewPaymentButton, LinearLayout discountPayLayout,
      MaterialTextView discountPayTitle, LinearLayout importOfPayLayout,
      MaterialTextView importOfPayTitle, LinearLayout importToPayLayout,
      MaterialTextView importToPayTitle, MaterialTextView noMethodsTextView,
      MaterialTextView paymentMethodSubtitle, LinearLayout paymentMethodsHeader,
      MaterialCardView paymentsMethodCard, LinearLayout paymentsTable,
      MaterialTextView priceAmount, MaterialTextView priceDiscountAmount,
      MaterialTextView priceOfPayAmount, LinearProgressIndicator progressPaymentData,
      MaterialButton realizePaymentButton, FragmentContainerView realizePaymentMethods,
      LottieAnimationView realizePaymentProgress, MaterialTextView realizePaymentTitle) {
    // _localFieldCount is the number of observable fields the superclass tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPaymentButton = addNewPaymentButton;
    this.discountPayLayout = discountPayLayout;
    this.discountPayTitle = discountPayTitle;
    this.importOfPayLayout = importOfPayLayout;
    this.importOfPayTitle = importOfPayTitle;
    this.importToPayLayout = importToPayLayout;
    this.importToPayTitle = importToPayTitle;
    this.noMethodsTextView = noMethodsTextView;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodsHeader = paymentMethodsHeader;
    this.paymentsMethodCard = paymentsMethodCard;
    this.paymentsTable = paymentsTable;
    this.priceAmount = priceAmount;
    this.priceDiscountAmount = priceDiscountAmount;
    this.priceOfPayAmount = priceOfPayAmount;
    this.progressPaymentData = progressPaymentData;
    this.realizePaymentButton = realizePaymentButton;
    this.realizePaymentMethods = realizePaymentMethods;
    this.realizePaymentProgress = realizePaymentProgress;
    this.realizePaymentTitle = realizePaymentTitle;
  }

  @NonNull
  public static RealizePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.getDefaultComponent() and may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealizePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates realize_payment_dialog under root, attaching only if attachToRoot
    // is true, and returns the binding created for it, typed through the generic argument.
    return ViewDataBinding.<RealizePaymentDialogBinding>inflateInternal(inflater, R.layout.realize_payment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RealizePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealizePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and never attaches, so the caller must place the returned root
    // in a hierarchy.
    return ViewDataBinding.<RealizePaymentDialogBinding>inflateInternal(inflater, R.layout.realize_payment_dialog, null, false, component);
  }

  @NonNull
  public static RealizePaymentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealizePaymentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns for this layout id is a
    // RealizePaymentDialogBinding.
    return (RealizePaymentDialogBinding)bind(component, view, R.layout.realize_payment_dialog);
  }
}

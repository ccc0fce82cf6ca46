/*
 * Declares the data-binding type for the item_my_payment layout. It exposes the card view and the
 * ComposeView, holds the payment and the owner's time zone as bindable variables, and leaves their
 * setters to a subclass. The static inflate and bind overloads fill in the default component when
 * none is given and then all use the item_my_payment layout id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Payment;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemMyPaymentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardviewPayment;

  @NonNull
  public final ComposeView myPaymentItemCompose;

  @Bindable
  protected Payment mPayment;

  @Bindable
  protected String mPaymentOwnerTimeZone;

  /**
   * Views arrive already located, and the local field count is passed on unchanged to
   * ViewDataBinding.
   */
  protected ItemMyPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardviewPayment, ComposeView myPaymentItemCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewPayment = cardviewPayment;
    this.myPaymentItemCompose = myPaymentItemCompose;
  }

  public abstract void setPayment(@Nullable Payment payment);

  @Nullable
  public Payment getPayment() {
    return mPayment;
  }

  public abstract void setPaymentOwnerTimeZone(@Nullable String paymentOwnerTimeZone);

  @Nullable
  public String getPaymentOwnerTimeZone() {
    return mPaymentOwnerTimeZone;
  }

  @NonNull
  public static ItemMyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the deprecated overload that
    // takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPaymentBinding>inflateInternal(inflater, R.layout.item_my_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the caller has to add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemMyPaymentBinding>inflateInternal(inflater, R.layout.item_my_payment, null, false, component);
  }

  @NonNull
  public static ItemMyPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to an ItemMyPaymentBinding subtype.
    return (ItemMyPaymentBinding)bind(component, view, R.layout.item_my_payment);
  }
}

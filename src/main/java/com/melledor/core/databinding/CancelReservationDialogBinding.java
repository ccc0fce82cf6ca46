/*
 * Declares the views of the cancel reservation dialog layout and a bindable Price refund, and
 * gives static ways to obtain a binding. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with layout cancel_reservation_dialog, and each bind variant
 * ends in ViewDataBinding.bind on a view that is already inflated. Variants without a component
 * use the default component from DataBindingUtil. A subclass must supply setRefund, which decides
 * what storing a refund does to the views.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Price;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CancelReservationDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView adviceTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialTextView messageTextView1;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView refundTextView;

  /**
   * Holds the current refund, which getRefund returns as it is; it stays null until a subclass
   * stores a value.
   */
  @Bindable
  protected Price mRefund;

  /**
   * Receives views that are already found in the layout; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected CancelReservationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView adviceTextView, ImageView iconImageView, MaterialTextView messageTextView1,
      MaterialButton negativeButton, MaterialButton positiveButton, MaterialTextView refundTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceTextView = adviceTextView;
    this.iconImageView = iconImageView;
    this.messageTextView1 = messageTextView1;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.refundTextView = refundTextView;
  }

  public abstract void setRefund(@Nullable Price refund);

  @Nullable
  public Price getRefund() {
    return mRefund;
  }

  @NonNull
  public static CancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated dialog is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancelReservationDialogBinding>inflateInternal(inflater, R.layout.cancel_reservation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancelReservationDialogBinding>inflateInternal(inflater, R.layout.cancel_reservation_dialog, null, false, component);
  }

  public static CancelReservationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelReservationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a cancel_reservation_dialog layout.
    return (CancelReservationDialogBinding)bind(component, view, R.layout.cancel_reservation_dialog);
  }
}

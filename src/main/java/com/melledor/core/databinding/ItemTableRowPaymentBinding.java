/*
 * Gives typed access to the views of the item_table_row_payment layout and declares one bindable
 * variable, payment. setPayment is left abstract for a concrete subclass, while getPayment returns
 * the protected field that subclass writes. The inflate and bind factories end in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_table_row_payment. The overloads
 * without a component use the default one.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Payment;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTableRowPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton downloadPaymentReceiptButton;

  @NonNull
  public final CircularProgressIndicator downloadPaymentReceiptProgress;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final MaterialTextView paymentConceptTable;

  /**
   * Null until a payment is set; the subclass treats a null payment as a zero date and no concept.
   */
  @Bindable
  protected Payment mPayment;

  /**
   * The subclass passes 0 for _localFieldCount, as this layout observes no nested binding or
   * observable field.
   */
  protected ItemTableRowPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton downloadPaymentReceiptButton,
      CircularProgressIndicator downloadPaymentReceiptProgress, ImageView iconWarning,
      MaterialTextView paymentConceptTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadPaymentReceiptButton = downloadPaymentReceiptButton;
    this.downloadPaymentReceiptProgress = downloadPaymentReceiptProgress;
    this.iconWarning = iconWarning;
    this.paymentConceptTable = paymentConceptTable;
  }

  /**
   * Implementations store the value so that getPayment returns it, and schedule the row's views to
   * be rebound.
   */
  public abstract void setPayment(@Nullable Payment Payment);

  @Nullable
  public Payment getPayment() {
    return mPayment;
  }

  @NonNull
  public static ItemTableRowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableRowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root without attaching still lets the inflated row take its layout params
    // from that root.
    return ViewDataBinding.<ItemTableRowPaymentBinding>inflateInternal(inflater, R.layout.item_table_row_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableRowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableRowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTableRowPaymentBinding>inflateInternal(inflater, R.layout.item_table_row_payment, null, false, component);
  }

  public static ItemTableRowPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableRowPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ItemTableRowPaymentBinding)bind(component, view, R.layout.item_table_row_payment);
  }
}

/*
 * Copies three values from the bound Payment into text views whenever the payment changes.
 * setPayment sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the mask under a lock; if either bit is set, it reads the date and concept and hands
 * them, with the payment itself, to binding adapters. There are no included layouts or observed
 * fields, so onFieldChange never reports a change.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Payment;

public class ItemTableRowPaymentBindingImpl extends ItemTableRowPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Seven binding slots cover the root, the three bound text
    // views at 1 to 3, and the id-only views at 4 to 6.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_warning, 4);
    sViewsWithIds.put(R.id.download_payment_receipt_progress, 5);
    sViewsWithIds.put(R.id.download_payment_receipt_button, 6);
  }
  // views
  @NonNull
  private final android.widget.TableRow mboundView0;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView3;

  public ItemTableRowPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemTableRowPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange below has no cases.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[6]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.TableRow) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.paymentConceptTable.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind. It replaces the mask, so the initial all-ones value is
        // overwritten here during construction.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.payment is recognised. Any other id returns false, and a non-Payment value throws
    // ClassCastException.
    if (BR.payment == variableId) {
      setPayment((Payment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayment(@Nullable Payment Payment) {
    this.mPayment = Payment;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.payment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melledor.core.models.Payment payment = mPayment;
    long paymentDate = 0L;
    java.lang.String paymentConcept = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null payment the defaults remain: the date is 0L and the concept is null.
                if (payment != null) {
                    // read payment.date
                    paymentDate = payment.getDate();
                    // read payment.concept
                    paymentConcept = payment.getConcept();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: setPayment(p) leaves the local mask at 0x1, and 0x1 & 0x3 is nonzero, so all
        // three views are rewritten from p. The amount adapter receives the whole payment, null
        // included.
        com.melledor.core.databinding.BindingAdaptersKt.bindDateLong(this.mboundView2, paymentDate);
        com.melledor.core.databinding.BindingAdaptersKt.bindPaymentAmountText(this.mboundView3, payment);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentConceptTable, paymentConcept);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): payment
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a single string in a payment text view inside the discount layout. The constructor maps
 * two tagged views, slot 0 the root layout and slot 1 the text view, then invalidateAll sets bit
 * 0x2 and schedules a rebind. setPayment sets bit 0x1 and also schedules one. executeBindings
 * takes and clears the flags under the lock and, if either bit is set, writes the string, passing
 * null through unchanged.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melledor.core.BR;

public class ItemPaymentFinishTravelDialogBindingImpl extends ItemPaymentFinishTravelDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemPaymentFinishTravelDialogBindingImpl(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemPaymentFinishTravelDialogBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        ,(LinearLayout) bindings[0]
        ,(TextView) bindings[1]
        );
    this.discountLayout.setTag(null);
    this.paymentConcept.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending bits with the full-rebind bit, so the next pass rewrites the
        // text whatever changed before.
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.payment == variableId) {
      // Any other variable id is rejected with false; a non-String value throws
      // ClassCastException.
      setPayment((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayment(@Nullable final String Payment) {
    this.mPayment = Payment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.payment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setPayment racing with this
      // pass still leaves bit 0x1 for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final String payment = mPayment;

    // 0x3 covers the payment bit and the full-rebind bit, so either setPayment or invalidateAll
    // leads to a text update.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.paymentConcept, payment);
    }
  }
}

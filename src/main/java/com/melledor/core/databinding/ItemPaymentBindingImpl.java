/*
 * Fills a payment row with a payment's concept and its tax-inclusive amount text. The public
 * constructor maps the inflated views into four slots, then invalidateAll marks everything dirty
 * and schedules a rebind; setPayment sets its own dirty bit and also schedules one.
 * executeBindings, run by the base class when a rebind happens, takes and clears mDirtyFlags under
 * the object's lock and writes both texts whenever either relevant bit is set. The bits are 0x1
 * for the payment and 0x4 for a full rebind.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Payment;
import com.melledor.core.models.Price;
import com.google.android.material.textview.MaterialTextView;

public class ItemPaymentBindingImpl extends ItemPaymentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3 is the real cost text view; it is found by its id rather than by a binding tag, and
    // it is handed only to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.real_cost_text, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final MaterialTextView mboundView1;
  @NonNull
  private final MaterialTextView mboundView2;

  /**
   * This is the bit set of pending changes, guarded by synchronized(this); the constructor's
   * invalidateAll replaces the initial value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemPaymentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPaymentBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        ,(MaterialTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // This clears the tag that mapBindings used to locate the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // The value is cast without a check, so a value of the wrong type throws ClassCastException;
    // any id other than these two returns false.
    if (BR.payment == variableId) {
      setPayment((Payment) variable);
    }
    else if (BR.showPrice == variableId) {
      setShowPrice((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayment(@Nullable final Payment Payment) {
    this.mPayment = Payment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.payment);
    super.requestRebind();
  }
  @Override
  public void setShowPrice(@Nullable final Boolean ShowPrice) {
    this.mShowPrice = ShowPrice;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    // No observable fields are registered, since the super call passes 0, so there is nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter called during binding leaves
      // its bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Payment payment = mPayment;

    // 0x5 combines the payment bit and the full-rebind bit; after setPayment the flags are 0x1,
    // and 0x1 & 0x5 = 1, so both texts are rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
      final String androidXWidgetTextViewConcept;
      final String androidXWidgetTextViewAmountToStringWithTax;
      if ((dirtyFlags & 0x5L) != 0) {
        // A null payment clears both texts; a null amount alone sends null only for the price
        // text.
        if(payment != null) {
          // read payment.concept
          androidXWidgetTextViewConcept = payment.getConcept();
          // read payment.amount
          final Price androidXWidgetTextViewAmount = payment.getAmount();
          // read payment.amount.toStringWithTax()
          androidXWidgetTextViewAmountToStringWithTax = androidXWidgetTextViewAmount != null ? androidXWidgetTextViewAmount.toStringWithTax() : null;
        } else {
          androidXWidgetTextViewConcept = null;
          androidXWidgetTextViewAmountToStringWithTax = null;
        }
      } else {
        androidXWidgetTextViewConcept = null;
        androidXWidgetTextViewAmountToStringWithTax = null;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, androidXWidgetTextViewConcept);
        TextViewBindingAdapter.setText(this.mboundView2, androidXWidgetTextViewAmountToStringWithTax);
      }
    }
  }
}

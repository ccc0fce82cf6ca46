/*
 * Implements the payment item binding. The constructor maps three views, keeps the root
 * LinearLayout, and calls invalidateAll to request a rebind. setPayment and
 * setPaymentOwnerTimeZone only store their values, with no dirty bit and no rebind request.
 * executeBindings only clears the dirty bits and writes nothing to any view, so the stored values
 * reach the screen only through code that reads them back through the getters.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ItemMyPaymentBindingImpl extends ItemMyPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview_payment, 1);
        sViewsWithIds.put(R.id.my_payment_item_compose, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 the card view, and 2 the
        // ComposeView, which matches the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, as the flag mapping at the end of the class shows.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false; the two known ids are cast without checks, so a value
        // of the wrong type throws ClassCastException.
        if (BR.payment == variableId) {
            setPayment((com.melledor.core.models.Payment) variable);
        }
        else if (BR.paymentOwnerTimeZone == variableId) {
            setPaymentOwnerTimeZone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable com.melledor.core.models.Payment Payment) {
        // No dirty bit is set here, so hasPendingBindings stays false after this call unless
        // something else is pending.
        this.mPayment = Payment;
    }
    @Override
    public void setPaymentOwnerTimeZone(@Nullable java.lang.String PaymentOwnerTimeZone) {
        this.mPaymentOwnerTimeZone = PaymentOwnerTimeZone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits is the whole bind pass, because no view takes a value from these
            // variables.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones so bindings read as pending until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): paymentOwnerTimeZone
        flag 2 (0x4L): null
    flag mapping end*/
}

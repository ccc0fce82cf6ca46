/*
 * Concrete binding for the cancel reservation dialog. The constructor finds the six id views and
 * the LinearLayout root, hands them to the base class and marks the binding for a full pass. A
 * refund reaches it through setRefund or the generic setVariable, and the value is only stored.
 * executeBindings writes nothing to the views, so each pass only clears the dirty flags.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class CancelReservationDialogBindingImpl extends CancelReservationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id views take slots 1 to 6 and the root takes slot 0, which makes the 7 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.advice_text_view, 2);
        sViewsWithIds.put(R.id.message_text_view1, 3);
        sViewsWithIds.put(R.id.refund_text_view, 4);
        sViewsWithIds.put(R.id.negative_button, 5);
        sViewsWithIds.put(R.id.positive_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CancelReservationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CancelReservationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit 0x2 set, so hasPendingBindings is true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.refund == variableId) {
            setRefund((com.melledor.core.models.Price) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefund(@Nullable com.melledor.core.models.Price Refund) {
        // Only stores the value: it sets no dirty bit, calls no notifyPropertyChanged and requests
        // no rebind, so listeners on BR.refund hear nothing from this call.
        this.mRefund = Refund;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

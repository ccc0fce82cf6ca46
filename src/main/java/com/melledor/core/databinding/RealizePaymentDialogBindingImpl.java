/*
 * Concrete binding for the payment dialog. A static table maps 20 child view ids to slots 1 to 20,
 * and the constructor has mapBindings fill a 21-slot array from the view tree. It then passes
 * those slots to the base constructor in that constructor's parameter order and keeps the root
 * ConstraintLayout from slot 0 privately. No variables or observed fields are declared, so the
 * dirty-flag cycle (invalidateAll sets the flag, executeBindings clears it) updates no views.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.R;

public class RealizePaymentDialogBindingImpl extends RealizePaymentDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the array index the constructor reads. For example,
        // add_new_payment_button maps to 16, and bindings[16] becomes the first base-class
        // argument; renumbering here requires changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.realize_payment_title, 1);
        sViewsWithIds.put(R.id.payments_table, 2);
        sViewsWithIds.put(R.id.progress_payment_data, 3);
        sViewsWithIds.put(R.id.import_of_pay_layout, 4);
        sViewsWithIds.put(R.id.import_of_pay_title, 5);
        sViewsWithIds.put(R.id.price_of_pay_amount, 6);
        sViewsWithIds.put(R.id.discount_pay_layout, 7);
        sViewsWithIds.put(R.id.discount_pay_title, 8);
        sViewsWithIds.put(R.id.price_discount_amount, 9);
        sViewsWithIds.put(R.id.import_to_pay_layout, 10);
        sViewsWithIds.put(R.id.import_to_pay_title, 11);
        sViewsWithIds.put(R.id.price_amount, 12);
        sViewsWithIds.put(R.id.payments_method_card, 13);
        sViewsWithIds.put(R.id.payment_methods_header, 14);
        sViewsWithIds.put(R.id.payment_method_subtitle, 15);
        sViewsWithIds.put(R.id.add_new_payment_button, 16);
        sViewsWithIds.put(R.id.no_methods_text_view, 17);
        sViewsWithIds.put(R.id.realize_payment_methods, 18);
        sViewsWithIds.put(R.id.realize_payment_button, 19);
        sViewsWithIds.put(R.id.realize_payment_progress, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RealizePaymentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is slot 0 for the root plus the 20 ids registered in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RealizePaymentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical parameter order, so the slot
        // indexes appear out of sequence: addNewPaymentButton is bindings[16], discountPayLayout
        // is bindings[7], and realizePaymentTitle, the last argument, is bindings[1].
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Slot 0 is the root view, which is not in sViewsWithIds; it is kept here, its tag is
        // cleared, and setRootTag then ties this binding to the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor calls invalidateAll so the first rebind pass is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with just bit 0, under the same lock
                // that executeBindings uses to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the rental payments layout to its views and keeps its two included divider layouts in
 * step with it. Static tables tell mapBindings where each view goes in a 20-slot array: the
 * container at slot 1 holds two divider_horizontal includes at slots 2 and 3, and views with IDs
 * fill slots 4 to 19. The constructor passes those slots to the parent class, links both dividers
 * as contained bindings and schedules a first pass. Bits in mDirtyFlags record which divider
 * changed. executeBindings clears the bits and then runs the dividers' own pending bindings, since
 * the layout has no variables or expressions of its own.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;

public class RentalPaymentsFragmentBindingImpl extends RentalPaymentsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 20, the same slot count the public constructor gives mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The view at slot 1 (mboundView1) contains both includes; tags, target slots 2 and 3, and
        // layout resources are matched by position across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {2, 3},
            new int[] {com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.divider_horizontal});
        // Views with an ID but no binding expression are placed by ID, for example payments_title
        // into slot 4 and download_rental_document_progress into slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melledor.core.R.id.payments_title, 4);
        sViewsWithIds.put(com.melledor.core.R.id.payments_card, 5);
        sViewsWithIds.put(com.melledor.core.R.id.payments_table, 6);
        sViewsWithIds.put(com.melledor.core.R.id.rental_payment_concept, 7);
        sViewsWithIds.put(com.melledor.core.R.id.rental_payment_date, 8);
        sViewsWithIds.put(com.melledor.core.R.id.rental_payment_import, 9);
        sViewsWithIds.put(com.melledor.core.R.id.rental_payment_billing, 10);
        sViewsWithIds.put(com.melledor.core.R.id.rental_no_payments, 11);
        sViewsWithIds.put(com.melledor.core.R.id.discount_row, 12);
        sViewsWithIds.put(com.melledor.core.R.id.rental_total_discount, 13);
        sViewsWithIds.put(com.melledor.core.R.id.total_discount, 14);
        sViewsWithIds.put(com.melledor.core.R.id.rental_total_paid, 15);
        sViewsWithIds.put(com.melledor.core.R.id.total_payment, 16);
        sViewsWithIds.put(com.melledor.core.R.id.download_rental_document, 17);
        sViewsWithIds.put(com.melledor.core.R.id.download_rental_document_button, 18);
        sViewsWithIds.put(com.melledor.core.R.id.download_rental_document_progress, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RentalPaymentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields, the two dividers handled in onFieldChange.
     * Slot 2 holds dividerTop and slot 3 dividerBottom, though the parent constructor takes
     * dividerBottom first.
     */
    private RentalPaymentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[12]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[3]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TableLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // Marks each divider as contained in this binding, so its changes are reported here and it
        // is rebound as part of this binding.
        setContainedBinding(this.dividerBottom);
        setContainedBinding(this.dividerTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so later lookups on the same view find it instead of
        // binding again.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any recorded bits with only the whole-layout bit 0x4, invalidates both dividers as
     * well, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        dividerTop.invalidateAll();
        dividerBottom.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or either divider still has pending work; the lock
     * covers only the read of its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerTop.hasPendingBindings()) {
            return true;
        }
        if (dividerBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner down so observers inside the dividers follow this layout's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dividerTop.setLifecycleOwner(lifecycleOwner);
        dividerBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is dividerBottom and 1 is dividerTop; any other ID returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDividerBottom((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 1 :
                return onChangeDividerTop((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an invalidation of the whole divider (BR._all) counts: it sets bit 0x1 and returns
     * true, while a single-field change returns false and leaves the flags alone.
     */
    private boolean onChangeDividerBottom(com.melledor.core.databinding.DividerHorizontalBinding DividerBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bottom divider, but it sets bit 0x2.
     */
    private boolean onChangeDividerTop(com.melledor.core.databinding.DividerHorizontalBinding DividerTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the dividers run, so a change arriving during the
     * pass sets a fresh bit for the next pass; top runs before bottom.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dividerTop);
        executeBindingsOn(dividerBottom);
    }

    /**
     * The layout declares no variables, so every ID returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dividerBottom
        flag 1 (0x2L): dividerTop
        flag 2 (0x4L): null
    flag mapping end*/
}

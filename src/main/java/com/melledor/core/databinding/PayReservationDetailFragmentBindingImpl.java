/*
 * Binds a ResponseReservationPriceAfterCreation to the price table of the pay reservation detail
 * layout. Each of its seven prices becomes its toStringWithTax() text, and the franchise, extras,
 * services and discount rows are shown or hidden from their amounts. setReservationPrice or
 * setVariable marks dirty bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2
 * instead. executeBindings later takes and clears those bits under the object's lock, computes
 * texts and visibilities, writes them to the views, and then runs the included divider binding.
 * The static tables fix the slot of each view in the bindings array that the constructor reads
 * back.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * Its one variable is the reservation price. Views that receive values are kept in the private
 * mboundView fields, and views known only by id go to PayReservationDetailFragmentBinding.
 */
public class PayReservationDetailFragmentBindingImpl extends PayReservationDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 34 slots: 0 to 11 for the root and the views found through
        // binding tags, 12 for the include, and 13 to 33 for views known only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Under the root (slot 0), the include divider_horizontal fills slot 12 with a
        // DividerHorizontalBinding for R.layout.divider_horizontal.
        sIncludes.setIncludes(0, 
            new String[] {"divider_horizontal"},
            new int[] {12},
            new int[] {R.layout.divider_horizontal});
        // Maps the ids of views with no binding expression to fixed slots, so mapBindings puts
        // them in the same array as the bound views. For example, create_reservation_button lands
        // in bindings[32], which the constructor casts to ComposeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.table_payments, 14);
        sViewsWithIds.put(R.id.franchise_price, 15);
        sViewsWithIds.put(R.id.price_reservation, 16);
        sViewsWithIds.put(R.id.price_extras, 17);
        sViewsWithIds.put(R.id.price_services, 18);
        sViewsWithIds.put(R.id.loader_table_payments, 19);
        sViewsWithIds.put(R.id.discont_reservation, 20);
        sViewsWithIds.put(R.id.total_price, 21);
        sViewsWithIds.put(R.id.loader_total_payments, 22);
        sViewsWithIds.put(R.id.import_to_pay_layout, 23);
        sViewsWithIds.put(R.id.total_price_to_pay, 24);
        sViewsWithIds.put(R.id.payment_methods_header, 25);
        sViewsWithIds.put(R.id.payment_method_subtitle, 26);
        sViewsWithIds.put(R.id.add_new_payment_button, 27);
        sViewsWithIds.put(R.id.no_methods_text_view, 28);
        sViewsWithIds.put(R.id.payment_methods_fragment_container, 29);
        sViewsWithIds.put(R.id.terms_and_conditions_check_box, 30);
        sViewsWithIds.put(R.id.terms_and_conditions_text_view, 31);
        sViewsWithIds.put(R.id.create_reservation_button, 32);
        sViewsWithIds.put(R.id.create_reservation_progress, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding of the included divider. It is invalidated, given the lifecycle owner, checked
     * for pending work and executed together with this binding.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView01;
    /**
     * Franchise price row, hidden unless franchisePrice.value is above zero; mboundView2 holds its
     * text.
     */
    @NonNull
    private final android.widget.TableRow mboundView1;
        /**
         * mboundView10 and mboundView11 show the total price and the total price to pay, with no
         * visibility rule.
         */
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView10;
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView11;
        /**
         * mboundView3 shows the reservation price text, which has no row of its own to hide.
         */
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView2;
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView3;
    /**
     * Extras row, shown only when extrasPrice.value > 0.0; mboundView5 holds its text.
     */
    @NonNull
    private final android.widget.TableRow mboundView4;
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView5;
    /**
     * Services row with the same rule on servicesPrice.value; mboundView7 holds its text.
     */
    @NonNull
    private final android.widget.TableRow mboundView6;
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView7;
        /**
         * Shows the discount text inside discontRow.
         */
        @NonNull
        private final com.google.android.material.textview.MaterialTextView mboundView9;

    /**
     * Works on an already inflated root: mapBindings walks the view tree and returns the 34-slot
     * array laid out by sIncludes and sViewsWithIds, which the private constructor then reads.
     */
    public PayReservationDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PayReservationDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none tracked, onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (androidx.compose.ui.platform.ComposeView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[19]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.TableLayout) bindings[14]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            );
        // Each captured bound view has its tag cleared once mapBindings has located it.
        this.discontRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 12 holds the included divider's binding rather than a view, and setContainedBinding
        // attaches it as a child of this binding.
        this.mboundView01 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding, so the binding can later be found from the
        // root.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        // The views therefore get initial values even if no price is ever set: with a null price
        // every optional row is GONE.
        invalidateAll();
    }

    /**
     * Flags are set to exactly 0x2 rather than ORed, so earlier pending bits are dropped. This
     * loses nothing, because executeBindings treats 0x2 like 0x1 and recomputes everything. The
     * included divider is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or the included divider has
     * pending bindings of its own. The lock guards the read against concurrent setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the id BR.reservationPrice is stored, with true returned; any other id leaves the
     * binding unchanged and returns false. A value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.reservationPrice == variableId) {
            setReservationPrice((com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the price, ORs in bit 0x1 under the lock, notifies listeners of the reservationPrice
     * property, and asks for a rebind; the views change only when executeBindings runs. Null is
     * accepted: every optional row then becomes GONE and each price text is set to null.
     */
    public void setReservationPrice(@Nullable com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation ReservationPrice) {
        this.mReservationPrice = ReservationPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reservationPrice);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to the included divider binding, so both follow one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no field change ever leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied to a local and cleared under the lock, so a setter called during this pass
     * sets fresh bits and gets a pass of its own. Every local starts at null, 0.0, 0 or false, so
     * a null price or a null Price member leaves its text null and its amount 0.0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reservationPriceDiscontNull = false;
        boolean reservationPriceServicesVisible = false;
        com.melledor.core.models.Price reservationPriceExtrasPrice = null;
        java.lang.String reservationPriceDiscontToStringWithTax = null;
        double reservationPriceFranchisePriceValue0 = 0.0;
        com.melledor.core.models.Price reservationPriceFranchisePrice = null;
        com.melledor.core.models.Price reservationPriceDiscont = null;
        com.melledor.core.models.Price reservationPriceTotalPriceToPay = null;
        java.lang.String reservationPriceFranchisePriceToStringWithTax = null;
        double reservationPriceServicesPriceValue = 0.0;
        // The field is read once, so the whole pass works on one price object.
        com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation reservationPrice = mReservationPrice;
        com.melledor.core.models.Price reservationPriceServicesPrice = null;
        int reservationPriceServicesVisibility = 0;
        boolean reservationPriceDiscontHide = false;
        boolean reservationPriceFranchisePriceVisible = false;
        com.melledor.core.models.Price reservationPriceTotalPrice = null;
        int reservationPriceDiscontVisibility = 0;
        java.lang.String reservationPriceServicesPriceToStringWithTax = null;
        java.lang.String reservationPriceTotalPriceToPayToStringWithTax = null;
        int reservationPriceExtrasVisibility = 0;
        java.lang.String reservationPriceExtrasPriceToStringWithTax = null;
        double reservationPriceExtrasPriceValue = 0.0;
        boolean reservationPriceExtrasPriceVisible = false;
        java.lang.String reservationPriceTotalPriceToStringWithTax = null;
        int reservationPriceFranchiseVisibility = 0;
        double reservationPriceTotalDiscontPriceReservationPriceDiscontPriceValue = 0.0;
        com.melledor.core.models.Price reservationPriceReservationPrice = null;
        java.lang.String reservationPriceReservationPriceToStringWithTax = null;

        // Bit 0x1 (new price) and bit 0x2 (invalidateAll) both cause a full recompute. With
        // neither bit set, only the included binding is executed at the end.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null price skips every getter and leaves each Price local null.
                if (reservationPrice != null) {
                    // read reservationPrice.servicesPrice
                    reservationPriceServicesPrice = reservationPrice.getServicesPrice();
                    // read reservationPrice.reservationPrice
                    reservationPriceReservationPrice = reservationPrice.getReservationPrice();
                    // read reservationPrice.discount
                    reservationPriceDiscont = reservationPrice.getDiscount();
                    // read reservationPrice.franchisePrice
                    reservationPriceFranchisePrice = reservationPrice.getFranchisePrice();
                    // read reservationPrice.totalPriceToPay
                    reservationPriceTotalPriceToPay = reservationPrice.getTotalPriceToPay();
                    // read reservationPrice.totalPrice
                    reservationPriceTotalPrice = reservationPrice.getTotalPrice();
                    // read reservationPrice.extrasPrice
                    reservationPriceExtrasPrice = reservationPrice.getExtrasPrice();
                }
                // safeUnbox turns a null boxed value into 0.0, so a Price without a value counts
                // as zero in the visibility checks.
                if (reservationPriceServicesPrice != null) {
                    // read reservationPrice.servicesPrice.toStringWithTax()
                    reservationPriceServicesPriceToStringWithTax = reservationPriceServicesPrice.toStringWithTax();
                    // read reservationPrice.servicesPrice.value
                    reservationPriceServicesPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(reservationPriceServicesPrice.getValue());
                }
                if (reservationPriceReservationPrice != null) {
                    // read reservationPrice.reservationPrice.toStringWithTax()
                    reservationPriceReservationPriceToStringWithTax = reservationPriceReservationPrice.toStringWithTax();
                }


                // read reservationPrice.discount == null
                reservationPriceDiscontNull = (reservationPriceDiscont) == (null);
            // Records the discount null check in the local flags, 0x8 for null and 0x4 for
            // present; 0x4 decides below whether the discount value is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationPriceDiscontNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (reservationPriceDiscont != null) {
                    // read reservationPrice.discount.toStringWithTax()
                    reservationPriceDiscontToStringWithTax = reservationPriceDiscont.toStringWithTax();
                }
                if (reservationPriceFranchisePrice != null) {
                    // read reservationPrice.franchisePrice.toStringWithTax()
                    reservationPriceFranchisePriceToStringWithTax = reservationPriceFranchisePrice.toStringWithTax();
                    // read reservationPrice.franchisePrice.value
                    reservationPriceFranchisePriceValue0 = androidx.databinding.ViewDataBinding.safeUnbox(reservationPriceFranchisePrice.getValue());
                }
                if (reservationPriceTotalPriceToPay != null) {
                    // read reservationPrice.totalPriceToPay.toStringWithTax()
                    reservationPriceTotalPriceToPayToStringWithTax = reservationPriceTotalPriceToPay.toStringWithTax();
                }
                if (reservationPriceTotalPrice != null) {
                    // read reservationPrice.totalPrice.toStringWithTax()
                    reservationPriceTotalPriceToStringWithTax = reservationPriceTotalPrice.toStringWithTax();
                }
                if (reservationPriceExtrasPrice != null) {
                    // read reservationPrice.extrasPrice.toStringWithTax()
                    reservationPriceExtrasPriceToStringWithTax = reservationPriceExtrasPrice.toStringWithTax();
                    // read reservationPrice.extrasPrice.value
                    reservationPriceExtrasPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(reservationPriceExtrasPrice.getValue());
                }


                // read reservationPrice.servicesPrice.value > 0.0
                reservationPriceServicesVisible = (reservationPriceServicesPriceValue) > (0.0);
                // read reservationPrice.franchisePrice.value > 0.0
                reservationPriceFranchisePriceVisible = (reservationPriceFranchisePriceValue0) > (0.0);
                // read reservationPrice.extrasPrice.value > 0.0
                reservationPriceExtrasPriceVisible = (reservationPriceExtrasPriceValue) > (0.0);
            // These outcome bits go only into the local copy, since mDirtyFlags was already
            // cleared, so they last just for this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationPriceServicesVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationPriceFranchisePriceVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationPriceExtrasPriceVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A row is shown only for a strictly positive amount. A services value of 12.5
                // gives VISIBLE, while 0.0, a negative value or a missing Price gives GONE.
                if (reservationPriceServicesVisible) {
                    reservationPriceServicesVisibility = android.view.View.VISIBLE;
                }
                else {
                    reservationPriceServicesVisibility = android.view.View.GONE;
                }
                if (reservationPriceFranchisePriceVisible) {
                    reservationPriceFranchiseVisibility = android.view.View.VISIBLE;
                }
                else {
                    reservationPriceFranchiseVisibility = android.view.View.GONE;
                }
                if (reservationPriceExtrasPriceVisible) {
                    reservationPriceExtrasVisibility = android.view.View.VISIBLE;
                }
                else {
                    reservationPriceExtrasVisibility = android.view.View.GONE;
                }
        }
        // Reached only with a non-null discount, so its value is read only when it exists. For a
        // null discount reservationPriceDiscontHide stays false, but it is never consulted.
        if ((dirtyFlags & 0x4L) != 0) {

                    if (reservationPriceDiscont != null) {
                        // read reservationPrice.discount.value
                        reservationPriceTotalDiscontPriceReservationPriceDiscontPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(reservationPriceDiscont.getValue());
                    }


                // read reservationPrice.discount.value == 0
                reservationPriceDiscontHide = (reservationPriceTotalDiscontPriceReservationPriceDiscontPriceValue) == (0);
            if((dirtyFlags & 0x4L) != 0) {
                if(reservationPriceDiscontHide) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Discount row rule: a null discount hides it, a discount value of 0 hides it, and any
        // other value, such as 5.0 or -5.0, shows it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (reservationPriceDiscontNull) {
                    reservationPriceDiscontVisibility = android.view.View.GONE;
                }
                else {
                    // read reservationPrice.discount.value == 0 ? View.GONE : View.VISIBLE
                    reservationPriceDiscontVisibility = (reservationPriceDiscontHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
        }
        // Writes all texts and row visibilities in one step, only when 0x1 or 0x2 was pending.
        // mboundView9 receives the discount text even when discontRow is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.discontRow.setVisibility(reservationPriceDiscontVisibility);
            this.mboundView1.setVisibility(reservationPriceFranchiseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, reservationPriceTotalPriceToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, reservationPriceTotalPriceToPayToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reservationPriceFranchisePriceToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reservationPriceReservationPriceToStringWithTax);
            this.mboundView4.setVisibility(reservationPriceExtrasVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, reservationPriceExtrasPriceToStringWithTax);
            this.mboundView6.setVisibility(reservationPriceServicesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, reservationPriceServicesPriceToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, reservationPriceDiscontToStringWithTax);
        }
        // Runs the included divider's pending bindings on every pass, whether or not this
        // binding's own flags were set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservationPrice
        flag 1 (0x2L): invalidateAll()
        flag 2 (0x4L): reservationPrice.discount != null
        flag 3 (0x8L): reservationPrice.discount == null
        flag 4 (0x10L): reservationPrice.extrasPrice.value <= 0.0
        flag 5 (0x20L): reservationPrice.extrasPrice.value > 0.0
        flag 6 (0x40L): reservationPrice.servicesPrice.value <= 0.0
        flag 7 (0x80L): reservationPrice.servicesPrice.value > 0.0
        flag 8 (0x100L): reservationPrice.franchisePrice.value <= 0.0
        flag 9 (0x200L): reservationPrice.franchisePrice.value > 0.0
        flag 10 (0x400L): reservationPrice.discount.value != 0
        flag 11 (0x800L): reservationPrice.discount.value == 0
    flag mapping end*/
}

/*
 * Binds a reservation price object to the subscription payment detail layout. It shows or hides
 * the price rows and fills in the discount text. Setting the price through setVariable or
 * setReservationPrice marks bit 0 of mDirtyFlags and asks for a rebind, while invalidateAll marks
 * bit 1 and also invalidates the included divider binding. executeBindings then takes and clears
 * the flags under the object's lock and reads each price's value. It turns each value into an
 * above-zero condition and applies visibilities and text only when bit 0 or 1 was set. The
 * included divider is passed along for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * The layout holds 47 bound slots. Slots 0 to 10 are views located directly, slot 11 is the
 * included divider binding, and slots 12 to 46 are views found by resource ID through
 * sViewsWithIds.
 */
public class PaySubscriptionDetailFragmentBindingImpl extends PaySubscriptionDetailFragmentBinding {

    /**
     * Tells mapBindings that slot 1 contains an included layout. It is filled in the static block
     * below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to their slot index, 12 to 46, in the bindings array that the
     * constructor receives.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: reservationPrice, bit 1: invalidate all, higher bits: derived conditions
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView11;
    /**
     * Rows 2 to 5 follow the permanence, km, franchise and periodical prices, in that order, as
     * applied at the end of executeBindings.
     */
    private final android.widget.TableRow mboundView2;
    private final android.widget.TableRow mboundView3;
    private final android.widget.TableRow mboundView4;
    private final android.widget.TableRow mboundView5;
    /**
     * Shows the discount formatted with tax, and gets null text when there is no discount.
     */
    private final com.google.android.material.textview.MaterialTextView mboundView7;
    /**
     * This container, mboundView9 and explanationPrice are visible only when the unique price is
     * above zero.
     */
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    static {
        // The size 47 must match the count passed to mapBindings in the constructor. Slot 1
        // receives the divider_horizontal layout, and its binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, new String[]{"divider_horizontal"}, new int[]{11}, new int[]{R.layout.divider_horizontal});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 12);
        sViewsWithIds.put(R.id.back_button, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.loader_date_subscription, 15);
        sViewsWithIds.put(R.id.date, 16);
        sViewsWithIds.put(R.id.table_payments, 17);
        sViewsWithIds.put(R.id.price_subscription_base, 18);
        sViewsWithIds.put(R.id.price_Value_subscription_base, 19);
        sViewsWithIds.put(R.id.price_subscription_km, 20);
        sViewsWithIds.put(R.id.price_value_subscription_km, 21);
        sViewsWithIds.put(R.id.franchise_price, 22);
        sViewsWithIds.put(R.id.franchise_price_value, 23);
        sViewsWithIds.put(R.id.price_extras, 24);
        sViewsWithIds.put(R.id.price_extras_value, 25);
        sViewsWithIds.put(R.id.loader_table_payments, 26);
        sViewsWithIds.put(R.id.discont_reservation, 27);
        sViewsWithIds.put(R.id.total_price, 28);
        sViewsWithIds.put(R.id.loader_total_payments, 29);
        sViewsWithIds.put(R.id.total_price_value, 30);
        sViewsWithIds.put(R.id.extra_service_only_price, 31);
        sViewsWithIds.put(R.id.loader_extra_service_only, 32);
        sViewsWithIds.put(R.id.extra_service_only_price_value, 33);
        sViewsWithIds.put(R.id.total_extra_service_only_price, 34);
        sViewsWithIds.put(R.id.total_loader_extra_service_only, 35);
        sViewsWithIds.put(R.id.total_extra_service_only_price_value, 36);
        sViewsWithIds.put(R.id.no_payments_card, 37);
        sViewsWithIds.put(R.id.payment_methods_header, 38);
        sViewsWithIds.put(R.id.payment_method_subtitle, 39);
        sViewsWithIds.put(R.id.add_new_payment_button, 40);
        sViewsWithIds.put(R.id.no_methods_text_view, 41);
        sViewsWithIds.put(R.id.payment_methods_fragment_container, 42);
        sViewsWithIds.put(R.id.terms_and_conditions_check_box, 43);
        sViewsWithIds.put(R.id.terms_and_conditions_text_view, 44);
        sViewsWithIds.put(R.id.create_reservation_button, 45);
        sViewsWithIds.put(R.id.create_reservation_progress, 46);
    }

    public PaySubscriptionDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 47-slot array using the include and ID tables, and the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private PaySubscriptionDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never handling
        // any. The remaining arguments pass the cast slot views to the superclass fields in its
        // declared order.
        super(bindingComponent, root, 0

                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[40]

                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]

                , (androidx.compose.ui.platform.ComposeView) bindings[45]

                , (com.airbnb.lottie.LottieAnimationView) bindings[46]

                , (com.google.android.material.textview.MaterialTextView) bindings[16]

                , (com.google.android.material.textview.MaterialTextView) bindings[27]

                , (android.widget.LinearLayout) bindings[6]

                , (com.google.android.material.textview.MaterialTextView) bindings[10]

                , (com.google.android.material.textview.MaterialTextView) bindings[31]

                , (com.google.android.material.textview.MaterialTextView) bindings[33]

                , (com.google.android.material.textview.MaterialTextView) bindings[22]

                , (com.google.android.material.textview.MaterialTextView) bindings[23]

                , (android.widget.ImageView) bindings[12]

                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15]

                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[32]

                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[26]

                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[29]

                , (com.google.android.material.textview.MaterialTextView) bindings[41]

                , (com.google.android.material.card.MaterialCardView) bindings[37]

                , (com.google.android.material.textview.MaterialTextView) bindings[39]

                , (androidx.fragment.app.FragmentContainerView) bindings[42]

                , (android.widget.LinearLayout) bindings[38]

                , (com.google.android.material.textview.MaterialTextView) bindings[24]

                , (com.google.android.material.textview.MaterialTextView) bindings[25]

                , (com.google.android.material.textview.MaterialTextView) bindings[18]

                , (com.google.android.material.textview.MaterialTextView) bindings[20]

                , (com.google.android.material.textview.MaterialTextView) bindings[19]

                , (com.google.android.material.textview.MaterialTextView) bindings[21]

                , (android.widget.TableLayout) bindings[17]

                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[43]

                , (android.widget.TextView) bindings[44]

                , (com.google.android.material.textview.MaterialTextView) bindings[14]

                , (com.google.android.material.textview.MaterialTextView) bindings[34]

                , (com.google.android.material.textview.MaterialTextView) bindings[36]

                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[35]

                , (com.google.android.material.textview.MaterialTextView) bindings[28]

                , (com.google.android.material.textview.MaterialTextView) bindings[30]
        );
        // Clears the tags that mapBindings used to locate these directly bound views.
        this.discontRow.setTag(null);
        this.explanationPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TableRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TableRow) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Replaces the initial -1 flags with the invalidate-all bit and schedules the first bind.
        // Until a price is set, the views show the null-price state: every price row hidden and no
        // discount text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 1 alone makes executeBindings recompute
            // everything: every derived step is gated on bit 0 or bit 1.
            mDirtyFlags = 2L;
        }
        // The included divider keeps its own flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first. The included divider is asked separately
            // because its flags are not part of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the reservationPrice variable is known here, and any other ID returns false without
        // changing state. The cast throws ClassCastException if a non-null object of another type
        // is passed.
        if (BR.reservationPrice == variableId) {
            setReservationPrice((com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservationPrice(@Nullable com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation ReservationPrice) {
        // The field is written before the flag, so a bind triggered by the flag reads the new
        // value. A null price is accepted and hides every price row.
        this.mReservationPrice = ReservationPrice;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that the variable changed, separately from scheduling
        // the rebind.
        notifyPropertyChanged(BR.reservationPrice);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included divider on the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is nothing to react to here. In this class, only
        // the setter and invalidateAll mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a price set while bindings run marks fresh
        // flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation reservationPrice = mReservationPrice;
        // price is permanence, price1 discount, price2 franchise, price4 periodical, price5 km and
        // price6 unique. Their values go to price3, price7, double3, double1 and double2
        // respectively.
        com.melledor.core.models.Price price = null;
        java.lang.Double price3 = null;
        boolean boolVariable = false;
        com.melledor.core.models.Price price1 = null;
        boolean boolVariable1 = false;
        boolean boolVariable2 = false;
        java.lang.Double double1 = null;
        boolean boolVariable3 = false;
        java.lang.Double double2 = null;
        boolean boolVariable4 = false;
        java.lang.Double double3 = null;
        boolean boolVariable5 = false;
        java.lang.Double price7 = null;
        java.lang.String price2GetToStringWithTaxFormatted = null;
        com.melledor.core.models.Price price2 = null;
        com.melledor.core.models.Price price4 = null;
        com.melledor.core.models.Price price5 = null;
        com.melledor.core.models.Price price6 = null;

        // All derived work runs only when the price was set (bit 0) or everything was invalidated
        // (bit 1). With neither bit set, the views keep their last state.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null price every Price stays null, so every value read below is null too.
                if (reservationPrice != null) {
                    // read ReservationPrice.permanencePrice
                    price = reservationPrice.getPermanencePrice();
                    // read ReservationPrice.discount
                    price1 = reservationPrice.getDiscount();
                    // read ReservationPrice.franchisePrice
                    price2 = reservationPrice.getFranchisePrice();
                    // read ReservationPrice.periodicalPrice
                    price4 = reservationPrice.getPeriodicalPrice();
                    // read ReservationPrice.kmPrice
                    price5 = reservationPrice.getKmPrice();
                    // read ReservationPrice.uniquePrice
                    price6 = reservationPrice.getUniquePrice();
                }


                if (price != null) {
                    // read ReservationPrice.permanencePrice.Value
                    price3 = price.getValue();
                }
                // read ReservationPrice.discount == null
                boolVariable = (price1) == (null);
                // Records the discount branch in the local flags: 0x8 when it is null and 0x4 when
                // it is present. 0x4 later decides whether the discount value must be checked.
                if((dirtyFlags & 0x3L) != 0) {
                    if(boolVariable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if (price2 != null) {
                    // read ReservationPrice.franchisePrice.Value
                    price7 = price2.getValue();
                }

                // read ReservationPrice.discount.getToStringWithTaxFormatted()
                price2GetToStringWithTaxFormatted = (price1)!=null?price1.toStringWithTaxFormatted():null;

                if (price4 != null) {
                    // read ReservationPrice.periodicalPrice.Value
                    double3 = price4.getValue();
                }

                if (price5 != null) {
                    // read ReservationPrice.kmPrice.Value
                    double1 = price5.getValue();
                }

                if (price6 != null) {
                    // read ReservationPrice.uniquePrice.Value
                    double2 = price6.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.permanencePrice.Value)
                boolVariable1 = androidx.databinding.ViewDataBinding.safeUnbox(price3) > 0.0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.franchisePrice.Value)
                boolVariable2 = androidx.databinding.ViewDataBinding.safeUnbox(price7) > 0.0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.periodicalPrice.Value)
                boolVariable3 = androidx.databinding.ViewDataBinding.safeUnbox(double3) > 0.0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.kmPrice.Value)
                boolVariable4 = androidx.databinding.ViewDataBinding.safeUnbox(double1) > 0.0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.uniquePrice.Value)
                boolVariable5 = androidx.databinding.ViewDataBinding.safeUnbox(double2) > 0.0;
            // safeUnbox turns a null value into 0.0, so a missing price counts the same as a zero
            // price. For example, a permanence value of 12.5 makes boolVariable1 true and adds
            // 0x80, while null or 0.0 adds 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The same pattern records franchise (0x800/0x400), periodical (0x2000/0x1000), km
            // (0x20/0x10) and unique (0x200/0x100). The view updates read the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable5) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        boolean boolVariable6 = false;

        // The discount value is read only when a discount exists, so a null discount is never
        // unboxed here.
        if ((dirtyFlags & 0x4L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ReservationPrice.discount.Value)
                boolVariable6 = androidx.databinding.ViewDataBinding.safeUnbox(price1 != null ? price1.getValue() : null) == 0.0;
        }

        boolean boolVariable7 = false;
        int discontRowVisibility = 0;

        // A null discount makes boolVariable true and hides the row. A discount of 0.0 makes
        // boolVariable6 true and also hides it. A discount of 5.0 leaves both false, so the row is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {


                // hide the discount row when there is no discount or it is zero
                boolVariable7 = boolVariable?true:boolVariable6;
            if((dirtyFlags & 0x3L) != 0) {
                if(boolVariable7) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // 8 is View.GONE and 0 is View.VISIBLE, so a hidden row takes no layout space.
                discontRowVisibility = boolVariable7?8:0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.discontRow.setVisibility(discontRowVisibility);
            // explanationPrice, mboundView8 and mboundView9 all follow the unique price. Rows 2 to
            // 5 follow the permanence, km, franchise and periodical prices.
            this.explanationPrice.setVisibility(boolVariable5?0:8);
            this.mboundView2.setVisibility(boolVariable1?0:8);
            this.mboundView3.setVisibility(boolVariable4?0:8);
            this.mboundView4.setVisibility(boolVariable2?0:8);
            this.mboundView5.setVisibility(boolVariable3?0:8);
            // Null text is set when there is no discount, and in that case the discount row itself
            // is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, price2GetToStringWithTaxFormatted);
            this.mboundView8.setVisibility(boolVariable5?0:8);
            this.mboundView9.setVisibility(boolVariable5?0:8);
        }
        // The included divider is bound on every pass, even when this binding's own flags were
        // empty.
        executeBindingsOn(mboundView11);
    }
}

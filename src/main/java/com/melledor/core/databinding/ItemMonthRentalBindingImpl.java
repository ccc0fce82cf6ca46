/*
 * Fills a month-rental list item from one Rental. The constructor maps the layout's views into a
 * 17-slot array and passes the ones with ids to the superclass. It keeps four more views as its
 * own fields, then calls invalidateAll to schedule a first bind. setRental, directly or through
 * setVariable, stores the rental, raises dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, builds texts and visibilities from the
 * rental, and writes them into the views. mDirtyFlags is the only state shared between the setters
 * and that bind pass.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ItemMonthRentalBindingImpl extends ItemMonthRentalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index from 8 to 16, and those indexes must stay below the array
        // size 17 given to mapBindings; slots 0 to 7 hold the views that receive values in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_rental_card, 8);
        sViewsWithIds.put(R.id.reservation_start, 9);
        sViewsWithIds.put(R.id.rental_start, 10);
        sViewsWithIds.put(R.id.reservation_end, 11);
        sViewsWithIds.put(R.id.rental_time_linear_layout, 12);
        sViewsWithIds.put(R.id.rental_time, 13);
        sViewsWithIds.put(R.id.reservation_number, 14);
        sViewsWithIds.put(R.id.rental_not_started, 15);
        sViewsWithIds.put(R.id.rental_cancelled, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemMonthRentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot numbers in the returned array match sViewsWithIds and the casts in the private
        // constructor, so changing one without the others puts the wrong view in a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMonthRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every view that executeBindings writes to has its tag reset to null once it has been
        // taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.totalPriceTextView.setTag(null);
        this.vehicleImage.setTag(null);
        this.vehicleModelName.setTag(null);
        this.vehicleRegnumber.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it again from that view.
        setRootTag(root);
        // Runs with no rental set, so the first pass sees null: the four text views get null,
        // mboundView4 gets "#0", and both linear layouts become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x2 alone passes every 0x3
                // check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rental is handled; any other id returns false so the caller knows this binding
        // has no such variable.
        if (BR.rental == variableId) {
            setRental((com.melledor.core.models.Rental) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRental(@Nullable com.melledor.core.models.Rental Rental) {
        // Only the dirty bits are guarded by the lock; mRental itself is written outside it.
        this.mRental = Rental;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rental);
        // The rebind request is what later runs executeBindings with bit 0x1 set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setRental call during the pass sets a
            // fresh bit and schedules another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melledor.core.models.Rental rental = mRental;
        java.lang.String vehicleRegNumber = null;
        int rentalId = 0;
        com.melledor.core.models.Model vehicleModel = null;
        com.melledor.core.models.Price price = null;
        java.lang.String rentalState = null;
        java.lang.String vehicleImageUrl = null;
        java.lang.String modelName = null;
        java.lang.String priceToStringWithTax = null;
        java.lang.String rentalNumberText = null;
        boolean rentalNotStarted = false;
        boolean rentalCancelled = false;
        boolean rentalSucceeded = false;
        boolean rentalFinished = false;
        int notStartedVisibility = 0;
        int finishedVisibility = 0;

        // 0x3 covers the rental bit and the invalidate bit, and either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rental all locals keep their defaults: null strings and id 0.
                if (rental != null) {
                    // read rental.vehicleRegNumber
                    vehicleRegNumber = rental.getVehicleRegNumber();
                    // read rental.id
                    rentalId = rental.getId();
                    // read rental.vehicleModel
                    vehicleModel = rental.getVehicleModel();
                    // read rental.price
                    price = rental.getPrice();
                    // read rental.rentalState
                    rentalState = rental.getRentalState();
                    // read rental.vehicleMainImage
                    vehicleImageUrl = rental.getVehicleMainImage();
                }

                if (vehicleModel != null) {
                    // read rental.vehicleModel.name
                    modelName = vehicleModel.getName();
                }
                if (price != null) {
                    // read rental.price.toStringWithTax()
                    priceToStringWithTax = price.toStringWithTax();
                }
                // A null state leaves both rentalNotStarted and rentalCancelled false.
                if (rentalState != null) {
                    // read rentalState.equals("RNS")
                    rentalNotStarted = rentalState.equals("RNS");
                    // read rentalState.equals("CAN")
                    rentalCancelled = rentalState.equals("CAN");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(rentalNotStarted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Of the branch bits set here, only 0x4 (not cancelled) is read again, by the "SUC"
            // check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(rentalCancelled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ("#") + (String.valueOf(rental.id))
                rentalNumberText = ("#") + (java.lang.String.valueOf(rentalId));
                // read rentalNotStarted?View.VISIBLE:View.GONE
                notStartedVisibility = rentalNotStarted ? 0 : 8;
        }

        // "SUC" is only checked when the rental is not cancelled
        if ((dirtyFlags & 0x4L) != 0) {
                if (rentalState != null) {
                    // read rentalState.equals("SUC")
                    rentalSucceeded = rentalState.equals("SUC");
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A state of "CAN" or "SUC" makes rentalFinished true. For example, "SUC" is not
                // cancelled, so 0x4 is set, rentalSucceeded becomes true and finishedVisibility is
                // 0; "RNS" gives notStartedVisibility 0 and finishedVisibility 8.
                rentalFinished = rentalCancelled ? true : rentalSucceeded;
            if((dirtyFlags & 0x3L) != 0) {
                if(rentalFinished) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read rentalFinished?View.VISIBLE:View.GONE
                finishedVisibility = rentalFinished ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView4 shows "#" followed by the id, so id 42 gives "#42".
            TextViewBindingAdapter.setText(this.mboundView4, rentalNumberText);
            // The values 0 and 8 are View.VISIBLE and View.GONE, as the comments above them show.
            this.mboundView6.setVisibility(notStartedVisibility);
            this.mboundView7.setVisibility(finishedVisibility);
            TextViewBindingAdapter.setText(this.totalPriceTextView, priceToStringWithTax);
            // The image URL is handed to bindImageURL as-is, and it is null when there is no
            // rental.
            BindingAdaptersKt.bindImageURL(this.vehicleImage, vehicleImageUrl);
            TextViewBindingAdapter.setText(this.vehicleModelName, modelName);
            TextViewBindingAdapter.setText(this.vehicleRegnumber, vehicleRegNumber);
        }
    }

    /**
     * Starts as all ones so hasPendingBindings is true before the constructor's invalidateAll sets
     * it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): rental
        flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Fills the vehicle detail layout from a single Vehicle variable. setVehicle, or setVariable with
 * BR.vehicle, stores the vehicle, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2
 * to force one. executeBindings later takes and clears the flags and, if either bit is set, reads
 * the vehicle null-safely and pushes text, rating and visibility to the views. No field is
 * observed, so edits inside a Vehicle that is already set appear only after another setVehicle or
 * invalidateAll.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ItemVehicleDetailBindingImpl extends ItemVehicleDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Id-only views get slots 20 to 27. Slots 0 to 19 are views with binding expressions,
        // found by their tags, which is why mapBindings is asked for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_card, 20);
        sViewsWithIds.put(R.id.vehicle_progress_indicator, 21);
        sViewsWithIds.put(R.id.vehicle_detail_body, 22);
        sViewsWithIds.put(R.id.vehicle_main_image, 23);
        sViewsWithIds.put(R.id.vehicle_distance_text_view, 24);
        sViewsWithIds.put(R.id.rent_text_view, 25);
        sViewsWithIds.put(R.id.linearLayout4, 26);
        sViewsWithIds.put(R.id.fuel_image_view, 27);
    }
    /**
     * Views that carry binding expressions but no id are kept privately under their slot numbers.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView13;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView14;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView17;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView18;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRatingBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ItemVehicleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemVehicleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[21]
            );
        // Each bound view's tag is cleared after mapping so that it is not found again as a
        // binding target.
        this.materialTextView.setTag(null);
        this.materialTextView2.setTag(null);
        this.materialTextView4.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (com.google.android.material.textview.MaterialTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.google.android.material.textview.MaterialTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatRatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.noInfo.setTag(null);
        this.shapeableImageView.setTag(null);
        this.vehicleAddress.setTag(null);
        this.vehicleAddressTextView.setTag(null);
        this.vehicleAverageRate.setTag(null);
        this.vehicleMinRate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings recompute every view even with no vehicle set; the
                // constructor makes the first call, so a fresh binding shows the null-vehicle
                // state.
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
        // Only BR.vehicle is accepted; any other id changes nothing and returns false, so callers
        // can tell the variable does not belong to this layout.
        if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicle(@Nullable com.melledor.core.models.Vehicle Vehicle) {
        // The field is written before the flag, so a pass that sees bit 0x1 also reads the new
        // vehicle.
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the vehicle property to listeners and schedules executeBindings instead of
        // running it now, so several quick calls can share one pass.
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change report can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setVehicle that arrives during
            // the rest of this method sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. Every local below keeps its default of null, false or 0 unless the vehicle
        // and each object on the path to the value are non-null.
        com.melledor.core.models.Vehicle vehicle = mVehicle;
        java.lang.String vehicleOwnerLogo = null;
        com.melledor.core.models.VehicleReserveType vehicleReserveType = null;
        java.lang.String vehicleReserveTypeCode = null;
        boolean vehicleReserveTypeCodeUsc = false;
        boolean vehicleReserveTypeCodeFre = false;
        com.melledor.core.models.PriceUnit vehicleAverageRatePriceHour = null;
        java.lang.String vehicleAverageRatePriceHourToStringWithTax = null;
        com.melledor.core.models.PriceUnit vehicleAverageRatePriceDay = null;
        java.lang.String vehicleAverageRatePriceDayToStringWithTax = null;
        com.melledor.core.models.PriceUnit vehicleMinRatePriceHour = null;
        java.lang.String vehicleMinRatePriceHourToStringWithTax = null;
        com.melledor.core.models.PriceUnit vehicleMinRatePriceDay = null;
        java.lang.String vehicleMinRatePriceDayToStringWithTax = null;
        com.melledor.core.models.PriceUnit vehicleFreeFloatingTravelPrice = null;
        java.lang.String vehicleFreeFloatingTravelPriceToStringWithTax = null;
        com.melledor.core.models.Distance vehicleAutonomy = null;
        java.lang.String vehicleAutonomyToString = null;
        com.melledor.core.models.Model vehicleModel = null;
        java.lang.String vehicleModelName = null;
        java.lang.String vehicleLastPositionAddress = null;
        boolean vehicleLastPositionAddressNotNull = false;
        boolean vehicleLastPositionAddressNull = false;
        java.lang.Double vehicleRating = null;
        boolean vehicleRatingNotNull = false;
        float vehicleRatingFloatValue = 0.0f;
        java.lang.String vehicleRatingFormatted = null;
        java.lang.String vehicleRatingText = null;
        int vehicleReserveTypeCodeUscViewVisibleViewGone = 0;
        int vehicleReserveTypeCodeFreViewVisibleViewGone = 0;
        int vehicleLastPositionAddressNotNullViewVisibleViewGone = 0;
        int vehicleLastPositionAddressNullViewVisibleViewGone = 0;

        // Bit 0x1 (vehicle) or bit 0x2 (full rebind) means everything is recomputed. With neither
        // bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vehicle every read is skipped. The texts become null, both
                // reserve-type groups become GONE, noInfo is shown and the rating text becomes
                // "-".
                if (vehicle != null) {
                    // read vehicle.ownerLogo
                    vehicleOwnerLogo = vehicle.getOwnerLogo();
                    // read vehicle.reserveType
                    vehicleReserveType = vehicle.getReserveType();
                    // read vehicle.averageRate.priceHour
                    vehicleAverageRatePriceHour = vehicle.getAverageRatePriceHour();
                    // read vehicle.autonomy
                    vehicleAutonomy = vehicle.getAutonomy();
                    // read vehicle.lastPositionAddress
                    vehicleLastPositionAddress = vehicle.getLastPositionAddress();
                    // read vehicle.rating
                    vehicleRating = vehicle.getRating();
                    // read vehicle.minRate.priceDay
                    vehicleMinRatePriceDay = vehicle.getMinRatePriceDay();
                    // read vehicle.model
                    vehicleModel = vehicle.getModel();
                    // read vehicle.averageRate.priceDay
                    vehicleAverageRatePriceDay = vehicle.getAverageRatePriceDay();
                    // read vehicle.minRate.priceHour
                    vehicleMinRatePriceHour = vehicle.getMinRatePriceHour();
                    // read vehicle.freeFloatingTravelPrice
                    vehicleFreeFloatingTravelPrice = vehicle.getFreeFloatingTravelPrice();
                }

                // Each read along a chain is guarded on its own, so a null reserve type, price,
                // autonomy or model leaves only the value that depends on it null.
                if (vehicleReserveType != null) {
                    // read vehicle.reserveType.code
                    vehicleReserveTypeCode = vehicleReserveType.getCode();
                }
                if (vehicleAverageRatePriceHour != null) {
                    // read vehicle.averageRate.priceHour.toStringWithTax
                    vehicleAverageRatePriceHourToStringWithTax = vehicleAverageRatePriceHour.toStringWithTax();
                }
                if (vehicleAutonomy != null) {
                    // read vehicle.autonomy.toString()
                    vehicleAutonomyToString = vehicleAutonomy.toString();
                }
                // read vehicle.lastPositionAddress != null
                vehicleLastPositionAddressNotNull = (vehicleLastPositionAddress) != (null);
                // read vehicle.lastPositionAddress == null
                vehicleLastPositionAddressNull = (vehicleLastPositionAddress) == (null);
                // read vehicle.rating != null
                vehicleRatingNotNull = (vehicleRating) != (null);
                // The extra bits set in the local copy (0x4 to 0x800) record which branch each
                // condition took. Of these, only 0x80 is read again, to decide whether the rating
                // is formatted.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vehicleLastPositionAddressNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vehicleLastPositionAddressNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vehicleRatingNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null rating leaves the rating bar value at 0.0f.
                if (vehicleRating != null) {
                    // read vehicle.rating.floatValue()
                    vehicleRatingFloatValue = vehicleRating.floatValue();
                }
                if (vehicleMinRatePriceDay != null) {
                    // read vehicle.minRate.priceDay.toStringWithTax
                    vehicleMinRatePriceDayToStringWithTax = vehicleMinRatePriceDay.toStringWithTax();
                }
                if (vehicleModel != null) {
                    // read vehicle.model.name
                    vehicleModelName = vehicleModel.getName();
                }
                if (vehicleAverageRatePriceDay != null) {
                    // read vehicle.averageRate.priceDay.toStringWithTax
                    vehicleAverageRatePriceDayToStringWithTax = vehicleAverageRatePriceDay.toStringWithTax();
                }
                if (vehicleMinRatePriceHour != null) {
                    // read vehicle.minRate.priceHour.toStringWithTax
                    vehicleMinRatePriceHourToStringWithTax = vehicleMinRatePriceHour.toStringWithTax();
                }
                if (vehicleFreeFloatingTravelPrice != null) {
                    // read vehicle.freeFloatingTravelPrice.toStringWithTax
                    vehicleFreeFloatingTravelPriceToStringWithTax = vehicleFreeFloatingTravelPrice.toStringWithTax();
                }
                // equals is case-sensitive. A null code, or any code other than exactly "USC" or
                // "FRE", leaves both booleans false, so both groups of views end up GONE.
                if (vehicleReserveTypeCode != null) {
                    // read vehicle.reserveType.code.equals("USC")
                    vehicleReserveTypeCodeUsc = vehicleReserveTypeCode.equals("USC");
                    // read vehicle.reserveType.code.equals("FRE")
                    vehicleReserveTypeCodeFre = vehicleReserveTypeCode.equals("FRE");
                }
                // Each boolean is turned into VISIBLE or GONE below; GONE also removes the view
                // from layout, not only from sight.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vehicleReserveTypeCodeUsc) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vehicleReserveTypeCodeFre) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read vehicle.reserveType.code.equals("FRE") ? View.VISIBLE : View.GONE
                vehicleReserveTypeCodeFreViewVisibleViewGone = ((vehicleReserveTypeCodeFre) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vehicle.lastPositionAddress != null ? View.VISIBLE : View.GONE
                vehicleLastPositionAddressNotNullViewVisibleViewGone = ((vehicleLastPositionAddressNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vehicle.lastPositionAddress == null ? View.VISIBLE : View.GONE
                vehicleLastPositionAddressNullViewVisibleViewGone = ((vehicleLastPositionAddressNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vehicle.reserveType.code.equals("USC") ? View.VISIBLE : View.GONE
                vehicleReserveTypeCodeUscViewVisibleViewGone = ((vehicleReserveTypeCodeUsc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Bit 0x80 was set above only for a non-null rating, so String.format never receives null
        // here. It uses the default locale, so a rating of 4.0 gives "4.0" where the decimal
        // separator is a dot.
        if ((dirtyFlags & 0x80L) != 0) {
                // read String.format("%.1f", vehicle.rating)
                vehicleRatingFormatted = java.lang.String.format("%.1f", vehicleRating);
        }

        // A missing rating shows "-" in the text, while the rating bar stays at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read vehicle.rating != null ? String.format("%.1f", vehicle.rating) : "-"
                vehicleRatingText = ((vehicleRatingNotNull) ? (vehicleRatingFormatted) : ("-"));
        }

        // Example: a vehicle with code "FRE", a non-null address and a null rating shows
        // mboundView2, mboundView9 and vehicleAddress. It hides every "USC" view and noInfo, shows
        // the address text and sets the rating text to "-".
        if ((dirtyFlags & 0x3L) != 0) {
            // The views tied to "USC" (materialTextView, materialTextView2, mboundView1,
            // vehicleAverageRate and vehicleMinRate) all share one visibility value.
            this.materialTextView.setVisibility(vehicleReserveTypeCodeUscViewVisibleViewGone);
            this.materialTextView2.setVisibility(vehicleReserveTypeCodeUscViewVisibleViewGone);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged; a
            // null value gives an empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materialTextView4, vehicleModelName);
            this.mboundView1.setVisibility(vehicleReserveTypeCodeUscViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vehicleAutonomyToString);
            // The minimum and average hourly and daily prices each show their toStringWithTax
            // value, or null when that price is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vehicleMinRatePriceHourToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vehicleMinRatePriceDayToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vehicleAverageRatePriceHourToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vehicleAverageRatePriceDayToStringWithTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vehicleFreeFloatingTravelPriceToStringWithTax);
            // mboundView2 shows the free-floating travel price and is visible only for "FRE", like
            // mboundView9 and vehicleAddress.
            this.mboundView2.setVisibility(vehicleReserveTypeCodeFreViewVisibleViewGone);
            // The rating bar gets the rating's float value, or 0.0f when the rating is null.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView3, vehicleRatingFloatValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vehicleRatingText);
            this.mboundView9.setVisibility(vehicleReserveTypeCodeFreViewVisibleViewGone);
            // noInfo and vehicleAddressTextView take opposite visibilities from the same null
            // test: a null address shows noInfo and hides the text view, and any non-null address
            // does the reverse.
            this.noInfo.setVisibility(vehicleLastPositionAddressNullViewVisibleViewGone);
            // The owner logo string, which is null when the vehicle or its logo is missing, is
            // passed to the project's bindImage64 adapter.
            com.melledor.core.databinding.BindingAdaptersKt.bindImage64(this.shapeableImageView, vehicleOwnerLogo);
            this.vehicleAddress.setVisibility(vehicleReserveTypeCodeFreViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleAddressTextView, vehicleLastPositionAddress);
            this.vehicleAddressTextView.setVisibility(vehicleLastPositionAddressNotNullViewVisibleViewGone);
            this.vehicleAverageRate.setVisibility(vehicleReserveTypeCodeUscViewVisibleViewGone);
            this.vehicleMinRate.setVisibility(vehicleReserveTypeCodeUscViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): null
    flag mapping end*/
}

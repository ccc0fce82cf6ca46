/*
 * Binds the vehicle bottom-sheet layout to five variables (freeFloating, vehicle, owner name,
 * owner image and scheduled-reserve status), and drives five included action layouts. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * a snapshot of the flags, clears them, and updates only the view groups whose variable bit, or
 * the invalidate-all bit 10, is set. The five includes are observed as local fields 0-4 through
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass their call on to all five includes. The view array is built once in the constructor from
 * the two static tables, so every index in those tables must match the cast the constructor
 * applies to that slot.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * Public view fields come from VehicleBottomSheetBinding. The private mboundViewN fields added
 * here are the views at indices 1-16 that carry binding expressions but have no public name, and
 * only executeBindings writes to them.
 */
public class VehicleBottomSheetBindingImpl extends VehicleBottomSheetBinding  {

    /**
     * The table size 37 is the length of the bindings array that mapBindings fills. The five
     * layouts are nested inside the view at index 16 (mboundView16) and land at indices 17-21,
     * which the private constructor casts to the five ScheduledReserveAction bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(16,
            new String[] {"scheduled_reserve_action_reserve_available", "scheduled_reserve_action_no_vehicle", "scheduled_reserve_action_not_reserved", "scheduled_reserve_action_rent_available", "scheduled_reserve_action_not_now"},
            new int[] {17, 18, 19, 20, 21},
            new int[] {R.layout.scheduled_reserve_action_reserve_available, R.layout.scheduled_reserve_action_no_vehicle,
                R.layout.scheduled_reserve_action_not_reserved, R.layout.scheduled_reserve_action_rent_available,
                R.layout.scheduled_reserve_action_not_now});
        // Views that have an id but no binding expression get indices 22-36. The constructor hands
        // these slots to the superclass as its named fields; for example, R.id.address_text_view
        // at 23 becomes the first TextView argument, and R.id.scheduled_reserve_progress_bar at 36
        // becomes the Lottie view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 22);
        sViewsWithIds.put(R.id.address_text_view, 23);
        sViewsWithIds.put(R.id.travel_price_text_view, 24);
        sViewsWithIds.put(R.id.travel_pause_price_text_view, 25);
        sViewsWithIds.put(R.id.distance_text_view, 26);
        sViewsWithIds.put(R.id.duration_text_view, 27);
        sViewsWithIds.put(R.id.km_text_view, 28);
        sViewsWithIds.put(R.id.linearLayout5, 29);
        sViewsWithIds.put(R.id.reserve_button, 30);
        sViewsWithIds.put(R.id.rent_button, 31);
        sViewsWithIds.put(R.id.linearLayout1, 32);
        sViewsWithIds.put(R.id.vehicle_category, 33);
        sViewsWithIds.put(R.id.vehicle_category_color, 34);
        sViewsWithIds.put(R.id.vehicle_category_text, 35);
        sViewsWithIds.put(R.id.scheduled_reserve_progress_bar, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRatingBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Parent card of the five included action layouts. executeBindings never sets its own
     * visibility, only the visibility of each include's root.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView16;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 37-slot array, using the tags on bound
     * views together with sIncludes and sViewsWithIds. The private constructor then only reads and
     * casts slots from that array.
     */
    public VehicleBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed local fields, and it matches localFieldId
     * 0-4 in onFieldChange. Each cast below must agree with the index given in the static tables,
     * or construction fails with ClassCastException.
     */
    private VehicleBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.melledor.core.databinding.ScheduledReserveActionNoVehicleBinding) bindings[18]
            , (com.melledor.core.databinding.ScheduledReserveActionNotNowBinding) bindings[21]
            , (com.melledor.core.databinding.ScheduledReserveActionNotReservedBinding) bindings[19]
            , (com.melledor.core.databinding.ScheduledReserveActionRentAvailableBinding) bindings[20]
            , (com.melledor.core.databinding.ScheduledReserveActionReserveAvailableBinding) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            );
        // Bound views carry a tag that mapBindings reads to find them. Once a view is captured
        // into a field, that tag is cleared, and the same is done for every bound view below.
        this.bottomSheetContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatRatingBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.imageview.ShapeableImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.card.MaterialCardView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.modelTextView.setTag(null);
        this.regnumberTextView.setTag(null);
        // Marks this binding as the containing parent of each of the five included bindings.
        setContainedBinding(this.scheduledReserveActionNoVehicle);
        setContainedBinding(this.scheduledReserveActionNotNow);
        setContainedBinding(this.scheduledReserveActionNotReserved);
        setContainedBinding(this.scheduledReserveActionRentAvailable);
        setContainedBinding(this.scheduledReserveActionReserveAvailable);
        this.vehicleMainImage.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces the first full bind. invalidateAll replaces the all-ones initial flag value with
        // bit 10 alone, and every update block in executeBindings tests bit 10.
        invalidateAll();
    }

    /**
     * The flags are assigned exactly 0x400 (bit 10) instead of OR-ed, and every mask in
     * executeBindings (0x420, 0x440, 0x480, 0x500, 0x600) includes that bit, so the next pass
     * updates every view group. The includes keep their own flags, so each one is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        scheduledReserveActionReserveAvailable.invalidateAll();
        scheduledReserveActionNoVehicle.invalidateAll();
        scheduledReserveActionNotReserved.invalidateAll();
        scheduledReserveActionRentAvailable.invalidateAll();
        scheduledReserveActionNotNow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's own flags are checked under the lock first. An include with pending work
        // also counts, so a parent with no dirty bits still reports true while any one of its five
        // includes is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduledReserveActionReserveAvailable.hasPendingBindings()) {
            return true;
        }
        if (scheduledReserveActionNoVehicle.hasPendingBindings()) {
            return true;
        }
        if (scheduledReserveActionNotReserved.hasPendingBindings()) {
            return true;
        }
        if (scheduledReserveActionRentAvailable.hasPendingBindings()) {
            return true;
        }
        if (scheduledReserveActionNotNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.freeFloating == variableId) {
            setFreeFloating((java.lang.Boolean) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.Vehicle) variable);
        }
        else if (BR.vehicleOwnerName == variableId) {
            setVehicleOwnerName((java.lang.String) variable);
        }
        else if (BR.vehicleOwnerImage == variableId) {
            setVehicleOwnerImage((java.lang.String) variable);
        }
        else if (BR.scheduledReserveVehicleStatus == variableId) {
            setScheduledReserveVehicleStatus((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock
     * (here bit 5, 0x20), notify observers of this binding, then schedule executeBindings. Bits 6
     * to 9 belong in turn to vehicle, owner name, owner image and status. Storing before flagging
     * means a pass that has already started will see the bit on its next run.
     */
    public void setFreeFloating(@Nullable java.lang.Boolean FreeFloating) {
        this.mFreeFloating = FreeFloating;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.freeFloating);
        super.requestRebind();
    }
    public void setVehicle(@Nullable com.melledor.core.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }
    public void setVehicleOwnerName(@Nullable java.lang.String VehicleOwnerName) {
        this.mVehicleOwnerName = VehicleOwnerName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vehicleOwnerName);
        super.requestRebind();
    }
    public void setVehicleOwnerImage(@Nullable java.lang.String VehicleOwnerImage) {
        this.mVehicleOwnerImage = VehicleOwnerImage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vehicleOwnerImage);
        super.requestRebind();
    }
    /**
     * Status bit 0x200 drives only the visibility of the five include roots. A null status is
     * accepted and hides all five.
     */
    public void setScheduledReserveVehicleStatus(@Nullable java.lang.String ScheduledReserveVehicleStatus) {
        this.mScheduledReserveVehicleStatus = ScheduledReserveVehicleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.scheduledReserveVehicleStatus);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each include, so the included bindings observe under the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scheduledReserveActionReserveAvailable.setLifecycleOwner(lifecycleOwner);
        scheduledReserveActionNoVehicle.setLifecycleOwner(lifecycleOwner);
        scheduledReserveActionNotReserved.setLifecycleOwner(lifecycleOwner);
        scheduledReserveActionRentAvailable.setLifecycleOwner(lifecycleOwner);
        scheduledReserveActionNotNow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId numbers the five includes as 0 NotNow, 1 NoVehicle, 2 RentAvailable, 3
     * ReserveAvailable and 4 NotReserved. Any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScheduledReserveActionNotNow((com.melledor.core.databinding.ScheduledReserveActionNotNowBinding) object, fieldId);
            case 1 :
                return onChangeScheduledReserveActionNoVehicle((com.melledor.core.databinding.ScheduledReserveActionNoVehicleBinding) object, fieldId);
            case 2 :
                return onChangeScheduledReserveActionRentAvailable((com.melledor.core.databinding.ScheduledReserveActionRentAvailableBinding) object, fieldId);
            case 3 :
                return onChangeScheduledReserveActionReserveAvailable((com.melledor.core.databinding.ScheduledReserveActionReserveAvailableBinding) object, fieldId);
            case 4 :
                return onChangeScheduledReserveActionNotReserved((com.melledor.core.databinding.ScheduledReserveActionNotReservedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the include sets bit 0 and returns true; a change to
     * any single property leaves the flags as they are and returns false. The next four handlers
     * do the same with bits 1 to 4. No mask in executeBindings tests bits 0-4, so these bits only
     * make hasPendingBindings report true until the next pass clears them.
     */
    private boolean onChangeScheduledReserveActionNotNow(com.melledor.core.databinding.ScheduledReserveActionNotNowBinding ScheduledReserveActionNotNow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduledReserveActionNoVehicle(com.melledor.core.databinding.ScheduledReserveActionNoVehicleBinding ScheduledReserveActionNoVehicle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduledReserveActionRentAvailable(com.melledor.core.databinding.ScheduledReserveActionRentAvailableBinding ScheduledReserveActionRentAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduledReserveActionReserveAvailable(com.melledor.core.databinding.ScheduledReserveActionReserveAvailableBinding ScheduledReserveActionReserveAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduledReserveActionNotReserved(com.melledor.core.databinding.ScheduledReserveActionNotReservedBinding ScheduledReserveActionNotReserved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the following pass and the change is not lost. The variable fields are
        // read after the lock is released, so a value stored in between may be applied now and
        // again on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean freeFloating = mFreeFloating;
        com.melledor.core.models.Vehicle vehicle = mVehicle;
        java.lang.String vehicleOwnerName = mVehicleOwnerName;
        java.lang.String vehicleOwnerImage = mVehicleOwnerImage;
        java.lang.String scheduledReserveVehicleStatus = mScheduledReserveVehicleStatus;
        // Every derived value starts at 0, false or null. A group whose mask does not match keeps
        // these defaults, but the matching view updates are skipped as well, so the defaults never
        // reach a view.
        int freeFloatingViewGONEViewVISIBLE = 0;
        int freeFloatingViewVISIBLEViewGONE = 0;
        java.lang.Boolean vehicleInZone = null;
        java.lang.Double vehicleRating = null;
        com.melledor.core.models.Model vehicleModel = null;
        java.lang.String vehicleRegNumber = null;
        java.lang.String vehicleMainImageUrl = null;
        java.lang.String vehicleRatingX1f = null;
        java.lang.String vehicleModelName = null;
        float vehicleRatingFloat00 = 0f;
        int vehicleInZoneViewGONEViewVISIBLE = 0;
        boolean scheduledReserveVehicleStatusEqualsNRE = false;
        boolean scheduledReserveVehicleStatusEqualsNNW = false;
        boolean scheduledReserveVehicleStatusEqualsNVE = false;
        boolean scheduledReserveVehicleStatusEqualsOK = false;
        boolean scheduledReserveVehicleStatusEqualsRESOK = false;
        int scheduledReserveVehicleStatusEqualsNREViewVISIBLEViewINVISIBLE = 0;
        int scheduledReserveVehicleStatusEqualsNNWViewVISIBLEViewINVISIBLE = 0;
        int scheduledReserveVehicleStatusEqualsNVEViewVISIBLEViewINVISIBLE = 0;
        int scheduledReserveVehicleStatusEqualsOKViewVISIBLEViewINVISIBLE = 0;
        int scheduledReserveVehicleStatusEqualsRESOKViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x420 matches bit 5 (freeFloating) or bit 10 (invalidate all). safeUnbox turns a
        // null Boolean into false, so a null freeFloating behaves like false.
        if ((dirtyFlags & 0x420L) != 0) {
            // read freeFloating
            boolean freeFloatingUnboxed = safeUnbox(freeFloating);
            if((dirtyFlags & 0x420L) != 0) {
                if(freeFloatingUnboxed) {
                        dirtyFlags |= 0x104000L;
                }
                else {
                        dirtyFlags |= 0x82000L;
                }
            }
                // read freeFloating ? View.GONE : View.VISIBLE
                freeFloatingViewGONEViewVISIBLE = ((freeFloatingUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read freeFloating ? View.VISIBLE : View.GONE
                freeFloatingViewVISIBLEViewGONE = ((freeFloatingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x440 matches bit 6 (vehicle) or bit 10. With a null vehicle every property stays
        // null: both text pairs are cleared, the rating bar goes to 0, and a null inZone unboxes
        // to false, which makes the in-zone views VISIBLE.
        if ((dirtyFlags & 0x440L) != 0) {
                if (vehicle != null) {
                    // read vehicle.inZone
                    vehicleInZone = vehicle.getInZone();
                    // read vehicle.rating
                    vehicleRating = vehicle.getRating();
                    // read vehicle.model
                    vehicleModel = vehicle.getModel();
                    // read vehicle.regNumber
                    vehicleRegNumber = vehicle.getRegNumber();
                    // read vehicle.mainImageUrl
                    vehicleMainImageUrl = vehicle.getMainImageUrl();
                }
                // String.format without a Locale uses the default locale. A rating of 4.25 becomes
                // "4.3" in an English locale and "4,3" where the comma is the decimal separator. A
                // null rating gives null text.
                boolean vehicleInZoneUnboxed = safeUnbox(vehicleInZone);
                // read String.format("%.1f", vehicle.rating)
                vehicleRatingX1f = (vehicleRating != null) ? java.lang.String.format("%.1f", vehicleRating) : null;
            if((dirtyFlags & 0x440L) != 0) {
                if(vehicleInZoneUnboxed) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // The rating bar needs a primitive float. Because the value is set at every vehicle
            // pass, a missing rating resets the bar to 0f instead of leaving the previous value.
            if (vehicleRating != null) {
                // read vehicle.rating
                vehicleRatingFloat00 = vehicleRating.floatValue();
            }
            // The model name is read only through a non-null model, so a vehicle without a model
            // clears both model text views.
            if (vehicleModel != null) {
                // read vehicle.model.name
                vehicleModelName = vehicleModel.getName();
            }
                // read vehicle.inZone ? View.GONE : View.VISIBLE
                vehicleInZoneViewGONEViewVISIBLE = ((vehicleInZoneUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x600 matches bit 9 (status) or bit 10. The status is compared against five
        // distinct codes, so at most one include becomes VISIBLE. The rest become INVISIBLE and
        // still take up layout space, and a null or unmatched status hides all five.
        if ((dirtyFlags & 0x600L) != 0) {
                if (scheduledReserveVehicleStatus != null) {
                    // read ScheduledReserveVehicleStatus.equals("NRE")
                    scheduledReserveVehicleStatusEqualsNRE = scheduledReserveVehicleStatus.equals("NRE");
                    // read ScheduledReserveVehicleStatus.equals("NNW")
                    scheduledReserveVehicleStatusEqualsNNW = scheduledReserveVehicleStatus.equals("NNW");
                    // read ScheduledReserveVehicleStatus.equals("NVE")
                    scheduledReserveVehicleStatusEqualsNVE = scheduledReserveVehicleStatus.equals("NVE");
                    // read ScheduledReserveVehicleStatus.equals("OK")
                    scheduledReserveVehicleStatusEqualsOK = scheduledReserveVehicleStatus.equals("OK");
                    // read ScheduledReserveVehicleStatus.equals("RESOK")
                    scheduledReserveVehicleStatusEqualsRESOK = scheduledReserveVehicleStatus.equals("RESOK");
                }
            if((dirtyFlags & 0x600L) != 0) {
                if(scheduledReserveVehicleStatusEqualsNRE) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(scheduledReserveVehicleStatusEqualsNNW) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(scheduledReserveVehicleStatusEqualsNVE) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(scheduledReserveVehicleStatusEqualsOK) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x600L) != 0) {
                if(scheduledReserveVehicleStatusEqualsRESOK) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read ScheduledReserveVehicleStatus.equals("NRE") ? View.VISIBLE : View.INVISIBLE
                scheduledReserveVehicleStatusEqualsNREViewVISIBLEViewINVISIBLE = ((scheduledReserveVehicleStatusEqualsNRE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ScheduledReserveVehicleStatus.equals("NNW") ? View.VISIBLE : View.INVISIBLE
                scheduledReserveVehicleStatusEqualsNNWViewVISIBLEViewINVISIBLE = ((scheduledReserveVehicleStatusEqualsNNW) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ScheduledReserveVehicleStatus.equals("NVE") ? View.VISIBLE : View.INVISIBLE
                scheduledReserveVehicleStatusEqualsNVEViewVISIBLEViewINVISIBLE = ((scheduledReserveVehicleStatusEqualsNVE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ScheduledReserveVehicleStatus.equals("OK") ? View.VISIBLE : View.INVISIBLE
                scheduledReserveVehicleStatusEqualsOKViewVISIBLEViewINVISIBLE = ((scheduledReserveVehicleStatusEqualsOK) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ScheduledReserveVehicleStatus.equals("RESOK") ? View.VISIBLE : View.INVISIBLE
                scheduledReserveVehicleStatusEqualsRESOKViewVISIBLEViewINVISIBLE = ((scheduledReserveVehicleStatusEqualsRESOK) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // The two containers always show opposite states: true shows mboundView1 and sets
        // mboundView7 to GONE, while false or null does the reverse.
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView1.setVisibility(freeFloatingViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(freeFloatingViewGONEViewVISIBLE);
        }
        // The reg number and the model name each go to two views (mboundView10 and
        // regnumberTextView; mboundView9 and modelTextView). inZone true sets both mboundView13
        // and mboundView6 to GONE. The image URL is passed to bindImageURL even when it is null.
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vehicleRegNumber);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView11, vehicleRatingFloat00);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vehicleRatingX1f);
            this.mboundView13.setVisibility(vehicleInZoneViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(vehicleInZoneViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vehicleModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelTextView, vehicleModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regnumberTextView, vehicleRegNumber);
            BindingAdaptersKt.bindImageURL(this.vehicleMainImage, vehicleMainImageUrl);
        }
        // Owner image (bit 8) and owner name (bit 7) each feed two views. They have separate
        // masks, so changing only the name does not call bindImage64 again.
        if ((dirtyFlags & 0x500L) != 0) {
            BindingAdaptersKt.bindImage64(this.mboundView14, vehicleOwnerImage);
            BindingAdaptersKt.bindImage64(this.mboundView4, vehicleOwnerImage);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vehicleOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vehicleOwnerName);
        }
        // Only the visibility of each include's root is set here; what each include displays is
        // left to its own binding.
        if ((dirtyFlags & 0x600L) != 0) {
            this.scheduledReserveActionNoVehicle.getRoot().setVisibility(scheduledReserveVehicleStatusEqualsNVEViewVISIBLEViewINVISIBLE);
            this.scheduledReserveActionNotNow.getRoot().setVisibility(scheduledReserveVehicleStatusEqualsNNWViewVISIBLEViewINVISIBLE);
            this.scheduledReserveActionNotReserved.getRoot().setVisibility(scheduledReserveVehicleStatusEqualsNREViewVISIBLEViewINVISIBLE);
            this.scheduledReserveActionRentAvailable.getRoot().setVisibility(scheduledReserveVehicleStatusEqualsOKViewVISIBLEViewINVISIBLE);
            this.scheduledReserveActionReserveAvailable.getRoot().setVisibility(scheduledReserveVehicleStatusEqualsRESOKViewVISIBLEViewINVISIBLE);
        }
        // Each include runs its own bindings after the parent's views are set, on every pass,
        // whether or not the parent had any dirty bits.
        executeBindingsOn(scheduledReserveActionReserveAvailable);
        executeBindingsOn(scheduledReserveActionNoVehicle);
        executeBindingsOn(scheduledReserveActionNotReserved);
        executeBindingsOn(scheduledReserveActionRentAvailable);
        executeBindingsOn(scheduledReserveActionNotNow);
    }
    // dirty flag
    // bits 0-4: included bindings, bits 5-9: variables, bit 10: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

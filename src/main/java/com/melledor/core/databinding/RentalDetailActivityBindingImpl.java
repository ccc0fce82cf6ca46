/*
 * Connects the views of a rental detail screen to a Rental, a Vehicle, a Boolean that collapses
 * the records section, and two logo strings. The constructor maps the inflated view tree into 84
 * slots, passes most of them to the superclass, keeps three itself, and calls invalidateAll so
 * that the first pass refreshes every view. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the view groups whose inputs changed. Within a pass, higher bits in
 * a local copy record which side of each null or state test was taken, so later steps compute only
 * the values they need.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * The m-prefixed value fields and most view fields are assigned here without being declared, so
 * they are inherited from RentalDetailActivityBinding. This class adds the flag word and the logic
 * that turns those values into view state.
 */
public class RentalDetailActivityBindingImpl extends RentalDetailActivityBinding {

    /**
     * Null means no included layouts take part in mapping the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, for views that carry an id but no
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views take slots 38 through 83, after the slots below 38 that the constructor
        // fills from tagged views. The highest slot, 83, is why mapBindings is asked for 84
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 38);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 39);
        sViewsWithIds.put(R.id.rental_header, 40);
        sViewsWithIds.put(R.id.total_price_text_view, 41);
        sViewsWithIds.put(R.id.rental_duration_text_view, 42);
        sViewsWithIds.put(R.id.imageView3, 43);
        sViewsWithIds.put(R.id.reservation_date_start, 44);
        sViewsWithIds.put(R.id.imageView, 45);
        sViewsWithIds.put(R.id.imageView2, 46);
        sViewsWithIds.put(R.id.reservation_date_finish, 47);
        sViewsWithIds.put(R.id.rental_not_started, 48);
        sViewsWithIds.put(R.id.rental_cancelled, 49);
        sViewsWithIds.put(R.id.toolbar, 50);
        sViewsWithIds.put(R.id.rental_resume, 51);
        sViewsWithIds.put(R.id.rental_number_rental, 52);
        sViewsWithIds.put(R.id.constraint_layout, 53);
        sViewsWithIds.put(R.id.materialTextView6, 54);
        sViewsWithIds.put(R.id.payments_card, 55);
        sViewsWithIds.put(R.id.payments_table, 56);
        sViewsWithIds.put(R.id.rental_payment_concept, 57);
        sViewsWithIds.put(R.id.rental_payment_date, 58);
        sViewsWithIds.put(R.id.rental_payment_import, 59);
        sViewsWithIds.put(R.id.rental_payment_billing, 60);
        sViewsWithIds.put(R.id.rental_no_payments, 61);
        sViewsWithIds.put(R.id.discount_row, 62);
        sViewsWithIds.put(R.id.rental_total_discount, 63);
        sViewsWithIds.put(R.id.total_discount, 64);
        sViewsWithIds.put(R.id.rental_total_paid, 65);
        sViewsWithIds.put(R.id.total_payment, 66);
        sViewsWithIds.put(R.id.materialTextView8, 67);
        sViewsWithIds.put(R.id.owner_card, 68);
        sViewsWithIds.put(R.id.owner_phone_support_button, 69);
        sViewsWithIds.put(R.id.rental_send_private_message, 70);
        sViewsWithIds.put(R.id.owner_private_message_edit_text, 71);
        sViewsWithIds.put(R.id.send_whatsapp, 72);
        sViewsWithIds.put(R.id.cleanliness_state_text, 73);
        sViewsWithIds.put(R.id.cleanliness_images_recycler_view, 74);
        sViewsWithIds.put(R.id.exterior_photos_text_view, 75);
        sViewsWithIds.put(R.id.exterior_comparison_images_view_pager, 76);
        sViewsWithIds.put(R.id.pager_dots_indicator, 77);
        sViewsWithIds.put(R.id.exterior_images_recycler_view, 78);
        sViewsWithIds.put(R.id.comment_icon, 79);
        sViewsWithIds.put(R.id.rental_damages_recycler_view, 80);
        sViewsWithIds.put(R.id.no_registered_damages, 81);
        sViewsWithIds.put(R.id.open_rental_records_progress, 82);
        sViewsWithIds.put(R.id.download_rental_document_progress, 83);
    }
    /**
     * Held here instead of in the superclass. It receives the rating text, or "-" when the rental
     * has no rating.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView ratingValueView;
    /**
     * Row shown only when the rental state equals "RNS", and removed otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout notStartedRow;
    /**
     * Row shown only when the rental state equals "CAN", and removed otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout cancelledRow;

    public RentalDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 84 views, indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed first tells the superclass that there are no observable fields to track, which
     * matches onFieldChange never reporting a change.
     */
    private RentalDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the superclass constructor's parameter order. Pointing one
        // at a wrong slot either throws ClassCastException or binds the field to the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (com.google.android.material.textview.MaterialTextView) bindings[73]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[39]
            , (android.widget.ImageView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[83]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (com.google.android.material.textview.MaterialTextView) bindings[75]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[81]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[82]
            , (com.google.android.material.card.MaterialCardView) bindings[68]
            , (android.widget.ImageButton) bindings[69]
            , (com.google.android.material.textfield.TextInputEditText) bindings[71]
            , (com.google.android.material.tabs.TabLayout) bindings[77]
            , (com.google.android.material.card.MaterialCardView) bindings[55]
            , (android.widget.TableLayout) bindings[56]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[61]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[70]
            , (com.google.android.material.textview.MaterialTextView) bindings[63]
            , (com.google.android.material.textview.MaterialTextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[72]
            , (android.view.View) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[50]
            , (com.google.android.material.textview.MaterialTextView) bindings[64]
            , (com.google.android.material.textview.MaterialTextView) bindings[66]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // The tags on views that carry expressions are cleared once captured, so no tag is left on
        // them after binding.
        this.coordinator.setTag(null);
        this.downloadRentalDocument.setTag(null);
        this.downloadRentalDocumentButton.setTag(null);
        this.exteriorAndCleanlinessCard.setTag(null);
        this.exteriorAndCleanlinessTitle.setTag(null);
        this.fuelReturnLevel.setTag(null);
        this.fuelTakeLevel.setTag(null);
        this.linearLayout1.setTag(null);
        this.map.setTag(null);
        this.materialTextView7.setTag(null);
        // The three views not handed to the superclass come from slots 28, 7 and 8 and are kept in
        // this class's own final fields.
        this.ratingValueView = (com.google.android.material.textview.MaterialTextView) bindings[28];
        this.ratingValueView.setTag(null);
        this.notStartedRow = (android.widget.LinearLayout) bindings[7];
        this.notStartedRow.setTag(null);
        this.cancelledRow = (android.widget.LinearLayout) bindings[8];
        this.cancelledRow.setTag(null);
        this.noTravelRegister.setTag(null);
        this.openRentalRecordsButton.setTag(null);
        this.rentalComment.setTag(null);
        this.rentalCommentCardView.setTag(null);
        this.rentalDamages.setTag(null);
        this.rentalDamagesCard.setTag(null);
        this.rentalNoMessageFromUser.setTag(null);
        this.rentalVehicleTakeDate.setTag(null);
        this.reservationRangeDate.setTag(null);
        this.separator.setTag(null);
        this.traveledDistanceTextView.setTag(null);
        this.userEvaluationCard.setTag(null);
        this.userEvaluationRatingBar.setTag(null);
        this.userEvaluationTitle.setTag(null);
        this.vehicleCorporateNetworkCard.setTag(null);
        this.vehicleCorporateNetworkImage.setTag(null);
        this.vehicleCorporateNetworkName.setTag(null);
        this.vehicleCorporateNetworkTitle.setTag(null);
        this.vehicleMainImage.setTag(null);
        this.vehicleModelName.setTag(null);
        this.vehicleOwnerImage.setTag(null);
        this.vehicleOwnerName.setTag(null);
        this.vehicleRegnumber.setTag(null);
        this.vehicleReturnDate.setTag(null);
        this.vehicleTakeDate.setTag(null);
        // setRootTag ties root to this binding. invalidateAll comes last so the first pass runs
        // with every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 instead of OR-ing it in. Every gate mask in
     * executeBindings (0x82, 0x84, 0x86, 0x88, 0xa0, 0xc0) contains 0x80, so the next pass
     * recomputes and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any setter or invalidateAll has left a bit that executeBindings has
     * not yet consumed. The read holds the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the typed setter and casts the value on the way. A value of the
     * wrong type throws ClassCastException, and an unknown id leaves every field untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.finishDateOwnerTZ == variableId) {
            setFinishDateOwnerTZ((java.lang.String) variable);
        }
        else if (BR.rental == variableId) {
            setRental((com.melledor.core.models.Rental) variable);
        }
        else if (BR.recordsCollapsed == variableId) {
            setRecordsCollapsed((java.lang.Boolean) variable);
        }
        else if (BR.ownerLogo == variableId) {
            setOwnerLogo((java.lang.String) variable);
        }
        else if (BR.startDateOwnerTZ == variableId) {
            setStartDateOwnerTZ((java.lang.String) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.Vehicle) variable);
        }
        else if (BR.corporateNetworkLogo == variableId) {
            setCorporateNetworkLogo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinishDateOwnerTZ(@Nullable java.lang.String FinishDateOwnerTZ) {
        this.mFinishDateOwnerTZ = FinishDateOwnerTZ;
    }
    /**
     * Bit 0x2 feeds the 0x82 and 0x86 gates, so a new rental refreshes all rental text and
     * visibility, plus the download-document views whose visibility also depends on the rental
     * state.
     */
    @Override
    public void setRental(@Nullable com.melledor.core.models.Rental Rental) {
        this.mRental = Rental;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rental);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the 0x84 and 0x86 gates, which control the records cards and the
     * download-document views.
     */
    @Override
    public void setRecordsCollapsed(@Nullable java.lang.Boolean RecordsCollapsed) {
        this.mRecordsCollapsed = RecordsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recordsCollapsed);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only satisfies the 0x88 gate, so changing the owner logo redraws the owner image and
     * nothing else.
     */
    @Override
    public void setOwnerLogo(@Nullable java.lang.String OwnerLogo) {
        this.mOwnerLogo = OwnerLogo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ownerLogo);
        super.requestRebind();
    }
    @Override
    public void setStartDateOwnerTZ(@Nullable java.lang.String StartDateOwnerTZ) {
        this.mStartDateOwnerTZ = StartDateOwnerTZ;
    }
    /**
     * Bit 0x20 feeds the 0xa0 gate, which covers the corporate network card, title and name.
     */
    @Override
    public void setVehicle(@Nullable com.melledor.core.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds the 0xc0 gate, which only redraws the corporate network image.
     */
    @Override
    public void setCorporateNetworkLogo(@Nullable java.lang.String CorporateNetworkLogo) {
        this.mCorporateNetworkLogo = CorporateNetworkLogo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.corporateNetworkLogo);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, only the setters and invalidateAll can schedule a
     * pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes derived values for every gate hit by the pending bits, then writes them to the
     * views. Gates are tested on a local copy that grows extra high bits as branches are taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setter that runs during the pass sets a bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once into a local, so the whole pass works from one consistent snapshot
        // even if a setter replaces a field meanwhile.
        com.melledor.core.models.Rental rental = mRental;
        java.lang.Boolean recordsCollapsed = mRecordsCollapsed;
        java.lang.String ownerLogo = mOwnerLogo;
        com.melledor.core.models.Vehicle vehicle = mVehicle;
        java.lang.String corporateNetworkLogo = mCorporateNetworkLogo;
        java.lang.String rentalComment = null;
        java.lang.String rentalState = null;
        java.lang.String rentalVehicleRegNumber = null;
        java.lang.Double rentalRating = null;
        com.melledor.core.models.Model vehicleModel = null;
        java.lang.String ownerName = null;
        java.lang.String rentalVehicleMainImage = null;
        long rentalVehicleTakeDate = 0;
        boolean rentalCommentIsNull = false;
        boolean vehicleRegNumberIsNull = false;
        boolean rentalRatingIsNull = false;
        boolean vehicleModelIsNull = false;
        boolean stateCancelled = false;
        boolean stateNotStarted = false;
        int ratingValue = 0;
        int vehiclePositionVisibility = 0;
        int cancelledVisibility = 0;
        int notStartedVisibility = 0;
        int finishedVisibility = 0;
        int notFinishedVisibility = 0;
        int freeReserveVisibility = 0;
        int uscReserveVisibility = 0;

        // Runs when the rental changed or everything was invalidated. A null rental leaves every
        // local null, so each null branch below is taken: the registration number and rating show
        // "-", the model shows "-", and the comment counts as empty.
        if ((dirtyFlags & 0x82L) != 0) {
            com.melledor.core.models.VehiclePosition vehiclePosition = null;
            com.melledor.core.models.Owner owner = null;
            java.lang.String vehicleReserveType = null;

                if (rental != null) {
                    rentalComment = rental.getRentalComment();
                    rentalState = rental.getRentalState();
                    owner = rental.getOwner();
                    rentalVehicleMainImage = rental.getVehicleMainImage();
                    vehicleReserveType = rental.getVehicleReserveType();
                    rentalVehicleRegNumber = rental.getVehicleRegNumber();
                    rentalVehicleTakeDate = rental.getVehicleTakeDate();
                    rentalRating = rental.getRentalRating();
                    vehicleModel = rental.getVehicleModel();
                    vehiclePosition = rental.getVehiclePosition();
                }
            rentalCommentIsNull = rentalComment == null;
            vehicleRegNumberIsNull = rentalVehicleRegNumber == null;
            rentalRatingIsNull = rentalRating == null;
            vehicleModelIsNull = vehicleModel == null;
            boolean hasVehiclePosition = vehiclePosition != null;
            // The high bits set in these branches record the outcome for later steps. Three of
            // them gate work further down: 0x1000000000 for a non-null comment, 0x40000 for a
            // non-null rating, and 0x1000000 for a non-null model. The inner repeats of the 0x82
            // test always hold inside this block.
            if((dirtyFlags & 0x82L) != 0) {
                if(rentalCommentIsNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(vehicleRegNumberIsNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(rentalRatingIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(vehicleModelIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(hasVehiclePosition) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            boolean stateFinished = false;
            // A null state leaves all three tests false. The cancelled and not-started rows are
            // then removed, the finished-only views are removed, and noTravelRegister is shown.
            if (rentalState != null) {
                stateCancelled = rentalState.equals("CAN");
                stateNotStarted = rentalState.equals("RNS");
                stateFinished = rentalState.equals("TFI");
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(stateCancelled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(stateNotStarted) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // One constant sets two bits at once, because both outcomes feed more than one later
            // step.
            if((dirtyFlags & 0x82L) != 0) {
                if(stateFinished) {
                        dirtyFlags |= 0x800008000L;
                }
                else {
                        dirtyFlags |= 0x400004000L;
                }
            }
            // read rental.owner.name
            ownerName = owner != null ? owner.getName() : null;
            boolean freeReserve = false;
            boolean uscReserve = false;
            // A null reserve type leaves both tests false, so the free-reserve layout and the
            // reservation date range are both removed.
            if (vehicleReserveType != null) {
                freeReserve = vehicleReserveType.equals("FRE");
                uscReserve = vehicleReserveType.equals("USC");
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(freeReserve) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(uscReserve) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // intValue truncates rather than rounds. A rating of 4.7 puts 4 on the rating bar,
            // while the text view shows "4.7".
            ratingValue = rentalRating != null ? rentalRating.intValue() : 0;
            // 0 and 8 are the platform values View.VISIBLE and View.GONE. For example, a rental
            // whose vehicle position is null gets 8, which removes the map and its label.
            vehiclePositionVisibility = (hasVehiclePosition) ? (0) : (8);
            cancelledVisibility = (stateCancelled) ? (0) : (8);
            notStartedVisibility = (stateNotStarted) ? (0) : (8);
            finishedVisibility = (stateFinished) ? (0) : (8);
            // The inverse of finishedVisibility: noTravelRegister is visible exactly when the
            // state is not "TFI".
            notFinishedVisibility = (stateFinished) ? (8) : (0);
            freeReserveVisibility = (freeReserve) ? (0) : (8);
            uscReserveVisibility = (uscReserve) ? (0) : (8);
        }
        boolean isNotRecordsCollapsed = false;
        int recordsVisibility = 0;
        // Runs when the rental or the records flag changed. The rental is included because the
        // download-document result computed below also depends on the rental state.
        if ((dirtyFlags & 0x86L) != 0) {
            // read recordsCollapsed
            boolean recordsCollapsedValue = androidx.databinding.ViewDataBinding.safeUnbox(recordsCollapsed);
            if((dirtyFlags & 0x84L) != 0) {
                if(recordsCollapsedValue) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // isNotRecordsCollapsed is true for both false and null, because safeUnbox turns a
            // null Boolean into false.
            isNotRecordsCollapsed = !recordsCollapsedValue;
            if((dirtyFlags & 0x86L) != 0) {
                if(isNotRecordsCollapsed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Yields 8 only when the records flag is part of this pass and is true. A pass
            // triggered only by the rental computes 0, but the 0x84 write block then skips the
            // records views, so they keep their current visibility.
            if((dirtyFlags & 0x84L) != 0 && recordsCollapsedValue) {
                    recordsVisibility = 8;
            }
            else {
                    recordsVisibility = 0;
            }
        }
        java.lang.String corporateNetworkName = null;
        int corporateNetworkVisibility = 0;
        // Walks vehicle, then its corporate network owner, then the corporate network. A null at
        // any step makes the network null, and with it the card and title are removed and the name
        // is bound as null.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.melledor.core.models.CorporateNetworkOwner corporateNetworkOwner = null;
            com.melledor.core.models.CorporateNetwork corporateNetwork = null;
            if (vehicle != null) {
                corporateNetworkOwner = vehicle.getCorporateNetworkOwner();
            }
            if (corporateNetworkOwner != null) {
                corporateNetwork = corporateNetworkOwner.getCorporateNetwork();
            }
            // read vehicle.corporateNetworkOwner.corporateNetwork == null
            boolean corporateNetworkIsNull = corporateNetwork == null;
            if((dirtyFlags & 0xa0L) != 0) {
                if(corporateNetworkIsNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if (corporateNetwork != null) {
                corporateNetworkName = corporateNetwork.getName();
            }
            corporateNetworkVisibility = (corporateNetworkIsNull) ? (8) : (0);
        }
        // a comment counts as empty when it is null or has no characters
        boolean rentalCommentIsEmpty = false;
        // Runs only when the comment is non-null, so the length check never sees null. For
        // example, "" gives length 0 and counts as empty.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            rentalCommentIsEmpty = (rentalComment != null ? rentalComment.length() : 0) == 0;
        }
        java.lang.String rentalRatingString = null;
        if ((dirtyFlags & 0x40000L) != 0) {
            rentalRatingString = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(rentalRating));
        }
        // Reached when records are collapsed. The rental block fills stateNotStarted only when the
        // rental itself is dirty, so the state is read again here. Without this, a pass triggered
        // only by the records flag (0x84) would treat every rental as not "RNS" and could hide the
        // download button wrongly.
        if ((dirtyFlags & 0x100L) != 0) {
            if (rental != null) {
                rentalState = rental.getRentalState();
            }
            if (rentalState != null) {
                stateNotStarted = rentalState.equals("RNS");
            }
            // When only the records flag is dirty this test fails, so the re-read value is used
            // without setting any branch bits.
            if((dirtyFlags & 0x82L) != 0) {
                if(stateNotStarted) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        java.lang.String vehicleModelFullName = null;
        // Runs only for a non-null model. It joins the brand name, a space and the model name, so
        // brand "B" with model "M" gives "B M".
        if ((dirtyFlags & 0x1000000L) != 0) {
            com.melledor.core.models.Brand brand = null;
            java.lang.String modelName = null;
            if (vehicleModel != null) {
                brand = vehicleModel.getBrand();
                modelName = vehicleModel.getName();
            }
            java.lang.String brandName = null;
            if (brand != null) {
                brandName = brand.getName();
            }
            // read vehicleModel.brand.name + " " + vehicleModel.name
            vehicleModelFullName = brandName + " " + modelName;
        }
        java.lang.String vehicleRegNumberText = null;
        if ((dirtyFlags & 0x82L) != 0) {
            // A null registration number is shown as "-".
            vehicleRegNumberText = (vehicleRegNumberIsNull) ? ("-") : (rentalVehicleRegNumber);
        }
        boolean notCollapsedOrNotStarted = false;
        if ((dirtyFlags & 0x86L) != 0) {
            // Equals "not collapsed OR state is RNS". For example, a collapsed view of an "RNS"
            // rental gives true.
            notCollapsedOrNotStarted = (isNotRecordsCollapsed) ? (true) : (stateNotStarted);
            if((dirtyFlags & 0x86L) != 0) {
                if(notCollapsedOrNotStarted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        java.lang.String rentalRatingText = null;
        int rentalCommentCardVisibility = 0;
        int noMessageVisibility = 0;
        if ((dirtyFlags & 0x82L) != 0) {
            rentalRatingText = (rentalRatingIsNull) ? ("-") : (rentalRatingString);
            if (vehicleModelIsNull) {
                vehicleModelFullName = "-";
            }
            if (rentalCommentIsNull) {
                rentalCommentIsEmpty = true;
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(rentalCommentIsEmpty) {
                        dirtyFlags |= 0x200200000L;
                }
                else {
                        dirtyFlags |= 0x100100000L;
                }
            }
            // 4 is View.INVISIBLE, so the card and the "no message" view swap places while each
            // keeps its layout space. For example, an empty comment hides the card and shows the
            // no-message view.
            rentalCommentCardVisibility = (rentalCommentIsEmpty) ? (4) : (0);
            noMessageVisibility = (rentalCommentIsEmpty) ? (0) : (4);
        }
        else {
            // Outside a rental pass the model text is never written, so the value is simply
            // cleared.
            vehicleModelFullName = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (rental != null) {
                rentalState = rental.getRentalState();
            }
            if (rentalState != null) {
                stateCancelled = rentalState.equals("CAN");
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(stateCancelled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        int downloadDocumentVisibility = 0;
        if ((dirtyFlags & 0x86L) != 0) {
            // The full rule is not collapsed, or "RNS", or "CAN". For example, collapsed with
            // "TFI" gives false, which removes both download views, while collapsed with "CAN"
            // gives true and shows them.
            boolean showDownloadDocument = (notCollapsedOrNotStarted) ? (true) : (stateCancelled);
            if((dirtyFlags & 0x86L) != 0) {
                if(showDownloadDocument) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            downloadDocumentVisibility = (showDownloadDocument) ? (0) : (8);
        }

        // The download views are written whenever the rental or the records flag changed, because
        // their visibility combines both.
        if ((dirtyFlags & 0x86L) != 0) {
            this.downloadRentalDocument.setVisibility(downloadDocumentVisibility);
            this.downloadRentalDocumentButton.setVisibility(downloadDocumentVisibility);
        }
        // These six records views follow only the records flag. A rental-only pass leaves them as
        // they were.
        if ((dirtyFlags & 0x84L) != 0) {
            this.exteriorAndCleanlinessCard.setVisibility(recordsVisibility);
            this.exteriorAndCleanlinessTitle.setVisibility(recordsVisibility);
            this.rentalDamages.setVisibility(recordsVisibility);
            this.rentalDamagesCard.setVisibility(recordsVisibility);
            this.userEvaluationCard.setVisibility(recordsVisibility);
            this.userEvaluationTitle.setVisibility(recordsVisibility);
        }
        // Every view whose value comes only from the rental is written here in one group, using
        // the values computed in the 0x82 block. The finished-only views all share
        // finishedVisibility.
        if ((dirtyFlags & 0x82L) != 0) {
            this.fuelReturnLevel.setVisibility(finishedVisibility);
            this.fuelTakeLevel.setVisibility(finishedVisibility);
            this.linearLayout1.setVisibility(freeReserveVisibility);
            this.map.setVisibility(vehiclePositionVisibility);
            this.materialTextView7.setVisibility(vehiclePositionVisibility);
            // ratingValueView shows "-" for a null rating, while the rating bar below receives 0
            // in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingValueView, rentalRatingText);
            this.notStartedRow.setVisibility(notStartedVisibility);
            this.cancelledRow.setVisibility(cancelledVisibility);
            this.noTravelRegister.setVisibility(notFinishedVisibility);
            this.openRentalRecordsButton.setVisibility(finishedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentalComment, rentalComment);
            this.rentalCommentCardView.setVisibility(rentalCommentCardVisibility);
            this.rentalNoMessageFromUser.setVisibility(noMessageVisibility);
            // A null rental passes the initial 0 to bindFullDate.
            BindingAdaptersKt.bindFullDate(this.rentalVehicleTakeDate, rentalVehicleTakeDate);
            this.reservationRangeDate.setVisibility(uscReserveVisibility);
            this.separator.setVisibility(finishedVisibility);
            this.traveledDistanceTextView.setVisibility(finishedVisibility);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.userEvaluationRatingBar, ratingValue);
            BindingAdaptersKt.bindImageURL(this.vehicleMainImage, rentalVehicleMainImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModelName, vehicleModelFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleOwnerName, ownerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleRegnumber, vehicleRegNumberText);
            this.vehicleReturnDate.setVisibility(finishedVisibility);
            this.vehicleTakeDate.setVisibility(finishedVisibility);
        }
        // The corporate network card and title share one visibility, and the name is set even when
        // it is null and the card is removed.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.vehicleCorporateNetworkCard.setVisibility(corporateNetworkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleCorporateNetworkName, corporateNetworkName);
            this.vehicleCorporateNetworkTitle.setVisibility(corporateNetworkVisibility);
        }
        // The corporate network image is redrawn only when its own logo or everything changed. It
        // is independent of whether the vehicle has a corporate network.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdaptersKt.bindImage64(this.vehicleCorporateNetworkImage, corporateNetworkLogo);
        }
        // The owner image comes from the separate ownerLogo value, not from the rental's owner, so
        // it is redrawn only when that value or everything changed.
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdaptersKt.bindImage64(this.vehicleOwnerImage, ownerLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

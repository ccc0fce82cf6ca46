/*
 * Connects a finish-travel screen layout to the Android data binding runtime. The constructor
 * walks the inflated view tree into a 68-slot array, hands most slots to the superclass and keeps
 * the root layout and seven status icons itself. Setters store a value, set one bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, turns each Boolean
 * into an icon drawable and visibility, and forwards the survey and logo into the included section
 * binding. The three included bindings share this binding's lifecycle owner, invalidation and
 * pending-binding checks, and their own passes run at the end of each pass here.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;

/**
 * Concrete binding that fills the superclass's view fields from mapBindings and keeps the
 * per-variable dirty bits that decide which views a pass touches.
 */
public class FinishTravelActivityBindingImpl extends FinishTravelActivityBinding {

    /**
     * Describes which layouts are included inside which parent view, so mapBindings can
     * inflate-bind them and place their bindings at fixed slots of the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slot in the
     * bindings array; slots 0 to 9 are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 68 to match the slot count passed to mapBindings: slots 0–9 are tagged views,
        // 10–12 are includes and 13–67 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(68);
        // The include inside the view at slot 0, the root, lands at slot 10, which the private
        // constructor casts to ActionBarNativeBinding.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {10},
            new int[] {com.melledor.core.R.layout.action_bar_native});
        // The two includes inside the view at slot 1 go to slots 11 and 12, cast later to
        // SectionInfoVehicleSurveyBinding and LoadingComponentBinding in that order.
        sIncludes.setIncludes(1, 
            new String[] {"section_info_vehicle_survey", "loading_component"},
            new int[] {11, 12},
            new int[] {com.melledor.core.R.layout.section_info_vehicle_survey,
                com.melledor.core.R.layout.loading_component});
        // Each put pairs an id with a fixed slot; changing a slot here without changing the
        // matching cast in the constructor yields a wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melledor.core.R.id.nestedScrollView, 13);
        sViewsWithIds.put(com.melledor.core.R.id.materialTextView, 14);
        sViewsWithIds.put(com.melledor.core.R.id.actions_linear_layout, 15);
        sViewsWithIds.put(com.melledor.core.R.id.see_exterior_photos, 16);
        sViewsWithIds.put(com.melledor.core.R.id.see_exterior_image, 17);
        sViewsWithIds.put(com.melledor.core.R.id.see_exterior_photos_text_view, 18);
        sViewsWithIds.put(com.melledor.core.R.id.exterior_button, 19);
        sViewsWithIds.put(com.melledor.core.R.id.exterior_inspection_image_view, 20);
        sViewsWithIds.put(com.melledor.core.R.id.exterior_inspection, 21);
        sViewsWithIds.put(com.melledor.core.R.id.need_charging_divider, 22);
        sViewsWithIds.put(com.melledor.core.R.id.need_charging_button, 23);
        sViewsWithIds.put(com.melledor.core.R.id.need_charging_text_view, 24);
        sViewsWithIds.put(com.melledor.core.R.id.need_charging_progress, 25);
        sViewsWithIds.put(com.melledor.core.R.id.close_vehicle_button, 26);
        sViewsWithIds.put(com.melledor.core.R.id.close_vehicle_text_view, 27);
        sViewsWithIds.put(com.melledor.core.R.id.close_vehicle_progress, 28);
        sViewsWithIds.put(com.melledor.core.R.id.fuel_level_button, 29);
        sViewsWithIds.put(com.melledor.core.R.id.fuel_level_image_view, 30);
        sViewsWithIds.put(com.melledor.core.R.id.fuel_level_text_view, 31);
        sViewsWithIds.put(com.melledor.core.R.id.fuel_progress, 32);
        sViewsWithIds.put(com.melledor.core.R.id.report_damages_button, 33);
        sViewsWithIds.put(com.melledor.core.R.id.verify_damages, 34);
        sViewsWithIds.put(com.melledor.core.R.id.damage_panel, 35);
        sViewsWithIds.put(com.melledor.core.R.id.damages_question_text, 36);
        sViewsWithIds.put(com.melledor.core.R.id.yes_damages_button, 37);
        sViewsWithIds.put(com.melledor.core.R.id.no_damages_button, 38);
        sViewsWithIds.put(com.melledor.core.R.id.add_comment_button, 39);
        sViewsWithIds.put(com.melledor.core.R.id.evaluation_comment, 40);
        sViewsWithIds.put(com.melledor.core.R.id.comment_panel, 41);
        sViewsWithIds.put(com.melledor.core.R.id.add_rating_text_view, 42);
        sViewsWithIds.put(com.melledor.core.R.id.rating_bar, 43);
        sViewsWithIds.put(com.melledor.core.R.id.comment_header_text, 44);
        sViewsWithIds.put(com.melledor.core.R.id.comment_input_layout, 45);
        sViewsWithIds.put(com.melledor.core.R.id.comment_input, 46);
        sViewsWithIds.put(com.melledor.core.R.id.travel_payments_row, 47);
        sViewsWithIds.put(com.melledor.core.R.id.extra_cost_text_view, 48);
        sViewsWithIds.put(com.melledor.core.R.id.travel_payments_card, 49);
        sViewsWithIds.put(com.melledor.core.R.id.no_travel_payments_error_text_view, 50);
        sViewsWithIds.put(com.melledor.core.R.id.payments_recycler_view, 51);
        sViewsWithIds.put(com.melledor.core.R.id.travel_payments_total, 52);
        sViewsWithIds.put(com.melledor.core.R.id.total_text_view, 53);
        sViewsWithIds.put(com.melledor.core.R.id.total_price_text_view, 54);
        sViewsWithIds.put(com.melledor.core.R.id.extra_cost_explanation_text_view, 55);
        sViewsWithIds.put(com.melledor.core.R.id.promotions_header, 56);
        sViewsWithIds.put(com.melledor.core.R.id.promotions_title, 57);
        sViewsWithIds.put(com.melledor.core.R.id.panel_promotions, 58);
        sViewsWithIds.put(com.melledor.core.R.id.promotions_recycler_view, 59);
        sViewsWithIds.put(com.melledor.core.R.id.payment_methods_header, 60);
        sViewsWithIds.put(com.melledor.core.R.id.payment_method_title, 61);
        sViewsWithIds.put(com.melledor.core.R.id.add_new_payment_button, 62);
        sViewsWithIds.put(com.melledor.core.R.id.panel_methods_payments, 63);
        sViewsWithIds.put(com.melledor.core.R.id.payments_view_pager, 64);
        sViewsWithIds.put(com.melledor.core.R.id.payments_pager_dots_indicator, 65);
        sViewsWithIds.put(com.melledor.core.R.id.payment_methods_recycler_view, 66);
        // finish_button takes slot 67, the last one, one below the array size of 68; the
        // constructor casts it to a ComposeView.
        sViewsWithIds.put(com.melledor.core.R.id.finish_button, 67);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The seven status icons, at slots 2 to 6, 8 and 9, are held privately here because only
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.ImageView damagesIcon;
    @NonNull
    private final android.widget.ImageView electronicIcon;
    @NonNull
    private final android.widget.ImageView exteriorIcon;
    @NonNull
    private final android.widget.ImageView fuelIcon;
    @NonNull
    private final android.widget.ImageView needChargeIcon;
    @NonNull
    private final android.widget.ImageView seePhotosIcon;

    /**
     * Entry point for inflation: mapBindings walks root using sIncludes and sViewsWithIds and
     * returns the filled array that the private constructor unpacks.
     */
    public FinishTravelActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The literal 68 must equal the sizes used in sIncludes and the highest slot plus one, or
        // slots past the array end would be lost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array by casting each entry to its view or binding type, then finishes
     * wiring the includes and the root tag.
     */
    private FinishTravelActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three includes that
        // onFieldChange dispatches by ids 0 to 2; the casts follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 3
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[62]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (androidx.compose.ui.platform.ComposeView) bindings[67]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melledor.core.databinding.LoadingComponentBinding) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.ProgressBar) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (com.google.android.material.tabs.TabLayout) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.viewpager2.widget.ViewPager2) bindings[64]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (android.widget.RatingBar) bindings[43]
            , (android.widget.LinearLayout) bindings[33]
            , (com.melledor.core.databinding.SectionInfoVehicleSurveyBinding) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[53]
            , (com.google.android.material.card.MaterialCardView) bindings[49]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            );
        // The view tags that let mapBindings find slots 0–9 are cleared once each view is
        // captured, leaving the tag free for other use.
        this.closeIcon = (android.widget.ImageView) bindings[6];
        this.closeIcon.setTag(null);
        this.damagesIcon = (android.widget.ImageView) bindings[9];
        this.damagesIcon.setTag(null);
        this.electronicIcon = (android.widget.ImageView) bindings[5];
        this.electronicIcon.setTag(null);
        this.exteriorIcon = (android.widget.ImageView) bindings[3];
        this.exteriorIcon.setTag(null);
        this.fuelIcon = (android.widget.ImageView) bindings[8];
        this.fuelIcon.setTag(null);
        // fuelLevelValueTextView (slot 7) and headerVehicle (slot 1) are superclass fields, so
        // only their tags are cleared here.
        this.fuelLevelValueTextView.setTag(null);
        this.headerVehicle.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.needChargeIcon = (android.widget.ImageView) bindings[4];
        this.needChargeIcon.setTag(null);
        this.seePhotosIcon = (android.widget.ImageView) bindings[2];
        this.seePhotosIcon.setTag(null);
        // Registers each include as a child binding so its changes reach onFieldChange and it is
        // treated as part of this binding.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.loadingSectionInfo);
        setContainedBinding(this.sectionInfo);
        // Stores this binding in the root view's tag, which is how the data binding utilities find
        // the binding from a view later.
        setRootTag(root);
        // Forces a first full pass so every icon and the section info get values before the screen
        // is shown.
        invalidateAll();
    }

    /**
     * Marks everything for recomputation in this binding and its three includes, then schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 13 (0x2000); every mask tested in executeBindings
                // includes 0x2000, so the next pass runs every branch, for example 0x3000 & 0x2000
                // is nonzero for the need-charge icon.
                mDirtyFlags = 0x2000L;
        }
        // Includes are invalidated as well, since a full refresh here would otherwise leave their
        // own views stale.
        actionBar.invalidateAll();
        sectionInfo.invalidateAll();
        loadingSectionInfo.invalidateAll();
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any include has work waiting, checking this binding first
     * and the includes in order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a setter running on another thread cannot be half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (sectionInfo.hasPendingBindings()) {
            return true;
        }
        if (loadingSectionInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows a BR id; returns false for an id this layout
     * does not declare so callers can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type for its id fails at the cast with a ClassCastException rather
        // than being skipped.
        boolean variableSet = true;
        if (BR.seePhotosOk == variableId) {
            setSeePhotosOk((java.lang.Boolean) variable);
        }
        else if (BR.exteriorOk == variableId) {
            setExteriorOk((java.lang.Boolean) variable);
        }
        else if (BR.electronic == variableId) {
            setElectronic((java.lang.Boolean) variable);
        }
        else if (BR.paymentOk == variableId) {
            setPaymentOk((java.lang.Boolean) variable);
        }
        else if (BR.fuelOk == variableId) {
            setFuelOk((java.lang.Boolean) variable);
        }
        else if (BR.closeOk == variableId) {
            setCloseOk((java.lang.Boolean) variable);
        }
        else if (BR.vehicleSurvey == variableId) {
            setVehicleSurvey((com.melledor.core.models.VehicleSurvey) variable);
        }
        else if (BR.damagesOk == variableId) {
            setDamagesOk((java.lang.Boolean) variable);
        }
        else if (BR.vehicleLogo == variableId) {
            setVehicleLogo((java.lang.String) variable);
        }
        else if (BR.needChargeOk == variableId) {
            setNeedChargeOk((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each observable setter follows the same order: store the value, set its dirty bit under the
     * lock, notify property observers, then schedule a pass. For example, setSeePhotosOk sets 0x8,
     * which the 0x2008 mask in executeBindings picks up.
     */
    @Override
    public void setSeePhotosOk(@Nullable java.lang.Boolean SeePhotosOk) {
        this.mSeePhotosOk = SeePhotosOk;
        synchronized(this) {
            // OR keeps bits from other setters already waiting, so several setters before one pass
            // all get applied.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners registered on this binding through BR ids; this is separate from
        // updating views, which waits for the pass.
        notifyPropertyChanged(BR.seePhotosOk);
        super.requestRebind();
    }
    @Override
    public void setExteriorOk(@Nullable java.lang.Boolean ExteriorOk) {
        this.mExteriorOk = ExteriorOk;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.exteriorOk);
        super.requestRebind();
    }
    @Override
    public void setElectronic(@Nullable java.lang.Boolean Electronic) {
        this.mElectronic = Electronic;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.electronic);
        super.requestRebind();
    }
    @Override
    public void setPaymentOk(@Nullable java.lang.Boolean PaymentOk) {
        this.mPaymentOk = PaymentOk;
    }
    @Override
    public void setFuelOk(@Nullable java.lang.Boolean FuelOk) {
        this.mFuelOk = FuelOk;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fuelOk);
        super.requestRebind();
    }
    @Override
    public void setCloseOk(@Nullable java.lang.Boolean CloseOk) {
        this.mCloseOk = CloseOk;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.closeOk);
        super.requestRebind();
    }
    /**
     * The survey is not shown by a view here; its dirty bit 0x200 makes executeBindings pass it on
     * to sectionInfo through the 0x2200 mask.
     */
    @Override
    public void setVehicleSurvey(@Nullable com.melledor.core.models.VehicleSurvey VehicleSurvey) {
        this.mVehicleSurvey = VehicleSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vehicleSurvey);
        super.requestRebind();
    }
    @Override
    public void setDamagesOk(@Nullable java.lang.Boolean DamagesOk) {
        this.mDamagesOk = DamagesOk;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.damagesOk);
        super.requestRebind();
    }
    /**
     * Bit 0x800 routes the logo to sectionInfo through the 0x2800 mask in executeBindings.
     */
    @Override
    public void setVehicleLogo(@Nullable java.lang.String VehicleLogo) {
        this.mVehicleLogo = VehicleLogo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vehicleLogo);
        super.requestRebind();
    }
    @Override
    public void setNeedChargeOk(@Nullable java.lang.Boolean NeedChargeOk) {
        this.mNeedChargeOk = NeedChargeOk;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.needChargeOk);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include so any LiveData they observe follows this screen's
     * lifecycle instead of a missing or different one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        sectionInfo.setLifecycleOwner(lifecycleOwner);
        loadingSectionInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the runtime when a registered local field reports a change; the local ids 0, 1 and
     * 2 are the three includes in the order shown in the cases.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other id returns false, meaning no rebind is needed for it.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingSectionInfo((com.melledor.core.databinding.LoadingComponentBinding) object, fieldId);
            case 1 :
                return onChangeActionBar((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
            case 2 :
                return onChangeSectionInfo((com.melledor.core.databinding.SectionInfoVehicleSurveyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) marks bit 0x1 and returns true; changes to single
     * fields of the include are left to the include itself.
     */
    private boolean onChangeLoadingSectionInfo(com.melledor.core.databinding.LoadingComponentBinding LoadingSectionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.melledor.core.databinding.ActionBarNativeBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionInfo(com.melledor.core.databinding.SectionInfoVehicleSurveyBinding SectionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: snapshot and clear the dirty bits, compute drawables and visibilities
     * only for inputs whose bit or flag 13 is set, apply them to views, then run the includes'
     * passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called after this point sets a bit
        // that survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so all computations in this pass see one consistent
        // set of values even if a setter runs meanwhile.
        java.lang.Boolean seePhotosOk = mSeePhotosOk;
        java.lang.Boolean exteriorOk = mExteriorOk;
        java.lang.Boolean electronic = mElectronic;
        java.lang.Boolean fuelOk = mFuelOk;
        java.lang.Boolean closeOk = mCloseOk;
        com.melledor.core.models.VehicleSurvey vehicleSurvey = mVehicleSurvey;
        java.lang.Boolean damagesOk = mDamagesOk;
        java.lang.String vehicleLogo = mVehicleLogo;
        java.lang.Boolean needChargeOk = mNeedChargeOk;
        // These defaults are never applied to a view unless the matching compute block below ran,
        // because the apply blocks use the same masks.
        android.graphics.drawable.Drawable seePhotosIconDrawable = null;
        int seePhotosIconVisibility = 0;
        android.graphics.drawable.Drawable exteriorIconDrawable = null;
        int exteriorIconVisibility = 0;
        android.graphics.drawable.Drawable electronicIconDrawable = null;
        android.graphics.drawable.Drawable fuelIconDrawable = null;
        int fuelLevelValueVisibility = 0;
        int fuelIconVisibility = 0;
        android.graphics.drawable.Drawable closeIconDrawable = null;
        int closeIconVisibility = 0;
        android.graphics.drawable.Drawable damagesIconDrawable = null;
        int damagesIconVisibility = 0;
        android.graphics.drawable.Drawable needChargeIconDrawable = null;
        int needChargeIconVisibility = 0;

        // Each status icon stays invisible until its step has a result, then shows check or problem
        if ((dirtyFlags & 0x2008L) != 0) {
            // A null seePhotosOk means no result yet; non-null decides visibility, while the
            // drawable choice uses the unboxed value.
            boolean seePhotosOkNotNull = seePhotosOk != null;
            // safeUnbox turns null into false, so the drawable chosen for null is the problem
            // icon, but it stays invisible because of the null check above.
            boolean seePhotosOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(seePhotosOk);
            if ((dirtyFlags & 0x2008L) != 0) {
                dirtyFlags |= seePhotosOkNotNull ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x2008L) != 0) {
                dirtyFlags |= seePhotosOkUnboxed ? 0x8000000L : 0x4000000L;
            }
            seePhotosIconVisibility = seePhotosOkNotNull ? View.VISIBLE : View.INVISIBLE;
            seePhotosIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(seePhotosIcon.getContext(),
                    seePhotosOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
        }
        // Same pattern as seePhotosOk for the exterior step: bit 0x10 or flag 13 triggers it,
        // non-null shows the icon, true picks the check drawable.
        if ((dirtyFlags & 0x2010L) != 0) {
            boolean exteriorOkNotNull = exteriorOk != null;
            boolean exteriorOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(exteriorOk);
            if ((dirtyFlags & 0x2010L) != 0) {
                dirtyFlags |= exteriorOkNotNull ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x2010L) != 0) {
                dirtyFlags |= exteriorOkUnboxed ? 0x2000000L : 0x1000000L;
            }
            exteriorIconVisibility = exteriorOkNotNull ? View.VISIBLE : View.INVISIBLE;
            exteriorIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(exteriorIcon.getContext(),
                    exteriorOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
        }
        // Unlike the other icons, this one changes only its drawable, never its visibility: true
        // shows the lock drawable, false or null (unboxed to false) shows the list drawable.
        if ((dirtyFlags & 0x2020L) != 0) {
            boolean electronicUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(electronic);
            if ((dirtyFlags & 0x2020L) != 0) {
                dirtyFlags |= electronicUnboxed ? 0x20000000L : 0x10000000L;
            }
            electronicIconDrawable = electronicUnboxed
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(electronicIcon.getContext(), com.melledor.core.R.drawable.lock)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(electronicIcon.getContext(), com.melledor.core.R.drawable.ic_list_alt_24dp);
        }
        // Fuel drives two views: the icon as in the other steps, and the fuel level value text,
        // which is removed from layout while fuelOk is null.
        if ((dirtyFlags & 0x2080L) != 0) {
            boolean fuelOkNull = fuelOk == null;
            boolean fuelOkNotNull = fuelOk != null;
            boolean fuelOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(fuelOk);
            if ((dirtyFlags & 0x2080L) != 0) {
                dirtyFlags |= fuelOkNull ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x2080L) != 0) {
                dirtyFlags |= fuelOkNotNull ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x2080L) != 0) {
                dirtyFlags |= fuelOkUnboxed ? 0x80000000L : 0x40000000L;
            }
            // GONE rather than INVISIBLE frees the text's space while there is no fuel result; for
            // fuelOk false the text is VISIBLE, the icon VISIBLE and the problem drawable chosen.
            fuelLevelValueVisibility = fuelOkNull ? View.GONE : View.VISIBLE;
            fuelIconVisibility = fuelOkNotNull ? View.VISIBLE : View.INVISIBLE;
            fuelIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fuelIcon.getContext(),
                    fuelOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
        }
        // Close, damages and need-charge repeat the check-or-problem pattern; only the order of
        // the unbox and null checks differs, which does not change the result.
        if ((dirtyFlags & 0x2100L) != 0) {
            boolean closeOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(closeOk);
            boolean closeOkNotNull = closeOk != null;
            if ((dirtyFlags & 0x2100L) != 0) {
                dirtyFlags |= closeOkUnboxed ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x2100L) != 0) {
                dirtyFlags |= closeOkNotNull ? 0x8000000000L : 0x4000000000L;
            }
            closeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeIcon.getContext(),
                    closeOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
            closeIconVisibility = closeOkNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            boolean damagesOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(damagesOk);
            boolean damagesOkNotNull = damagesOk != null;
            if ((dirtyFlags & 0x2400L) != 0) {
                dirtyFlags |= damagesOkUnboxed ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x2400L) != 0) {
                dirtyFlags |= damagesOkNotNull ? 0x20000000000L : 0x10000000000L;
            }
            damagesIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(damagesIcon.getContext(),
                    damagesOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
            damagesIconVisibility = damagesOkNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        // The need-charge mask is 0x3000, its own bit 0x1000 plus flag 13 (0x2000).
        if ((dirtyFlags & 0x3000L) != 0) {
            boolean needChargeOkUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(needChargeOk);
            boolean needChargeOkNotNull = needChargeOk != null;
            if ((dirtyFlags & 0x3000L) != 0) {
                dirtyFlags |= needChargeOkUnboxed ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                dirtyFlags |= needChargeOkNotNull ? 0x20000L : 0x10000L;
            }
            needChargeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(needChargeIcon.getContext(),
                    needChargeOkUnboxed ? com.melledor.core.R.drawable.ic_check_circle_outline_tint_24dp : com.melledor.core.R.drawable.ic_report_problem_tint_24dp);
            needChargeIconVisibility = needChargeOkNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        // Apply phase: each block uses the same mask as its compute block, so a view is touched
        // only when its input changed or a full refresh was requested.
        if ((dirtyFlags & 0x2080L) != 0) {
            // Setting visibility on the fuel value text before the icon has no ordering
            // dependency; each view is independent here.
            this.fuelLevelValueTextView.setVisibility(fuelLevelValueVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fuelIcon, fuelIconDrawable);
            this.fuelIcon.setVisibility(fuelIconVisibility);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.seePhotosIcon, seePhotosIconDrawable);
            this.seePhotosIcon.setVisibility(seePhotosIconVisibility);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.exteriorIcon, exteriorIconDrawable);
            this.exteriorIcon.setVisibility(exteriorIconVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.needChargeIcon, needChargeIconDrawable);
            this.needChargeIcon.setVisibility(needChargeIconVisibility);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.electronicIcon, electronicIconDrawable);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
            this.closeIcon.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.damagesIcon, damagesIconDrawable);
            this.damagesIcon.setVisibility(damagesIconVisibility);
        }
        // Passing the survey into the include only stores it there; the include's own pass, run
        // below, puts it on its views.
        if ((dirtyFlags & 0x2200L) != 0) {
            this.sectionInfo.setVehicle(vehicleSurvey);
        }
        // The logo travels the same way, guarded by bit 0x800 or flag 13.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.sectionInfo.setVehicleLogo(vehicleLogo);
        }
        // The includes run their pending passes after the setters above, so values forwarded to
        // sectionInfo in this pass reach its views in the same frame.
        executeBindingsOn(actionBar);
        executeBindingsOn(sectionInfo);
        executeBindingsOn(loadingSectionInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingSectionInfo
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): sectionInfo
        flag 3 (0x8L): seePhotosOk
        flag 4 (0x10L): exteriorOk
        flag 5 (0x20L): electronic
        flag 6 (0x40L): paymentOk
        flag 7 (0x80L): fuelOk
        flag 8 (0x100L): closeOk
        flag 9 (0x200L): vehicleSurvey
        flag 10 (0x400L): damagesOk
        flag 11 (0x800L): vehicleLogo
        flag 12 (0x1000L): needChargeOk
        flag 13 (0x2000L): null
    flag mapping end*/
}

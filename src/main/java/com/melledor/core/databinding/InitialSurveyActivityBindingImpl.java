/*
 * Binds the initial survey screen's layout to nine settable values. Six nullable Boolean status
 * flags each become an icon and a visibility on one ImageView, and survey and logo data are handed
 * to an included section layout. Construction maps the inflated view tree into a 40-slot array,
 * registers the two included bindings and calls invalidateAll. Each setter stores its value, sets
 * one bit in the shared mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bit, or the
 * refresh-everything bit 0x800, is set; the included bindings are invalidated, given the lifecycle
 * owner and executed alongside this one.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * Bit layout of mDirtyFlags: 0x1 loadingSectionInfo changed, 0x2 sectionInfo changed, 0x4
 * seePhotosOk, 0x8 exteriorOk, 0x20 fuelOk, 0x40 cleanlinessOk, 0x80 vehicleSurvey, 0x100
 * openningOk, 0x200 damagesOk, 0x400 vehicleLogo, and 0x800 refresh everything. Bit 0x10 is never
 * set, because setVehicle does not mark anything dirty. Each view update in executeBindings tests
 * its own bit combined with 0x800.
 */
public class InitialSurveyActivityBindingImpl extends InitialSurveyActivityBinding  {

    /**
     * Slot table for the included layouts: the view at slot 1 (headerVehicle) hosts two included
     * layouts, whose bindings are placed at slots 9 and 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 11 to 39. Slots 0 to 8 are
     * the tagged views that expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the total slot count (0 to 39), and it must match the size passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // The layout names and resources line up pairwise with the slot numbers:
        // section_info_vehicle_survey goes to slot 9 (sectionInfo) and loading_component goes to
        // slot 10 (loadingSectionInfo).
        sIncludes.setIncludes(1, 
            new String[] {"section_info_vehicle_survey", "loading_component"},
            new int[] {9, 10},
            new int[] {R.layout.section_info_vehicle_survey,
                R.layout.loading_component});
        // Each put links a view id to the array index that the private constructor later casts and
        // hands to the superclass, so adding a view here also requires a matching constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.action_bar_title, 12);
        sViewsWithIds.put(R.id.materialTextView, 13);
        sViewsWithIds.put(R.id.see_exterior_photos, 14);
        sViewsWithIds.put(R.id.see_exterior_image, 15);
        sViewsWithIds.put(R.id.see_exterior_photos_title, 16);
        sViewsWithIds.put(R.id.exterior_inspection, 17);
        sViewsWithIds.put(R.id.exterior_inspection_image_view, 18);
        sViewsWithIds.put(R.id.exterior_inspection_title, 19);
        sViewsWithIds.put(R.id.upload_photos_progress, 20);
        sViewsWithIds.put(R.id.inspect_exterior_divider, 21);
        sViewsWithIds.put(R.id.damages_row, 22);
        sViewsWithIds.put(R.id.report_damages_button, 23);
        sViewsWithIds.put(R.id.verify_damages, 24);
        sViewsWithIds.put(R.id.damage_panel, 25);
        sViewsWithIds.put(R.id.damages_question_text, 26);
        sViewsWithIds.put(R.id.yes_damages_button, 27);
        sViewsWithIds.put(R.id.no_damages_button, 28);
        sViewsWithIds.put(R.id.damages_divider, 29);
        sViewsWithIds.put(R.id.open_vehicle, 30);
        sViewsWithIds.put(R.id.open_vehicle_text_view, 31);
        sViewsWithIds.put(R.id.openning_progress, 32);
        sViewsWithIds.put(R.id.fuel_level_button, 33);
        sViewsWithIds.put(R.id.fuel_level_image_view, 34);
        sViewsWithIds.put(R.id.fuel_level_text_view, 35);
        sViewsWithIds.put(R.id.fuel_progress, 36);
        sViewsWithIds.put(R.id.cleanliness_button, 37);
        sViewsWithIds.put(R.id.cleanliness_text_view, 38);
        sViewsWithIds.put(R.id.continue_button, 39);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These ImageViews show one status icon each: mboundView2 for seePhotosOk, 3 for exteriorOk, 4
     * for damagesOk, 5 for openningOk, 7 for fuelOk and 8 for cleanlinessOk. Slot 6 is
     * fuelLevelValueTextView, held by the superclass.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks the root's view tree and fills a 40-entry array using the tagged views,
     * the include table and the id table. The private constructor then unpacks that array.
     */
    public InitialSurveyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields: id 0 is loadingSectionInfo and
     * id 1 is sectionInfo, matching the switch in onFieldChange. The argument order must follow
     * the superclass constructor's parameter order exactly.
     */
    private InitialSurveyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[39]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[21]
            , (com.melledor.core.databinding.LoadingComponentBinding) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (com.melledor.core.databinding.SectionInfoVehicleSurveyBinding) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (android.widget.ProgressBar) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            );
        // Clearing the tags on bound views removes the markers that mapBindings used to locate
        // them, once they have been captured.
        this.fuelLevelValueTextView.setTag(null);
        this.headerVehicle.setTag(null);
        // Registers the included binding as a child, so that its changes arrive through
        // onFieldChange.
        setContainedBinding(this.loadingSectionInfo);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.sectionInfo);
        // Stores this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs last because invalidateAll calls into sectionInfo and loadingSectionInfo, which
        // must already be assigned. It also replaces the all-ones initial value of mDirtyFlags
        // with 0x800.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x800. Because every mask in executeBindings includes 0x800,
     * the next pass recomputes every view and hands both values down to sectionInfo.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included bindings get their own full refresh, since they track dirty state
        // separately.
        sectionInfo.invalidateAll();
        loadingSectionInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit set, or if either included binding still has
     * pending work. Only the read of this binding's own flags is made under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
     * Dispatches a BR id to its typed setter and returns true if the id is recognised. An unknown
     * id changes nothing and returns false. A value of the wrong type throws ClassCastException,
     * while null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seePhotosOk == variableId) {
            setSeePhotosOk((java.lang.Boolean) variable);
        }
        else if (BR.exteriorOk == variableId) {
            setExteriorOk((java.lang.Boolean) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.Vehicle) variable);
        }
        else if (BR.fuelOk == variableId) {
            setFuelOk((java.lang.Boolean) variable);
        }
        else if (BR.cleanlinessOk == variableId) {
            setCleanlinessOk((java.lang.Boolean) variable);
        }
        else if (BR.vehicleSurvey == variableId) {
            setVehicleSurvey((com.melledor.core.models.VehicleSurvey) variable);
        }
        else if (BR.openningOk == variableId) {
            setOpenningOk((java.lang.Boolean) variable);
        }
        else if (BR.damagesOk == variableId) {
            setDamagesOk((java.lang.Boolean) variable);
        }
        else if (BR.vehicleLogo == variableId) {
            setVehicleLogo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same order: store the field, set its bit under the lock,
     * notify observers of that property, then request a rebind. Here, for example, setting 0x4
     * makes (flags & 0x804) non-zero, so only the seePhotosOk block in executeBindings runs.
     */
    @Override
    public void setSeePhotosOk(@Nullable java.lang.Boolean SeePhotosOk) {
        this.mSeePhotosOk = SeePhotosOk;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.seePhotosOk);
        super.requestRebind();
    }
    @Override
    public void setExteriorOk(@Nullable java.lang.Boolean ExteriorOk) {
        this.mExteriorOk = ExteriorOk;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.exteriorOk);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mVehicle.
     */
    @Override
    public void setVehicle(@Nullable com.melledor.core.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
    }
    @Override
    public void setFuelOk(@Nullable java.lang.Boolean FuelOk) {
        this.mFuelOk = FuelOk;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fuelOk);
        super.requestRebind();
    }
    @Override
    public void setCleanlinessOk(@Nullable java.lang.Boolean CleanlinessOk) {
        this.mCleanlinessOk = CleanlinessOk;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cleanlinessOk);
        super.requestRebind();
    }
    @Override
    public void setVehicleSurvey(@Nullable com.melledor.core.models.VehicleSurvey VehicleSurvey) {
        // vehicleSurvey is not drawn by this binding; it is forwarded to sectionInfo.setVehicle
        // when bit 0x80 is set.
        this.mVehicleSurvey = VehicleSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vehicleSurvey);
        super.requestRebind();
    }
    @Override
    public void setOpenningOk(@Nullable java.lang.Boolean OpenningOk) {
        this.mOpenningOk = OpenningOk;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.openningOk);
        super.requestRebind();
    }
    @Override
    public void setDamagesOk(@Nullable java.lang.Boolean DamagesOk) {
        this.mDamagesOk = DamagesOk;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.damagesOk);
        super.requestRebind();
    }
    @Override
    public void setVehicleLogo(@Nullable java.lang.String VehicleLogo) {
        // The logo string is forwarded to sectionInfo.setVehicleLogo when bit 0x400 is set.
        this.mVehicleLogo = VehicleLogo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vehicleLogo);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both included bindings, so that any LiveData they observe follows
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionInfo.setLifecycleOwner(lifecycleOwner);
        loadingSectionInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 and 1 are the two contained bindings registered in the constructor. Any
     * other id returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingSectionInfo((com.melledor.core.databinding.LoadingComponentBinding) object, fieldId);
            case 1 :
                return onChangeSectionInfo((com.melledor.core.databinding.SectionInfoVehicleSurveyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and asks for a rebind. executeBindings
     * does not test 0x1 or 0x2, because it runs both included bindings on every pass anyway.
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
    private boolean onChangeSectionInfo(com.melledor.core.databinding.SectionInfoVehicleSurveyBinding SectionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes a drawable and a visibility for each Boolean whose
     * bit or 0x800 is set, then it applies those values under the same masks. Because the compute
     * and apply conditions are identical, a view never receives the default 0 or null from a block
     * that was skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means that a setter called during this
        // pass sets fresh bits and schedules another pass, instead of having its change wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps a whole pass working on one set of values, even if
        // a setter runs meanwhile.
        java.lang.Boolean seePhotosOk = mSeePhotosOk;
        java.lang.Boolean exteriorOk = mExteriorOk;
        java.lang.Boolean fuelOk = mFuelOk;
        java.lang.Boolean cleanlinessOk = mCleanlinessOk;
        com.melledor.core.models.VehicleSurvey vehicleSurvey = mVehicleSurvey;
        java.lang.Boolean openningOk = mOpenningOk;
        java.lang.Boolean damagesOk = mDamagesOk;
        java.lang.String vehicleLogo = mVehicleLogo;

        boolean seePhotosOkNotNull = false;
        int seePhotosOkNotNullViewVISIBLEViewINVISIBLE = 0;
        boolean exteriorOkNotNull = false;
        boolean seePhotosOkJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable seePhotosOkMboundView2AndroidDrawableIcCheckCircleOutlineTint24dpMboundView2AndroidDrawableIcReportProblemTint24dp = null;
        int exteriorOkNotNullViewVISIBLEViewINVISIBLE = 0;
        boolean exteriorOkJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable exteriorOkMboundView3AndroidDrawableIcCheckCircleOutlineTint24dpMboundView3AndroidDrawableIcReportProblemTint24dp = null;
        boolean fuelOkNotNull = false;
        boolean fuelOkNull = false;
        int fuelOkNotNullViewVISIBLEViewINVISIBLE = 0;
        boolean fuelOkJavaLangBooleanFalse = false;
        int fuelOkNullViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable fuelOkMboundView7AndroidDrawableIcCheckCircleOutlineTint24dpMboundView7AndroidDrawableIcReportProblemTint24dp = null;
        boolean cleanlinessOkNotNull = false;
        boolean cleanlinessOkJavaLangBooleanFalse = false;
        int cleanlinessOkNotNullViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable cleanlinessOkMboundView8AndroidDrawableIcCheckCircleOutlineTint24dpMboundView8AndroidDrawableIcReportProblemTint24dp = null;
        boolean openningOkNotNull = false;
        int openningOkNotNullViewVISIBLEViewINVISIBLE = 0;
        boolean openningOkJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable openningOkMboundView5AndroidDrawableIcCheckCircleOutlineTint24dpMboundView5AndroidDrawableIcReportProblemTint24dp = null;
        boolean damagesOkNotNull = false;
        int damagesOkNotNullViewVISIBLEViewINVISIBLE = 0;
        boolean damagesOkJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable damagesOkMboundView4AndroidDrawableIcCheckCircleOutlineTint24dpMboundView4AndroidDrawableIcReportProblemTint24dp = null;

        // seePhotosOk drives mboundView2. A null value gives INVISIBLE, and because safeUnbox
        // turns null into false, the hidden view still receives the report-problem drawable. FALSE
        // gives VISIBLE with the report-problem icon, and TRUE gives VISIBLE with the check-circle
        // icon.
        if ((dirtyFlags & 0x804L) != 0) {



                if (seePhotosOk != null) {
                    // read seePhotosOk != null
                    seePhotosOkNotNull = true;
                }
                // These ORs, and the similar ones below, change only the local copy. They set bits
                // from 0x1000 upward, and none of those bits overlap the masks tested later, so
                // they do not affect which views are updated.
                if ((dirtyFlags & 0x804L) != 0) {
                    if (seePhotosOkNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read seePhotosOk != null ? View.VISIBLE : View.INVISIBLE
                seePhotosOkNotNullViewVISIBLEViewINVISIBLE = ((seePhotosOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read SeePhotosOk.booleanValue()
                seePhotosOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(seePhotosOk);
            if((dirtyFlags & 0x804L) != 0) {
                if(seePhotosOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read SeePhotosOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                seePhotosOkMboundView2AndroidDrawableIcCheckCircleOutlineTint24dpMboundView2AndroidDrawableIcReportProblemTint24dp = ((seePhotosOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // The same mapping as for seePhotosOk, applied from exteriorOk to mboundView3: null hides
        // the icon, FALSE shows the problem icon and TRUE shows the check icon.
        if ((dirtyFlags & 0x808L) != 0) {



                if (exteriorOk != null) {
                    // read exteriorOk != null
                    exteriorOkNotNull = true;
                }
                if ((dirtyFlags & 0x808L) != 0) {
                    if (exteriorOkNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read exteriorOk != null ? View.VISIBLE : View.INVISIBLE
                exteriorOkNotNullViewVISIBLEViewINVISIBLE = ((exteriorOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ExteriorOk.booleanValue()
                exteriorOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(exteriorOk);
            if((dirtyFlags & 0x808L) != 0) {
                if(exteriorOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read ExteriorOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                exteriorOkMboundView3AndroidDrawableIcCheckCircleOutlineTint24dpMboundView3AndroidDrawableIcReportProblemTint24dp = ((exteriorOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // fuelOk drives mboundView7 in the same way, and additionally drives
        // fuelLevelValueTextView. With fuelOk null, the text becomes GONE (it takes no space)
        // while the icon is only INVISIBLE. With FALSE, both are VISIBLE and the icon is the
        // problem drawable.
        if ((dirtyFlags & 0x820L) != 0) {



                if (fuelOk != null) {
                    // read fuelOk != null
                    fuelOkNotNull = true;
                }
                // The null test is made separately from the not-null test above because it feeds a
                // different pair of outcomes (GONE or VISIBLE) for the text view.
                if (fuelOk == null) {
                    // read fuelOk == null
                    fuelOkNull = true;
                }
                if ((dirtyFlags & 0x820L) != 0) {
                    if (fuelOkNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x820L) != 0) {
                    if (fuelOkNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read fuelOk != null ? View.VISIBLE : View.INVISIBLE
                fuelOkNotNullViewVISIBLEViewINVISIBLE = ((fuelOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read FuelOk.booleanValue()
                fuelOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(fuelOk);
                // read fuelOk == null ? View.GONE : View.VISIBLE
                fuelOkNullViewGONEViewVISIBLE = ((fuelOkNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x820L) != 0) {
                if(fuelOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read FuelOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                fuelOkMboundView7AndroidDrawableIcCheckCircleOutlineTint24dpMboundView7AndroidDrawableIcReportProblemTint24dp = ((fuelOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // cleanlinessOk drives mboundView8: null hides it, FALSE shows the problem icon and TRUE
        // shows the check icon.
        if ((dirtyFlags & 0x840L) != 0) {



                if (cleanlinessOk != null) {
                    // read cleanlinessOk != null
                    cleanlinessOkNotNull = true;
                }
                if ((dirtyFlags & 0x840L) != 0) {
                    if (cleanlinessOkNotNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read cleanlinessOk != null ? View.VISIBLE : View.INVISIBLE
                cleanlinessOkNotNullViewVISIBLEViewINVISIBLE = ((cleanlinessOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read CleanlinessOk.booleanValue()
                cleanlinessOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(cleanlinessOk);
            if((dirtyFlags & 0x840L) != 0) {
                if(cleanlinessOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read CleanlinessOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                cleanlinessOkMboundView8AndroidDrawableIcCheckCircleOutlineTint24dpMboundView8AndroidDrawableIcReportProblemTint24dp = ((cleanlinessOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // openningOk drives mboundView5. Unboxing here comes before the visibility choice, unlike
        // the other blocks, but the two results do not depend on each other.
        if ((dirtyFlags & 0x900L) != 0) {



                if (openningOk != null) {
                    // read openningOk != null
                    openningOkNotNull = true;
                }


                // read OpenningOk.booleanValue()
                openningOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(openningOk);
                // read openningOk != null ? View.VISIBLE : View.INVISIBLE
                openningOkNotNullViewVISIBLEViewINVISIBLE = ((openningOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x900L) != 0) {
                if(openningOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                if ((dirtyFlags & 0x900L) != 0) {
                    if (openningOkNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read OpenningOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                openningOkMboundView5AndroidDrawableIcCheckCircleOutlineTint24dpMboundView5AndroidDrawableIcReportProblemTint24dp = ((openningOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // damagesOk drives mboundView4, with the same null, FALSE and TRUE outcomes as the other
        // status icons.
        if ((dirtyFlags & 0xa00L) != 0) {



                if (damagesOk != null) {
                    // read damagesOk != null
                    damagesOkNotNull = true;
                }
                if ((dirtyFlags & 0xa00L) != 0) {
                    if (damagesOkNotNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                // read damagesOk != null ? View.VISIBLE : View.INVISIBLE
                damagesOkNotNullViewVISIBLEViewINVISIBLE = ((damagesOkNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read DamagesOk.booleanValue()
                damagesOkJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(damagesOk);
            if((dirtyFlags & 0xa00L) != 0) {
                if(damagesOkJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read DamagesOk.booleanValue() ? @drawable/ic_check_circle_outline_tint_24dp : @drawable/ic_report_problem_tint_24dp
                damagesOkMboundView4AndroidDrawableIcCheckCircleOutlineTint24dpMboundView4AndroidDrawableIcReportProblemTint24dp = ((damagesOkJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_check_circle_outline_tint_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_report_problem_tint_24dp)));
        }
        // Apply phase: each block repeats the mask of its compute block above and writes the
        // drawable through the ImageView binding adapter, then sets the visibility.
        if ((dirtyFlags & 0x804L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, seePhotosOkMboundView2AndroidDrawableIcCheckCircleOutlineTint24dpMboundView2AndroidDrawableIcReportProblemTint24dp);
            this.mboundView2.setVisibility(seePhotosOkNotNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, exteriorOkMboundView3AndroidDrawableIcCheckCircleOutlineTint24dpMboundView3AndroidDrawableIcReportProblemTint24dp);
            this.mboundView3.setVisibility(exteriorOkNotNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.fuelLevelValueTextView.setVisibility(fuelOkNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, fuelOkMboundView7AndroidDrawableIcCheckCircleOutlineTint24dpMboundView7AndroidDrawableIcReportProblemTint24dp);
            this.mboundView7.setVisibility(fuelOkNotNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, damagesOkMboundView4AndroidDrawableIcCheckCircleOutlineTint24dpMboundView4AndroidDrawableIcReportProblemTint24dp);
            this.mboundView4.setVisibility(damagesOkNotNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, openningOkMboundView5AndroidDrawableIcCheckCircleOutlineTint24dpMboundView5AndroidDrawableIcReportProblemTint24dp);
            this.mboundView5.setVisibility(openningOkNotNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, cleanlinessOkMboundView8AndroidDrawableIcCheckCircleOutlineTint24dpMboundView8AndroidDrawableIcReportProblemTint24dp);
            this.mboundView8.setVisibility(cleanlinessOkNotNullViewVISIBLEViewINVISIBLE);
        }
        // 0x880 runs on a vehicleSurvey change or a full refresh, and passes the survey to the
        // included section's setVehicle.
        if ((dirtyFlags & 0x880L) != 0) {

            this.sectionInfo.setVehicle(vehicleSurvey);
        }
        // 0xc00 runs on a vehicleLogo change or a full refresh.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.sectionInfo.setVehicleLogo(vehicleLogo);
        }
        // The included bindings are executed on every pass, after this binding has handed them
        // their new values, so they draw with the values just set.
        executeBindingsOn(sectionInfo);
        executeBindingsOn(loadingSectionInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}

/*
 * Binds the rental main screen layout by resolving 34 view slots from an inflated root, wiring 20
 * included child bindings and switching four views between visible and gone from one nullable
 * Boolean category. Every change lands in the shared long mask mDirtyFlags. setCategory sets bit
 * 0x10000, onFieldChange sets one of bits 0x1 to 0x8000 when a child binding is invalidated, and
 * invalidateAll sets 0x20000. executeBindings takes and clears that mask under a lock, reapplies
 * visibility only when 0x10000 or 0x20000 is set, and then flushes every child. The constructor
 * registers the children and clears tags before its closing invalidateAll schedules the first
 * pass.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * Adds state handling to the fields the superclass declares: it keeps four extra divider bindings
 * that the superclass has no fields for, and it owns the single variable, category.
 */
public class RentalMainFragmentBindingImpl extends RentalMainFragmentBinding {

    /**
     * Maps each parent slot (1, 3 and 5) to the included layouts it holds and to the binding slots
     * they fill; the size 34 must equal the slot count that mapBindings is given.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The three arrays are parallel and must keep the same length and order: layout name,
        // target slot, layout id. For example, the first entry, component_status_travel, fills
        // slot 6, which the constructor casts to ComponentStatusTravelBinding and passes on as
        // statusTravel.
        sIncludes.setIncludes(1, 
            new String[] {"component_status_travel", "divider_horizontal", "f2g_rental_travel_data", "divider_horizontal", "f2g_rental_travel_data", "divider_horizontal", "component_distance_travelled", "divider_horizontal", "component_distance_travelled", "divider_horizontal", "component_distance_travelled", "divider_horizontal", "component_distance_travelled", "divider_horizontal", "divider_horizontal", "divider_horizontal"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 24, 25},
            new int[] {com.melledor.core.R.layout.component_status_travel, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.f2g_rental_travel_data, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.f2g_rental_travel_data, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.component_distance_travelled, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.component_distance_travelled, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.component_distance_travelled, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.component_distance_travelled, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.divider_horizontal});
        // The two dividers inside slot 3 land in slots 20 and 21, which the constructor keeps as
        // mboundView3 and mboundView31.
        sIncludes.setIncludes(3, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {20, 21},
            new int[] {com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.divider_horizontal});
        sIncludes.setIncludes(5, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {22, 23},
            new int[] {com.melledor.core.R.layout.divider_horizontal, com.melledor.core.R.layout.divider_horizontal});
        // Lists the views that mapBindings must find by id, each with its slot index, 26 to 33;
        // for example, travel_data_title lands in slot 26 and reaches the superclass as a
        // MaterialTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.travel_data_title, 26);
        sViewsWithIds.put(R.id.rate_info, 27);
        sViewsWithIds.put(R.id.no_extras, 28);
        sViewsWithIds.put(R.id.recycler_view_extras_reservation, 29);
        sViewsWithIds.put(R.id.no_additional_services, 30);
        sViewsWithIds.put(R.id.recycler_view_additional_services_reservation, 31);
        sViewsWithIds.put(R.id.map_title, 32);
        sViewsWithIds.put(R.id.map, 33);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The LinearLayout in slot 1, which holds the 16 included layouts listed for slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Divider binding from slot 20; the name follows its parent slot 3, not its own slot.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView3;
    /**
     * Second divider inside slot 3, taken from slot 21.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView31;
    /**
     * Divider binding from slot 22, inside parent slot 5.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView5;
    /**
     * Second divider inside slot 5, taken from slot 23.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView51;

    /**
     * Bits 0x1 to 0x8000 each stand for one child binding (local field ids 0 to 15), 0x10000 for
     * category and 0x20000 for full invalidation. The value -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 34-entry array guided by sIncludes and sViewsWithIds;
     * the private constructor then reads views and child bindings out of that array by index.
     */
    public RentalMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RentalMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 16 gives one observable local field to each child binding that onFieldChange
        // handles (ids 0 to 15). Every index below must match the static tables, and the casts
        // fail if a layout places a different view type in a slot.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[5]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[13]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[17]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[25]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[24]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[15]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[19]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[9]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[11]
            , (com.melledor.core.databinding.DividerHorizontalBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.melledor.core.databinding.ComponentStatusTravelBinding) bindings[6]
            , (com.melledor.core.databinding.F2gRentalTravelDataBinding) bindings[10]
            , (com.melledor.core.databinding.F2gRentalTravelDataBinding) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.melledor.core.databinding.ComponentDistanceTravelledBinding) bindings[12]
            , (com.melledor.core.databinding.ComponentDistanceTravelledBinding) bindings[18]
            , (com.melledor.core.databinding.ComponentDistanceTravelledBinding) bindings[16]
            , (com.melledor.core.databinding.ComponentDistanceTravelledBinding) bindings[14]
            );
        // Clears the layout tags used to locate views during mapping, now that the views are held
        // in fields.
        this.additionalServicesList.setTag(null);
        // setContainedBinding makes this binding the container of each child, so a child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.dividerDistance);
        setContainedBinding(this.dividerKmIncluded);
        setContainedBinding(this.dividerMapBottom);
        setContainedBinding(this.dividerMapTop);
        setContainedBinding(this.dividerPermanence);
        setContainedBinding(this.dividerTime);
        setContainedBinding(this.dividerTravelDatesCenter);
        setContainedBinding(this.dividerTravelDatesEnd);
        setContainedBinding(this.dividerTravelDatesTop);
        this.extrasList.setTag(null);
        // Slot 0 is the NestedScrollView root of the layout.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // These four are assigned here rather than in the superclass, and each must be set before
        // the invalidateAll at the end, which calls into them.
        this.mboundView3 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[20];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[21];
        setContainedBinding(this.mboundView31);
        this.mboundView5 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[22];
        setContainedBinding(this.mboundView5);
        this.mboundView51 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[23];
        setContainedBinding(this.mboundView51);
        this.reservationAdditionalServices.setTag(null);
        this.reservationExtras.setTag(null);
        setContainedBinding(this.statusTravel);
        setContainedBinding(this.travelDataEnd);
        setContainedBinding(this.travelDataStart);
        setContainedBinding(this.travelDistance);
        setContainedBinding(this.travelKmIncluded);
        setContainedBinding(this.travelPermanence);
        setContainedBinding(this.travelTime);
        // Stores this binding on the root view, so later binding lookups on the same root find
        // this instance.
        setRootTag(root);
        // Comes last because it touches every child field, so each one must already be assigned;
        // it also replaces the initial -1 mask with 0x20000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask instead of OR-ing into it, since 0x20000 alone already matches the
        // 0x30000 test in executeBindings and forces visibility to be reapplied.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Each child keeps its own mask, so each one is invalidated separately before a single
        // rebind is requested.
        statusTravel.invalidateAll();
        dividerTravelDatesTop.invalidateAll();
        travelDataStart.invalidateAll();
        dividerTravelDatesCenter.invalidateAll();
        travelDataEnd.invalidateAll();
        dividerTravelDatesEnd.invalidateAll();
        travelDistance.invalidateAll();
        dividerDistance.invalidateAll();
        travelTime.invalidateAll();
        dividerPermanence.invalidateAll();
        travelPermanence.invalidateAll();
        dividerKmIncluded.invalidateAll();
        travelKmIncluded.invalidateAll();
        dividerTime.invalidateAll();
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView5.invalidateAll();
        mboundView51.invalidateAll();
        dividerMapTop.invalidateAll();
        dividerMapBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock, then each child in turn, and stops at the
        // first one with pending work; it returns false only when all 21 are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusTravel.hasPendingBindings()) {
            return true;
        }
        if (dividerTravelDatesTop.hasPendingBindings()) {
            return true;
        }
        if (travelDataStart.hasPendingBindings()) {
            return true;
        }
        if (dividerTravelDatesCenter.hasPendingBindings()) {
            return true;
        }
        if (travelDataEnd.hasPendingBindings()) {
            return true;
        }
        if (dividerTravelDatesEnd.hasPendingBindings()) {
            return true;
        }
        if (travelDistance.hasPendingBindings()) {
            return true;
        }
        if (dividerDistance.hasPendingBindings()) {
            return true;
        }
        if (travelTime.hasPendingBindings()) {
            return true;
        }
        if (dividerPermanence.hasPendingBindings()) {
            return true;
        }
        if (travelPermanence.hasPendingBindings()) {
            return true;
        }
        if (dividerKmIncluded.hasPendingBindings()) {
            return true;
        }
        if (travelKmIncluded.hasPendingBindings()) {
            return true;
        }
        if (dividerTime.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (dividerMapTop.hasPendingBindings()) {
            return true;
        }
        if (dividerMapBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.category is accepted; any other id returns false so the caller knows the
        // variable does not belong here, and a non-Boolean value for category throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable java.lang.Boolean Category) {
        // Accepts null, which executeBindings treats as false and so hides the four views. The
        // dirty bit is set under the lock before the notification and the rebind request, so the
        // scheduled pass sees it.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusTravel.setLifecycleOwner(lifecycleOwner);
        dividerTravelDatesTop.setLifecycleOwner(lifecycleOwner);
        travelDataStart.setLifecycleOwner(lifecycleOwner);
        dividerTravelDatesCenter.setLifecycleOwner(lifecycleOwner);
        travelDataEnd.setLifecycleOwner(lifecycleOwner);
        dividerTravelDatesEnd.setLifecycleOwner(lifecycleOwner);
        travelDistance.setLifecycleOwner(lifecycleOwner);
        dividerDistance.setLifecycleOwner(lifecycleOwner);
        travelTime.setLifecycleOwner(lifecycleOwner);
        dividerPermanence.setLifecycleOwner(lifecycleOwner);
        travelPermanence.setLifecycleOwner(lifecycleOwner);
        dividerKmIncluded.setLifecycleOwner(lifecycleOwner);
        travelKmIncluded.setLifecycleOwner(lifecycleOwner);
        dividerTime.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        dividerMapTop.setLifecycleOwner(lifecycleOwner);
        dividerMapBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to the child whose handler sets bit 1 << n; for example, id 7
        // (travelDataEnd) sets 0x80. Ids outside 0 to 15 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDividerTravelDatesCenter((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 1 :
                return onChangeTravelDistance((com.melledor.core.databinding.ComponentDistanceTravelledBinding) object, fieldId);
            case 2 :
                return onChangeDividerTravelDatesEnd((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 3 :
                return onChangeDividerPermanence((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 4 :
                return onChangeTravelKmIncluded((com.melledor.core.databinding.ComponentDistanceTravelledBinding) object, fieldId);
            case 5 :
                return onChangeDividerMapBottom((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 6 :
                return onChangeTravelTime((com.melledor.core.databinding.ComponentDistanceTravelledBinding) object, fieldId);
            case 7 :
                return onChangeTravelDataEnd((com.melledor.core.databinding.F2gRentalTravelDataBinding) object, fieldId);
            case 8 :
                return onChangeDividerDistance((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 9 :
                return onChangeDividerTime((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 10 :
                return onChangeDividerKmIncluded((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 11 :
                return onChangeTravelPermanence((com.melledor.core.databinding.ComponentDistanceTravelledBinding) object, fieldId);
            case 12 :
                return onChangeTravelDataStart((com.melledor.core.databinding.F2gRentalTravelDataBinding) object, fieldId);
            case 13 :
                return onChangeDividerMapTop((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 14 :
                return onChangeDividerTravelDatesTop((com.melledor.core.databinding.DividerHorizontalBinding) object, fieldId);
            case 15 :
                return onChangeStatusTravel((com.melledor.core.databinding.ComponentStatusTravelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the child as a whole was invalidated. Any
     * specific field id returns false and sets no bit.
     */
    private boolean onChangeDividerTravelDatesCenter(com.melledor.core.databinding.DividerHorizontalBinding DividerTravelDatesCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelDistance(com.melledor.core.databinding.ComponentDistanceTravelledBinding TravelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerTravelDatesEnd(com.melledor.core.databinding.DividerHorizontalBinding DividerTravelDatesEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerPermanence(com.melledor.core.databinding.DividerHorizontalBinding DividerPermanence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelKmIncluded(com.melledor.core.databinding.ComponentDistanceTravelledBinding TravelKmIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerMapBottom(com.melledor.core.databinding.DividerHorizontalBinding DividerMapBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelTime(com.melledor.core.databinding.ComponentDistanceTravelledBinding TravelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelDataEnd(com.melledor.core.databinding.F2gRentalTravelDataBinding TravelDataEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerDistance(com.melledor.core.databinding.DividerHorizontalBinding DividerDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerTime(com.melledor.core.databinding.DividerHorizontalBinding DividerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerKmIncluded(com.melledor.core.databinding.DividerHorizontalBinding DividerKmIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelPermanence(com.melledor.core.databinding.ComponentDistanceTravelledBinding TravelPermanence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelDataStart(com.melledor.core.databinding.F2gRentalTravelDataBinding TravelDataStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerMapTop(com.melledor.core.databinding.DividerHorizontalBinding DividerMapTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerTravelDatesTop(com.melledor.core.databinding.DividerHorizontalBinding DividerTravelDatesTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest child bit, 0x8000 for id 15; the next bit, 0x10000, belongs to category, so adding a
     * child would shift the category and invalidate-all bits.
     */
    private boolean onChangeStatusTravel(com.melledor.core.databinding.ComponentStatusTravelBinding StatusTravel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean category = mCategory;
        int categoryViewVISIBLEViewGONE = 0;
        boolean safeUnboxCategory = false;

        // 0x30000 is the category bit 0x10000 together with the full-invalidation bit 0x20000; a
        // pass started only by child bits (0x1 to 0x8000) skips the visibility work.
        if ((dirtyFlags & 0x30000L) != 0) {

                // a null category counts as false
                safeUnboxCategory = ViewDataBinding.safeUnbox(category);
            if((dirtyFlags & 0x30000L) != 0) {
                if(safeUnboxCategory) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read category ? View.VISIBLE : View.GONE
                categoryViewVISIBLEViewGONE = ((safeUnboxCategory) ? (View.VISIBLE) : (View.GONE));
        }
        // Trace: setCategory(true) gives a mask of 0x10000, and 0x10000 & 0x30000 is not zero, so
        // all four views become VISIBLE. setCategory(null) or setCategory(false) takes the same
        // path with GONE.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.additionalServicesList.setVisibility(categoryViewVISIBLEViewGONE);
            this.extrasList.setVisibility(categoryViewVISIBLEViewGONE);
            this.reservationAdditionalServices.setVisibility(categoryViewVISIBLEViewGONE);
            this.reservationExtras.setVisibility(categoryViewVISIBLEViewGONE);
        }
        // Children are flushed after this binding's own views, in the order they appear in
        // invalidateAll.
        executeBindingsOn(statusTravel);
        executeBindingsOn(dividerTravelDatesTop);
        executeBindingsOn(travelDataStart);
        executeBindingsOn(dividerTravelDatesCenter);
        executeBindingsOn(travelDataEnd);
        executeBindingsOn(dividerTravelDatesEnd);
        executeBindingsOn(travelDistance);
        executeBindingsOn(dividerDistance);
        executeBindingsOn(travelTime);
        executeBindingsOn(dividerPermanence);
        executeBindingsOn(travelPermanence);
        executeBindingsOn(dividerKmIncluded);
        executeBindingsOn(travelKmIncluded);
        executeBindingsOn(dividerTime);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView51);
        executeBindingsOn(dividerMapTop);
        executeBindingsOn(dividerMapBottom);
    }
}

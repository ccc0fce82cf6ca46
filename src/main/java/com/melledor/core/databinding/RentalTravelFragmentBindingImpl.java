/*
 * Connects the rental travel layout to its four included component layouts and keeps them in step.
 * mapBindings fills a 6-slot array: slot 0 is the scroll container, slot 1 the linear container
 * holding the includes, and slots 2 to 5 the cleanliness, exterior, rating and damages bindings.
 * No views are placed by ID alone. The constructor passes these to the parent class, links each
 * include as contained and schedules a first pass. Each include has its own dirty bit, and
 * executeBindings clears all bits and then runs the includes' pending bindings.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;

public class RentalTravelFragmentBindingImpl extends RentalTravelFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, the same count the public constructor gives mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Includes are matched to slots by position in the three arrays, so cleanliness lands in
        // slot 2, exterior in 3, the evaluation comment in 4 and damages in 5.
        sIncludes.setIncludes(1, 
            new String[] {"component_cleanliness_rental", "component_inspect_exterior", "component_evaluation_comment_rental", "component_damages_rental"},
            new int[] {2, 3, 4, 5},
            new int[] {com.melledor.core.R.layout.component_cleanliness_rental, com.melledor.core.R.layout.component_inspect_exterior, com.melledor.core.R.layout.component_evaluation_comment_rental, com.melledor.core.R.layout.component_damages_rental});
        // Null because no view in this layout is looked up by ID alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RentalTravelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RentalTravelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per include; damages comes from slot 5 yet is the second
        // argument, so argument order does not follow slot order.
        super(bindingComponent, root, 4
            , (com.melledor.core.databinding.ComponentCleanlinessRentalBinding) bindings[2]
            , (com.melledor.core.databinding.ComponentDamagesRentalBinding) bindings[5]
            , (com.melledor.core.databinding.ComponentInspectExteriorBinding) bindings[3]
            , (com.melledor.core.databinding.ComponentEvaluationCommentRentalBinding) bindings[4]
            );
        // Each include is marked as contained so its changes reach onFieldChange here and it is
        // rebound with this binding.
        setContainedBinding(this.cleanliness);
        setContainedBinding(this.damages);
        setContainedBinding(this.exterior);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rating);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the whole-layout bit 0x10, dropping any per-include bits, then invalidates all
     * four includes before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        cleanliness.invalidateAll();
        exterior.invalidateAll();
        rating.invalidateAll();
        damages.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first, then each include in turn, stopping at the first with pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cleanliness.hasPendingBindings()) {
            return true;
        }
        if (exterior.hasPendingBindings()) {
            return true;
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (damages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cleanliness.setLifecycleOwner(lifecycleOwner);
        exterior.setLifecycleOwner(lifecycleOwner);
        rating.setLifecycleOwner(lifecycleOwner);
        damages.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field IDs differ from slot order: 0 is cleanliness, 1 exterior, 2 damages, 3 rating;
     * any other ID returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCleanliness((com.melledor.core.databinding.ComponentCleanlinessRentalBinding) object, fieldId);
            case 1 :
                return onChangeExterior((com.melledor.core.databinding.ComponentInspectExteriorBinding) object, fieldId);
            case 2 :
                return onChangeDamages((com.melledor.core.databinding.ComponentDamagesRentalBinding) object, fieldId);
            case 3 :
                return onChangeRating((com.melledor.core.databinding.ComponentEvaluationCommentRentalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding invalidation (BR._all) marks a change: flags of 0x0 become 0x1 and it
     * returns true, while other field IDs return false.
     */
    private boolean onChangeCleanliness(com.melledor.core.databinding.ComponentCleanlinessRentalBinding Cleanliness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExterior(com.melledor.core.databinding.ComponentInspectExteriorBinding Exterior, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDamages(com.melledor.core.databinding.ComponentDamagesRentalBinding Damages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Rating sits in slot 4 but uses bit 0x8, because bits follow local field IDs rather than
     * slots.
     */
    private boolean onChangeRating(com.melledor.core.databinding.ComponentEvaluationCommentRentalBinding Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are reset under the lock before the includes run, so a change during the pass sets a
     * new bit for the next one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cleanliness);
        executeBindingsOn(exterior);
        executeBindingsOn(rating);
        executeBindingsOn(damages);
    }

    /**
     * The layout declares no variables; every ID returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleanliness
        flag 1 (0x2L): exterior
        flag 2 (0x4L): damages
        flag 3 (0x8L): rating
        flag 4 (0x10L): null
    flag mapping end*/
}

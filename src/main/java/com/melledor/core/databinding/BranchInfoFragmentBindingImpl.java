/*
 * Binds a branch-info layout whose root LinearLayout holds a section that includes the
 * component_schedule layout twice, and tracks only whether those two nested schedule bindings need
 * refreshing. mapBindings finds all views once and places them in an array, using the slot numbers
 * in the static tables. The constructor casts those slots into the superclass fields. A long bit
 * mask records that everything is invalid or that either nested binding changed. invalidateAll,
 * the onChange handlers and executeBindings read and write the mask under this object's lock.
 * Executing bindings only clears the mask and runs the two nested schedules.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;

public class BranchInfoFragmentBindingImpl extends BranchInfoFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, the same count given to mapBindings: slot 0 is the root, 1 is the
        // section holding the includes, 2 and 3 are the included schedules, and 4 to 18 are the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Both entries include the same component_schedule layout into the view at slot 1. The
        // first goes to slot 2 and the second to slot 3, which the constructor casts to
        // scheduleStart and scheduleFinish.
        sIncludes.setIncludes(1, 
            new String[] {"component_schedule", "component_schedule"},
            new int[] {2, 3},
            new int[] {com.melledor.core.R.layout.component_schedule,
                com.melledor.core.R.layout.component_schedule});
        // Maps each view id to its slot in the bindings array; the constructor's casts rely on
        // these numbers, so changing a slot here requires changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melledor.core.R.id.go_back, 4);
        sViewsWithIds.put(com.melledor.core.R.id.action_bar_title, 5);
        sViewsWithIds.put(com.melledor.core.R.id.arrow_down, 6);
        sViewsWithIds.put(com.melledor.core.R.id.description_branch, 7);
        sViewsWithIds.put(com.melledor.core.R.id.loader_description_branch, 8);
        sViewsWithIds.put(com.melledor.core.R.id.place_component, 9);
        sViewsWithIds.put(com.melledor.core.R.id.place_image, 10);
        sViewsWithIds.put(com.melledor.core.R.id.place, 11);
        sViewsWithIds.put(com.melledor.core.R.id.distance_and_time_component, 12);
        sViewsWithIds.put(com.melledor.core.R.id.distance_and_time_image, 13);
        sViewsWithIds.put(com.melledor.core.R.id.distance_and_time, 14);
        sViewsWithIds.put(com.melledor.core.R.id.loader_place_and_distance_branch, 15);
        sViewsWithIds.put(com.melledor.core.R.id.click_instructions, 16);
        sViewsWithIds.put(com.melledor.core.R.id.loader_schedules_branch, 17);
        sViewsWithIds.put(com.melledor.core.R.id.building_filtered_list, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BranchInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BranchInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for scheduleFinish and slot 1 for
        // scheduleStart, the same ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.melledor.core.databinding.ComponentScheduleBinding) bindings[3]
            , (com.melledor.core.databinding.ComponentScheduleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the two schedule bindings as children of this binding, so their changes come
        // back through onFieldChange.
        setContainedBinding(this.scheduleFinish);
        setContainedBinding(this.scheduleStart);
        this.sectionBuilding.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-schedule bits are dropped; the full
                // refresh covers them.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings keep their own dirty state, so they are invalidated separately.
        scheduleStart.invalidateAll();
        scheduleFinish.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit here is set or if either nested binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleStart.hasPendingBindings()) {
            return true;
        }
        if (scheduleFinish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so both nested schedules observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        scheduleStart.setLifecycleOwner(lifecycleOwner);
        scheduleFinish.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is scheduleFinish and slot 1 is scheduleStart; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleFinish((com.melledor.core.databinding.ComponentScheduleBinding) object, fieldId);
            case 1 :
                return onChangeScheduleStart((com.melledor.core.databinding.ComponentScheduleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleFinish(com.melledor.core.databinding.ComponentScheduleBinding ScheduleFinish, int fieldId) {
        // Only a BR._all notification marks the schedule dirty; a single-field change is ignored.
        // Example: with a mask of 0, this sets it to 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleStart(com.melledor.core.databinding.ComponentScheduleBinding ScheduleStart, int fieldId) {
        // Example: a BR._all change from scheduleStart with a mask of 0x1 yields 0x3, marking both
        // schedules.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the nested bindings run, so a change that arrives during
            // execution sets a new bit and is handled on the next pass.
            mDirtyFlags = 0;
        }
        // Runs pending work in scheduleStart, then in scheduleFinish.
        executeBindingsOn(scheduleStart);
        executeBindingsOn(scheduleFinish);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleFinish
        flag 1 (0x2L): scheduleStart
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

/*
 * Binds a card layout whose only dynamic content is an included fuel component. The static block
 * maps layout views to seven binding slots. The constructor takes the views and the child binding
 * out of those slots. The remaining overrides pass invalidation, pending checks, the lifecycle
 * owner and execution on to that child, using a small dirty mask that is read and written under
 * this object's lock.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;

public class F2gRentalTravelDataBindingImpl extends F2gRentalTravelDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the card root, 1 the LinearLayout holding the include, 2 the included
        // fuel binding, and 3 to 6 the id'd views registered in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 hosts the component_fuel include, and its binding is placed in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"component_fuel"},
            new int[] {2},
            new int[] {com.melledor.core.R.layout.component_fuel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melledor.core.R.id.travel_data_image, 3);
        sViewsWithIds.put(com.melledor.core.R.id.date_title, 4);
        sViewsWithIds.put(com.melledor.core.R.id.date_text, 5);
        sViewsWithIds.put(com.melledor.core.R.id.time_zone_text, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public F2gRentalTravelDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an Object array of length 7 by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private F2gRentalTravelDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the fuel binding uses local field id 0,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.melledor.core.databinding.ComponentFuelBinding) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the layout tags that mapBindings matched on, for the card and the LinearLayout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the fuel binding as a child so its changes come back through onFieldChange.
        setContainedBinding(this.travelFuel);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first pass runs even though no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; the child is
                // invalidated separately right after.
                mDirtyFlags = 0x2L;
        }
        travelFuel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock because the child keeps its own pending state.
        if (travelFuel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        travelFuel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTravelFuel((com.melledor.core.databinding.ComponentFuelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelFuel(com.melledor.core.databinding.ComponentFuelBinding TravelFuel, int fieldId) {
        // Only a whole-object change of the child (BR._all) sets bit 0x1; any specific field id
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a change arriving during the child's
            // pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(travelFuel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelFuel
        flag 1 (0x2L): null
    flag mapping end*/
}

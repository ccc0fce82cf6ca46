/*
 * Concrete binding for the in-travel map screen. It resolves twenty views (a CoordinatorLayout
 * root at slot 0 and nineteen id-only views at slots 1 to 19) and passes them to the abstract
 * parent in the parent's parameter order. setVariable dispatches on BR ids to the three setters,
 * which only store the value. executeBindings writes nothing to the views and only clears the
 * dirty flags, and no observable fields are tracked.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class InTravelMapFragmentBindingImpl extends InTravelMapFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Each value is a position in the bindings array. The 20 in the public constructor is the
        // root plus these 19 views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.travel_top_layout, 1);
        sViewsWithIds.put(R.id.panel_vehicle_travel_compose, 2);
        sViewsWithIds.put(R.id.actions_vehicle_travel_compose, 3);
        sViewsWithIds.put(R.id.finish_travel_top, 4);
        sViewsWithIds.put(R.id.pending_subscription_travel_top, 5);
        sViewsWithIds.put(R.id.pending_subscription_travel_top_image, 6);
        sViewsWithIds.put(R.id.pending_subscription_travel_top_text, 7);
        sViewsWithIds.put(R.id.change_travel, 8);
        sViewsWithIds.put(R.id.change_travel_text, 9);
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.guided_travel_bottom_card, 11);
        sViewsWithIds.put(R.id.distance, 12);
        sViewsWithIds.put(R.id.arrival_time, 13);
        sViewsWithIds.put(R.id.remaining_time, 14);
        sViewsWithIds.put(R.id.quit_guided_travel_mode_button, 15);
        sViewsWithIds.put(R.id.guided_travel_mode_google_maps_button, 16);
        sViewsWithIds.put(R.id.guided_location_fab_button, 17);
        sViewsWithIds.put(R.id.location_fab_button, 18);
        sViewsWithIds.put(R.id.google_maps_button, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public InTravelMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[20] by the slot numbers above before the private constructor
        // casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InTravelMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 locally observed fields, which agrees with onFieldChange returning false. The casts
        // follow the parent's parameter order, not slot order: actionsVehicleTravelCompose, the
        // first parameter, comes from slot 3.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag served only to map it, so it is cleared once captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag set here. It keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is judged only from the dirty flags, read under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and drops to false only when the id matches none of the three variables.
        // For example, BR.vehicle calls setVehicle and returns true, while an unknown id returns
        // false. A value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.reservation == variableId) {
            setReservation((com.melledor.core.models.Reservation) variable);
        }
        else if (BR.airplanemode == variableId) {
            setAirplanemode((java.lang.Boolean) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty flag is set and no rebind is requested.
     */
    public void setReservation(@Nullable com.melledor.core.models.Reservation Reservation) {
        this.mReservation = Reservation;
    }

    public void setAirplanemode(@Nullable java.lang.Boolean Airplanemode) {
        this.mAirplanemode = Airplanemode;
    }

    public void setVehicle(@Nullable com.melledor.core.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. There are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

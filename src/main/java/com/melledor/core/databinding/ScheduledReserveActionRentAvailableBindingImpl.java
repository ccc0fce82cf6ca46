/*
 * Binds a layout whose root LinearLayout holds three MaterialButtons and a MaterialTextView to one
 * nullable Boolean, dateRangeFilterEnabled. Setting the value through setVariable or
 * setDateRangeFilterEnabled marks a dirty bit and requests a rebind. executeBindings later reads
 * and clears the dirty bits under the object's lock and sets visibility so that exactly one of
 * checkAvailabilityForDateRangeFilter and otherReserve is shown. The constructor ends with
 * invalidateAll, so the first pass applies visibility even before any value is set.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ScheduledReserveActionRentAvailableBindingImpl extends ScheduledReserveActionRentAvailableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 and 4 of the five-slot bindings array are reached by id here; mapBindings
        // fills slots 0 to 2 without an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduled_reserve_message, 3);
        sViewsWithIds.put(R.id.start_rent, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScheduledReserveActionRentAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four child views handed to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduledReserveActionRentAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // The root and the two views whose visibility is bound have their tags cleared once they
        // have been located.
        this.checkAvailabilityForDateRangeFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherReserve.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes visibility from the current
        // value, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; together with bit 0x1 from
                // setDateRangeFilterEnabled it forms the 0x3 mask that executeBindings tests.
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
        // Only this id is accepted, and a value that is not a Boolean fails on the cast. Any other
        // id returns false, telling the caller that the variable is not part of this layout.
        if (BR.dateRangeFilterEnabled == variableId) {
            setDateRangeFilterEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateRangeFilterEnabled(@Nullable java.lang.Boolean DateRangeFilterEnabled) {
        this.mDateRangeFilterEnabled = DateRangeFilterEnabled;
        synchronized(this) {
            // Bit 0x1 records the variable change. The field itself is written outside the lock,
            // and only the flag update is synchronized.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dateRangeFilterEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dateRangeFilterEnabled = mDateRangeFilterEnabled;
        int dateRangeFilterEnabledViewGONEViewVISIBLE = 0;
        int dateRangeFilterEnabledViewGONEViewVISIBLE1 = 0;

        // Example: null or false makes otherReserve VISIBLE and
        // checkAvailabilityForDateRangeFilter GONE, while true gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                // null is treated as false
                boolean safeUnboxDateRangeFilterEnabled = ViewDataBinding.safeUnbox(dateRangeFilterEnabled);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (safeUnboxDateRangeFilterEnabled) {
                        dirtyFlags |= 40L;
                    } else {
                        dirtyFlags |= 20L;
                    }
                }

                // read dateRangeFilterEnabled ? View.GONE : View.VISIBLE
                dateRangeFilterEnabledViewGONEViewVISIBLE = ((safeUnboxDateRangeFilterEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dateRangeFilterEnabled ? View.VISIBLE : View.GONE
                dateRangeFilterEnabledViewGONEViewVISIBLE1 = ((safeUnboxDateRangeFilterEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkAvailabilityForDateRangeFilter.setVisibility(dateRangeFilterEnabledViewGONEViewVISIBLE1);
            this.otherReserve.setVisibility(dateRangeFilterEnabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the not-now layout that turns the dateRangeFilterEnabled variable into
 * button visibility. The constructor maps the views into a five-slot array, clears tags on the
 * tagged ones, and calls invalidateAll so a first binding pass runs. Setters mark bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes a snapshot
 * of those bits and clears them. It then shows the date-range button and hides the other-reserve
 * button when the flag is true, and does the reverse when the flag is false or null.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;

public class ScheduledReserveActionNotNowBindingImpl extends ScheduledReserveActionNotNowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots 3 and 4. The constructor's casts show slots 0 to 2
        // hold the root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduled_reserve_message, 3);
        sViewsWithIds.put(R.id.scheduled_reserve_come_back_text, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ScheduledReserveActionNotNowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills an array of size 5, one entry per slot index read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduledReserveActionNotNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The three views taken from slots 0 to 2 have their tags cleared once mapped; the two
        // views found by id keep theirs.
        this.checkAvailabilityForDateRangeFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherReserve.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies visibility even if the
        // variable is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the catch-all bit and falls inside the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dateRangeFilterEnabled id is handled; any other id changes nothing and returns
        // false. A non-Boolean value for that id throws ClassCastException at the cast.
        if (BR.dateRangeFilterEnabled == variableId) {
            setDateRangeFilterEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateRangeFilterEnabled(@Nullable Boolean DateRangeFilterEnabled) {
        // Sets bit 0x1, which also falls inside the 0x3 mask. It then notifies property observers
        // and asks for a rebind instead of changing visibility at once.
        this.mDateRangeFilterEnabled = DateRangeFilterEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dateRangeFilterEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a count of 0), so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works from one read of the field.
        java.lang.Boolean dateRangeFilterEnabled = mDateRangeFilterEnabled;
        java.lang.Boolean dateRangeFilterEnabledBoolean = false;
        int otherReserveVisibleInt = 0;
        int checkAvailabilityForDateRangeFilterVisibleInt = 0;

        // safeUnbox turns null into false, so a null variable gives GONE for the date-range button
        // and VISIBLE for the other. For example, after setDateRangeFilterEnabled(true) the flags
        // are 0x1, and 0x1 & 0x3 = 1. The block runs and yields VISIBLE and GONE respectively.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read dateRangeFilterEnabled.booleanValue()
                    dateRangeFilterEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dateRangeFilterEnabled);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dateRangeFilterEnabledBoolean) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                    // read dateRangeFilterEnabled.booleanValue() ? View.GONE : View.VISIBLE
                    otherReserveVisibleInt = ((dateRangeFilterEnabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read dateRangeFilterEnabled.booleanValue() ? View.VISIBLE : View.GONE
                    checkAvailabilityForDateRangeFilterVisibleInt = ((dateRangeFilterEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as above, so the buttons are touched only in passes where the variable bit or
        // the catch-all bit was dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkAvailabilityForDateRangeFilter.setVisibility(checkAvailabilityForDateRangeFilterVisibleInt);
            this.otherReserve.setVisibility(otherReserveVisibleInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateRangeFilterEnabled
        flag 1 (0x2L): null
        flag 2 (0x4L): dateRangeFilterEnabled ? View.GONE : View.VISIBLE
        flag 3 (0x8L): dateRangeFilterEnabled ? View.GONE : View.VISIBLE
        flag 4 (0x10L): dateRangeFilterEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): dateRangeFilterEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Implements the travel_damages_activity binding by mapping the layout's views into an array once
 * and handing the five widgets to the parent constructor. It tracks one long of dirty flags under
 * its own lock. invalidateAll sets a flag and requests a rebind, and executeBindings clears the
 * flags. Rental is accepted through setRental or setVariable and stored without updating any view.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class TravelDamagesActivityBindingImpl extends TravelDamagesActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, starting from slot 1,
        // because slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.action_bar_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.add_damage_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TravelDamagesActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root at index 0 plus the five ids mapped to indices 1 through
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TravelDamagesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked. The slots are reordered to
        // match the parent signature: 2 is the title, 5 is the add button, 3 is the tabs, 1 is the
        // toolbar and 4 is the pager.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag that data binding placed on the root view. setRootTag then attaches
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L replaces the all-ones initial value with a single dirty bit, so
            // hasPendingBindings reports true until executeBindings runs.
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
        // The method returns true only for BR.rental. Any other id leaves the state unchanged and
        // returns false.
        if (BR.rental == variableId) {
            setRental((com.melledor.core.models.Rental) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRental(@Nullable com.melledor.core.models.Rental Rental) {
        // This only stores the value. It leaves mDirtyFlags alone and calls no requestRebind.
        this.mRental = Rental;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification is never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock as hasPendingBindings makes it return false
        // afterwards. No view is updated from mRental.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

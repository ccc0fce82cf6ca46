/*
 * Finishes the main_fragment binding by finding its views. The static table assigns each of
 * seventeen view ids a slot from 1 to 17, and mapBindings fills an 18-slot array with the root
 * ConstraintLayout at 0. The constructor casts each slot to its view type and passes them to the
 * superclass in slot order. No data is bound. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty word that is only touched under the instance lock.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

/**
 * Declares no variables and observes no fields. A binding pass only clears the dirty flags.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this list in order, and the constructor's casts index the same numbers, so
        // an entry added or moved here must be matched there and in the size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_end, 1);
        sViewsWithIds.put(R.id.date_range_clear, 2);
        sViewsWithIds.put(R.id.date_range_selected_button, 3);
        sViewsWithIds.put(R.id.date_start, 4);
        sViewsWithIds.put(R.id.line_only_tab, 5);
        sViewsWithIds.put(R.id.main_back_icon, 6);
        sViewsWithIds.put(R.id.main_company_image, 7);
        sViewsWithIds.put(R.id.main_list_map_card, 8);
        sViewsWithIds.put(R.id.main_list_view_pager, 9);
        sViewsWithIds.put(R.id.main_map_card, 10);
        sViewsWithIds.put(R.id.main_map_tabs, 11);
        sViewsWithIds.put(R.id.main_map_tabs_frame, 12);
        sViewsWithIds.put(R.id.main_tabs, 13);
        sViewsWithIds.put(R.id.main_toolbar_compose, 14);
        sViewsWithIds.put(R.id.remaining_time_reserved, 15);
        sViewsWithIds.put(R.id.reserve_layout, 16);
        // 17 is the highest slot, so the array needs 18 entries.
        sViewsWithIds.put(R.id.select_building_card, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root at slot 0 plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found at its slot; a wrong type there throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            );
        // Only the root is kept here; every other view lives in a superclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because one bit stands for the whole layout.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the exterior inspection layout by having mapBindings fill a 9-slot array from the inflated
 * tree, with the static table placing each id at slots 1 to 8 and the root at slot 0, and then
 * passing those views to the parent. The constructor then marks bit 0 dirty and schedules a
 * rebind, and the scheduled pass resets the flag without touching any view.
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
public class ComponentInspectExteriorBindingImpl extends ComponentInspectExteriorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 since mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.exterior_comparison_images_view_pager, 1);
        sViewsWithIds.put(R.id.exterior_images_recycler_view, 2);
        sViewsWithIds.put(R.id.exterior_title, 3);
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.no_exterior, 5);
        sViewsWithIds.put(R.id.pager_dots_indicator, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.scroll_tabs_buttons, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentInspectExteriorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids in the table. This count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentInspectExteriorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Held only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root, so setRootTag can attach this binding.
        this.mboundView0.setTag(null);
        // Makes a later bind on this root return this instance.
        setRootTag(root);
        // Sets the flag to 0x1, replacing the all-ones start value, and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at 0x1 before the scheduled pass and false at 0 after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set while storing nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Written under the lock also used by invalidateAll, which can be called from another
            // thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

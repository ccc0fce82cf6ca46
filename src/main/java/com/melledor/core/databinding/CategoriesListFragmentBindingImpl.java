/*
 * Concrete binding for the categories list screen, which nests a from_to_selected_component
 * binding and keeps it in step with itself. The constructor locates eight slots, registers the
 * nested binding as contained and invalidates both bindings. Refresh, the pending check, the
 * lifecycle owner and the binding pass are each passed on to the nested binding. A change that the
 * nested binding reports as BR._all sets this binding's 0x1 bit, so a pass runs on both.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class CategoriesListFragmentBindingImpl extends CategoriesListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 8 slots; setIncludes says that the view in slot 1, the inner LinearLayout, holds
        // one include named from_to_selected_component, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"from_to_selected_component"},
            new int[] {2},
            new int[] {com.melledor.core.R.layout.from_to_selected_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_range_button, 3);
        sViewsWithIds.put(R.id.category_list, 4);
        sViewsWithIds.put(R.id.empty_category_list_image, 5);
        sViewsWithIds.put(R.id.empty_categories_message, 6);
        sViewsWithIds.put(R.id.loading_categories, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CategoriesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, 1 is the LinearLayout that holds the include, 2 is the
        // included binding and 3 to 7 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CategoriesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the included binding is watched as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.melledor.core.databinding.FromToSelectedComponentBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container before the first invalidateAll
        // runs.
        setContainedBinding(this.dateRangeSelectedButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Refreshes the nested binding as well, so a full refresh redraws both layouts.
        dateRangeSelectedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (dateRangeSelectedButton.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the nested binding observes with the same lifecycle owner as
        // this screen.
        dateRangeSelectedButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the nested binding; no other id is watched, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateRangeSelectedButton((com.melledor.core.databinding.FromToSelectedComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateRangeSelectedButton(com.melledor.core.databinding.FromToSelectedComponentBinding DateRangeSelectedButton, int fieldId) {
        // Only a BR._all notice, meaning the nested binding changed as a whole, sets bit 0x1 and
        // returns true; a change to a single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no values of its own, so the pass clears the flags and then runs the
        // nested binding's pending bindings through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dateRangeSelectedButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the vehicle list item layout: a card whose inner ConstraintLayout includes a nested
 * text-and-icon layout, exposed as distance. It has no expressions of its own, so its job is to
 * keep that nested binding in step. The constructor maps the views into a nine-slot array and
 * links the nested binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this object's own flags and then forward to distance. Changes
 * reported by distance arrive through onFieldChange as local field 0.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ItemVehicleBindingImpl extends ItemVehicleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root card, 1 is the ConstraintLayout that hosts the include, 2 is
        // the included binding, and 3 to 8 are the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 includes item_text_and_icon_dark_bg_transparent, and its binding goes into slot
        // 2, which the constructor casts to the included binding type.
        sIncludes.setIncludes(1, 
            new String[] {"item_text_and_icon_dark_bg_transparent"},
            new int[] {2},
            new int[] {R.layout.item_text_and_icon_dark_bg_transparent});
        // Views that have an id but no binding expression; each id is mapped to its fixed slot in
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_image_view, 3);
        sViewsWithIds.put(R.id.vehicle_model_text_view, 4);
        sViewsWithIds.put(R.id.regNumber_text_view, 5);
        sViewsWithIds.put(R.id.vehicle_address_text_view, 6);
        sViewsWithIds.put(R.id.pre_pay_tag, 7);
        sViewsWithIds.put(R.id.post_pay_tag, 8);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is distance, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Links distance as a contained binding so that its changes come back here through
        // onFieldChange with local field 0.
        setContainedBinding(this.distance);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to find these views, so they are not matched again.
        this.mboundView0.setTag(null);
        this.vehicleItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 0x2, which marks a full rebind rather than a change
                // in distance.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so one call refreshes both levels.
        distance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending for this item as well.
        if (distance.hasPendingBindings()) {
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
        distance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDistance((com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDistance(com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBinding Distance, int fieldId) {
        // Only a whole-object change (BR._all) from the included binding sets bit 0x1; a change to
        // any single field returns false and marks nothing dirty here.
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
        synchronized(this) {
            // No expressions exist at this level, so the flags are only reset before the nested
            // binding runs its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(distance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): distance
        flag 1 (0x2L): null
    flag mapping end*/
}

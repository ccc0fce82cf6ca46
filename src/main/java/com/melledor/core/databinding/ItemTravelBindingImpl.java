/*
 * Concrete travel entry binding whose root LinearLayout embeds an included divider layout, so each
 * step of the binding cycle is also passed to that child binding. mapBindings fills a ten-slot
 * array: slot 0 is the root, slot 1 the divider's binding, and slots 2 to 9 the named views.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the divider, keeping the two in step.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ItemTravelBindingImpl extends ItemTravelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 10 slots as the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 0, the root, contains one include tagged
        // divider_horizontal. That include's binding goes into slot 1 and its layout is
        // R.layout.divider_horizontal.
        sIncludes.setIncludes(0, 
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.travel_card, 2);
        sViewsWithIds.put(R.id.image_vehicle, 3);
        sViewsWithIds.put(R.id.name_and_model, 4);
        sViewsWithIds.put(R.id.reg_number, 5);
        sViewsWithIds.put(R.id.reservation_number, 6);
        sViewsWithIds.put(R.id.offline_card, 7);
        sViewsWithIds.put(R.id.offline_text, 8);
        sViewsWithIds.put(R.id.arrow_next, 9);
    }
    // views
    @NonNull
    private final DividerHorizontalBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ItemTravelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTravelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ShapeableImageView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialCardView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[6]
            , (MaterialCardView) bindings[2]
            );
        // Slot 1 holds a binding object rather than a view, because the include was registered
        // under slot 0 in sIncludes.
        this.mboundView0 = (DividerHorizontalBinding) bindings[1];
        // Marks the divider binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirtying the divider as well means the next executeBindings pass reaches it too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider counts as pending here, even when this binding's
        // own flag is clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the own flag is cleared; executeBindingsOn lets the divider execute its
        // pending bindings within this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

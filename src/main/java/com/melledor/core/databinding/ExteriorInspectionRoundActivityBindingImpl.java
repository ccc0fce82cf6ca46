/*
 * Connects the views of the exterior inspection round layout, under a CoordinatorLayout root, to
 * the typed fields of its abstract binding, and keeps the included action bar binding in step with
 * it. The static tables tell mapBindings which array slot each view or include goes into. The
 * private constructor hands those slots to the superclass, links the action bar and marks
 * everything dirty. One long of dirty bits, guarded by this object's lock, records what needs
 * rebinding: invalidateAll and action bar change notices set bits, and executeBindings clears them
 * before rebinding the action bar.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ExteriorInspectionRoundActivityBindingImpl extends ExteriorInspectionRoundActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has nine slots: 0 is the root, 1 is the included action bar, and 2 to 8 are
        // the views with ids listed below. setIncludes states that the include tagged
        // action_bar_native sits inside the view in slot 0 and fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"action_bar_native"}
            , new int[] {1}
            , new int[] {R.layout.action_bar_native});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.explanation, 2);
        sViewsWithIds.put(R.id.materialTextView5, 3);
        sViewsWithIds.put(R.id.vehicleImageView, 4);
        sViewsWithIds.put(R.id.exterior_button, 5);
        sViewsWithIds.put(R.id.photos_preview, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.ok_button, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ExteriorInspectionRoundActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 9-entry array that the private
        // constructor unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExteriorInspectionRoundActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, and field 0 is the action bar, matching the
        // single case in onFieldChange. Arguments follow the superclass parameter order, not slot
        // order; for example, okButton comes from slot 8 and explanation from slot 2.
        super(bindingComponent, root, 1
            , (ActionBarNativeBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        setContainedBinding(this.actionBar);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root. setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, the whole-screen bit, set, replacing the all-ones start
                // value and any action bar bit.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, or if the action bar still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id but stores nothing, sets no bit and requests no rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ActionBarNativeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice sets bit 0x1. Any other field id is reported as unhandled.
     */
    private boolean onChangeActionBar(ActionBarNativeBinding ActionBar, int fieldId) {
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
            // Bits are cleared before the action bar is rebound, so a notice raised during that
            // rebind sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the extras layout fields from the inflated LinearLayout tree and manages three includes:
 * an info message and two horizontal dividers. The constructor unpacks the mapBindings slots,
 * links all three includes and calls invalidateAll, which sets the screen bit, invalidates each
 * include and requests a rebind. Only the info message is observed: its whole-binding notice sets
 * bit 0x1. executeBindings clears the bits under the lock and rebinds the three includes.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ExtrasActivityBindingImpl extends ExtrasActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, and 1 is the inner LinearLayout holding the includes. Slot 2
        // is the info message, 3 and 4 are the two dividers, and 5 to 8 are the toolbar, recycler,
        // no-extras and continue views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"component_info_message", "divider_horizontal", "divider_horizontal"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.component_info_message, R.layout.divider_horizontal, R.layout.divider_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_extras_compose, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.no_extras_button, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The first divider, from slot 3.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding rules;
    /**
     * The second divider, from slot 4. Both dividers are rebound and invalidated, but neither has
     * a dirty bit.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding rules2;

    public ExtrasActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExtrasActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the info message as field 0. Arguments follow superclass parameter
        // order, so continueButton comes from slot 8 and toolbarExtrasCompose from slot 5.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tag is cleared on both containers so the markers mapBindings used no longer remain
        // on them.
        this.mboundView1.setTag(null);
        this.rules = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[3];
        setContainedBinding(this.rules);
        this.rules2 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[4];
        setContainedBinding(this.rules2);
        setContainedBinding(this.messageExtraServices);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, the whole-screen bit, set.
                mDirtyFlags = 0x2L;
        }
        messageExtraServices.invalidateAll();
        rules.invalidateAll();
        rules2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the info message and both dividers in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageExtraServices.hasPendingBindings()) {
            return true;
        }
        if (rules.hasPendingBindings()) {
            return true;
        }
        if (rules2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing it or requesting a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.messageExtraServices.setLifecycleOwner(lifecycleOwner);
        this.rules.setLifecycleOwner(lifecycleOwner);
        this.rules2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtraServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageExtraServices(ComponentInfoMessageBinding MessageExtraServices, int fieldId) {
        // Only a BR._all notice sets bit 0x1. Other field ids are reported as unhandled.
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
            // Clearing first lets a notice raised while the includes rebind set a bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(messageExtraServices);
        executeBindingsOn(rules);
        executeBindingsOn(rules2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageExtraServices
        flag 1 (0x2L): null
    flag mapping end*/
}

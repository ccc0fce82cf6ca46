/*
 * Builds the binding for the additional services layout over an array of eight slots, with a
 * single include group: a message block and a divider. The constructor passes slots 2 and 4 to 7
 * to the superclass and keeps the two LinearLayouts and the divider binding privately. Only the
 * message binding is observed: its whole-object change sets bit 0x1, while bit 0x2 marks full
 * invalidation. executeBindings clears the flags and then runs the two included bindings.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class AdditionalServicesActivityBindingImpl extends AdditionalServicesActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are LinearLayouts, 2 and 3 included layouts, and 4 to 7 views
        // located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 includes the message layout in slot 2 and the divider in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"component_info_message", "divider_horizontal"},
            new int[] {2, 3},
            new int[] {R.layout.component_info_message, R.layout.divider_horizontal});
        // The ids map to slots 4 to 7, which the private constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_services_compose, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.no_additional_services_button, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView11;

    public AdditionalServicesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 matches the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdditionalServicesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only messageExtraServices is observed, matching case 0
        // in onFieldChange. The divider binding is contained but not observed, so its changes set
        // no flag here.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[3];
        // Both included bindings are registered as contained, so their rebinds go through this
        // parent.
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.messageExtraServices);
        setRootTag(root);
        // Starts the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a marker bit with no child mapped to it. Assigning rather than OR-ing
                // drops bit 0x1, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated too, so the whole tree rebinds.
        messageExtraServices.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked only when this level has no pending flags; the first positive
        // answer returns.
        if (messageExtraServices.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageExtraServices.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtraServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageExtraServices(com.melledor.core.databinding.ComponentInfoMessageBinding MessageExtraServices, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind.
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
            // The flags are cleared before the children run, so a change during the run schedules
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(messageExtraServices);
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MessageExtraServices
        flag 1 (0x2L): null
    flag mapping end*/
}

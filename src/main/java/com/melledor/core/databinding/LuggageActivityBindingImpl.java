/*
 * Concrete binding for luggage_activity that maps the inflated tree into a nine-slot array using
 * static tables of included layouts and id-bearing views, then wires the slots into typed fields.
 * Four nested bindings (toolbar, info message and two dividers) are tracked as contained bindings,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all cascade to
 * them. A long bitmask records what is dirty: changes reported by the toolbar or message binding
 * set bits 0 and 1, invalidateAll sets bit 2, and executeBindings clears the mask before running
 * the nested bindings.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;

public class LuggageActivityBindingImpl extends LuggageActivityBinding {

    /**
     * Describes which slots hold included layouts and which layout each include uses.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8: 0 and 1 are the two LinearLayouts, 2 to 5 are the included bindings,
        // and 6 to 8 are the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 contains one include, action_bar_native, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {2},
            new int[] {com.melledor.core.R.layout.action_bar_native});
        // The view in slot 1 contains three includes in slots 3, 4 and 5; divider_horizontal
        // appears twice and gets two separate bindings.
        sIncludes.setIncludes(1, 
            new String[] {"component_info_message", "divider_horizontal", "divider_horizontal"},
            new int[] {3, 4, 5},
            new int[] {com.melledor.core.R.layout.component_info_message,
                com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        // Maps view ids to slots 6, 7 and 8, matching the casts of bindings[6], [7] and [8] in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melledor.core.R.id.luggage_text_input, 6);
        sViewsWithIds.put(com.melledor.core.R.id.luggage, 7);
        sViewsWithIds.put(com.melledor.core.R.id.continue_button, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView11;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView12;

    public LuggageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-element array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LuggageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange; the slot-to-field pairing is
        // 8 continueButton, 7 luggage, 6 luggageTextInput, 3 messageExtraServices, 2
        // toolbarLuggage.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[3]
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once mapBindings has already located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[4];
        // The two divider bindings live only in private fields, yet they still need to be
        // registered as contained bindings so the cascades below reach them.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.messageExtraServices);
        setContainedBinding(this.toolbarLuggage);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending toolbar or message bits are replaced by
                // bit 2, which the flag mapping ties to no field; the mask is then 4, nonzero, so
                // hasPendingBindings reports true.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings are invalidated before requestRebind so their work is pending when this
        // rebind runs.
        toolbarLuggage.invalidateAll();
        messageExtraServices.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the nested bindings are checked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLuggage.hasPendingBindings()) {
            return true;
        }
        if (messageExtraServices.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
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
        // Nested bindings get the same owner, so they follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLuggage.setLifecycleOwner(lifecycleOwner);
        messageExtraServices.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is toolbarLuggage and 1 is messageExtraServices, matching flag bits 0x1
        // and 0x2; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLuggage((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
            case 1 :
                return onChangeMessageExtraServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLuggage(com.melledor.core.databinding.ActionBarNativeBinding ToolbarLuggage, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; a change to a single field
        // id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageExtraServices(com.melledor.core.databinding.ComponentInfoMessageBinding MessageExtraServices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask first, then runs the pending bindings of all four nested bindings;
            // there are no expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLuggage);
        executeBindingsOn(messageExtraServices);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll runs after this initializer
     * and replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLuggage
        flag 1 (0x2L): messageExtraServices
        flag 2 (0x4L): null
    flag mapping end*/
}

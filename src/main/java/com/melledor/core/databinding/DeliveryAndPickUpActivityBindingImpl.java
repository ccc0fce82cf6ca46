/*
 * Concrete binding for delivery_and_pick_up_activity: a static table maps the root and inner
 * LinearLayouts, four included layouts and three views with ids to nine slots. The constructor
 * casts those slots into the parent's fields and into two private divider bindings. No data
 * variables are bound, so the work is bookkeeping for included bindings: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar, the
 * info-message binding and both divider bindings. A long of dirty bits, guarded by
 * synchronized(this), records whether a rebind is pending. Whole-object changes from the toolbar
 * or message binding set their own bit, and executeBindings clears all bits before re-running the
 * children.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class DeliveryAndPickUpActivityBindingImpl extends DeliveryAndPickUpActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings. Slots 0 and 1 are the two
        // LinearLayouts, 2 to 5 the included layouts, and 6 to 8 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The action_bar_native include inside the root view (slot 0) fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {2},
            new int[] {R.layout.action_bar_native});
        // The inner LinearLayout (slot 1) holds the info message at slot 3 and two dividers at
        // slots 4 and 5, which is why there are two divider bindings.
        sIncludes.setIncludes(1, 
            new String[] {"component_info_message", "divider_horizontal", "divider_horizontal"},
            new int[] {3, 4, 5},
            new int[] {R.layout.component_info_message,
                R.layout.divider_horizontal,
                R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_text_input, 6);
        sViewsWithIds.put(R.id.delivery, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView11;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView12;
    /**
     * All bits are set before construction; the constructor's call to invalidateAll replaces this
     * with 0x4 at once.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeliveryAndPickUpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeliveryAndPickUpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observed included binding: id 0 is the toolbar and id 1 the
        // info message, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[3]
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[4];
        // Registers the divider as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.messageDeliveryServices);
        setContainedBinding(this.toolbarDelivery);
        // Stores this binding as the root view's tag so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the binding-wide flag. Assigning rather than OR-ing drops the child bits,
                // since everything is about to be redone.
                mDirtyFlags = 0x4L;
        }
        toolbarDelivery.invalidateAll();
        messageDeliveryServices.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock, then each child in turn. One
            // pending answer is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDelivery.hasPendingBindings()) {
            return true;
        }
        if (messageDeliveryServices.hasPendingBindings()) {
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
        // Nothing is stored for any variable id, and the call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarDelivery.setLifecycleOwner(lifecycleOwner);
        messageDeliveryServices.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are known; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarDelivery((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
            case 1 :
                return onChangeMessageDeliveryServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarDelivery(com.melledor.core.databinding.ActionBarNativeBinding ToolbarDelivery, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. A change to a single field
        // of it returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageDeliveryServices(com.melledor.core.databinding.ComponentInfoMessageBinding MessageDeliveryServices, int fieldId) {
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
            // Flags are cleared before the children run, so a change arriving during execution
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the order toolbar, message, then the two dividers.
        executeBindingsOn(toolbarDelivery);
        executeBindingsOn(messageDeliveryServices);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarDelivery
        flag 1 (0x2L): messageDeliveryServices
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Turns the additional driver screen's layout into one data-binding object. The static tables tell
 * mapBindings which slots of the bindings array hold included sub-layouts and which hold views
 * found by id, and the constructor hands those slots to the superclass and registers each nested
 * binding. The layout has no variables, so the class's job is to keep its five nested bindings in
 * step: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to
 * them. A whole-object change in three of them sets a bit in mDirtyFlags through onFieldChange,
 * and executeBindings clears those bits before running the children.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class AdditionalDriverActivityBindingImpl extends AdditionalDriverActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 is the total slot count and matches the 11 passed to mapBindings: slots 0 to 2
        // are LinearLayouts, 3 to 7 included layouts, and 8 to 10 views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 includes one sub-layout, the action bar, which lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_native"},
            new int[] {3},
            new int[] {R.layout.action_bar_native});
        // The view in slot 2 includes four sub-layouts, placed in slots 4 to 7. The divider layout
        // appears twice, so it yields two separate bindings, in slots 5 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"component_info_message", "divider_horizontal", "component_driver_personal_information", "divider_horizontal"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.component_info_message, R.layout.divider_horizontal,
                R.layout.component_driver_personal_information, R.layout.divider_horizontal});
        // These views are found by id rather than by include. Each number is the view's slot in
        // the bindings array, and the private constructor reads them back by that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.show_form_driver, 9);
        sViewsWithIds.put(R.id.continue_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView21;
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView22;

    public AdditionalDriverActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[] of 11 slots from the two static tables, and that array
        // goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdditionalDriverActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per observed included binding (driverInformation,
        // messageExtraServices, toolbarDriver), matching cases 0 to 2 in onFieldChange. The casts
        // must follow the superclass parameter order: bindings[10] is the continue button
        // ComposeView, and bindings[9] is the card.
        super(bindingComponent, root, 3
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.melledor.core.databinding.ComponentDriverPersonalInformationBinding) bindings[6]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[3]
            );
        // Each included binding is registered as contained in this one, so its rebind requests are
        // routed through this parent.
        setContainedBinding(this.driverInformation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that let the mapping step find this view is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        setContainedBinding(this.messageExtraServices);
        setContainedBinding(this.toolbarDriver);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 (0x8) is set, and no child maps to it; it is a nonzero marker that
                // keeps hasPendingBindings true until executeBindings runs. Plain assignment drops
                // any earlier child bits, because a full rebind covers them.
                mDirtyFlags = 0x8L;
        }
        // Every child is invalidated as well, so the whole tree rebinds, not just this level.
        toolbarDriver.invalidateAll();
        messageExtraServices.invalidateAll();
        mboundView21.invalidateAll();
        driverInformation.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first. The children are then asked in
        // turn, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDriver.hasPendingBindings()) {
            return true;
        }
        if (messageExtraServices.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (driverInformation.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down, so included layouts that observe lifecycle-aware data use the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarDriver.setLifecycleOwner(lifecycleOwner);
        messageExtraServices.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        driverInformation.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed field, from 0 to 2 given the count of 3. Any
        // other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDriverInformation((com.melledor.core.databinding.ComponentDriverPersonalInformationBinding) object, fieldId);
            case 1 :
                return onChangeMessageExtraServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
            case 2 :
                return onChangeToolbarDriver((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverInformation(com.melledor.core.databinding.ComponentDriverPersonalInformationBinding DriverInformation, int fieldId) {
        // Only a whole-object change (fieldId equal to BR._all) counts. For example, a change in
        // driverInformation sets bit 0x1 and returns true so a rebind is requested; any other
        // fieldId returns false.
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
    private boolean onChangeToolbarDriver(com.melledor.core.databinding.ActionBarNativeBinding ToolbarDriver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives during the
            // run sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, in the same order as invalidateAll.
        executeBindingsOn(toolbarDriver);
        executeBindingsOn(messageExtraServices);
        executeBindingsOn(mboundView21);
        executeBindingsOn(driverInformation);
        executeBindingsOn(mboundView22);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and the value is
        // ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DriverInformation
        flag 1 (0x2L): MessageExtraServices
        flag 2 (0x4L): ToolbarDriver
        flag 3 (0x8L): null
    flag mapping end*/
}

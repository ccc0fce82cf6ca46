/*
 * Fills the extra and additional services fields from the inflated LinearLayout tree and
 * coordinates four includes: an info message, two option rows and a horizontal divider. The
 * private constructor unpacks the slot array from mapBindings, links every include and calls
 * invalidateAll, which sets the screen's own bit, invalidates each include and requests a rebind.
 * Three includes are observed fields whose whole-binding notices set their own dirty bits.
 * executeBindings clears all bits under the lock, then rebinds the four includes in slot order.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ExtraAndAdditionalServicesActivityBindingImpl extends ExtraAndAdditionalServicesActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, and 1 is the inner LinearLayout that holds the includes.
        // Slots 2 to 5 are the four includes in the order listed, and 6 and 7 are the toolbar and
        // continue ComposeViews found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"component_info_message", "component_option_with_next_screen", "component_option_with_next_screen", "divider_horizontal"}
            , new int[] {2, 3, 4, 5}
            , new int[] {R.layout.component_info_message, R.layout.component_option_with_next_screen, R.layout.component_option_with_next_screen, R.layout.divider_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_extra_optional, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The inner container has no id. It is kept so its marker tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The divider include is held privately. It is linked, invalidated and rebound like the
     * others, but it has no case in onFieldChange and no dirty bit.
     */
    @NonNull
    private final com.melledor.core.databinding.DividerHorizontalBinding rules;

    public ExtraAndAdditionalServicesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-entry array indexed as in the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExtraAndAdditionalServicesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed fields, numbered as in onFieldChange: 0 is additionalServices,
        // 1 is messageExtraServices and 2 is extras. Slots follow layout order, so extras is the
        // first option row (slot 3) and additionalServices the second (slot 4).
        super(bindingComponent, root, 3
            , (com.melledor.core.databinding.ComponentOptionWithNextScreenBinding) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (com.melledor.core.databinding.ComponentOptionWithNextScreenBinding) bindings[3]
            , (com.melledor.core.databinding.ComponentInfoMessageBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        setContainedBinding(this.additionalServices);
        setContainedBinding(this.extras);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing tags on both containers removes the markers mapBindings used to find them.
        this.mboundView1.setTag(null);
        this.rules = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[5];
        setContainedBinding(this.rules);
        setContainedBinding(this.messageExtraServices);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, the whole-screen bit, set, dropping any include bits
                // already recorded.
                mDirtyFlags = 0x8L;
        }
        messageExtraServices.invalidateAll();
        extras.invalidateAll();
        additionalServices.invalidateAll();
        rules.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each include in the order executeBindings uses. The
        // first one with work answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageExtraServices.hasPendingBindings()) {
            return true;
        }
        if (extras.hasPendingBindings()) {
            return true;
        }
        if (additionalServices.hasPendingBindings()) {
            return true;
        }
        if (rules.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, stores nothing and triggers no rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include, including the unobserved divider, so each can
        // observe lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
        this.messageExtraServices.setLifecycleOwner(lifecycleOwner);
        this.extras.setLifecycleOwner(lifecycleOwner);
        this.additionalServices.setLifecycleOwner(lifecycleOwner);
        this.rules.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the include that sent the notice. An id outside 0 to 2 is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeAdditionalServices((com.melledor.core.databinding.ComponentOptionWithNextScreenBinding) object, fieldId);
            case 1 :
                return onChangeMessageExtraServices((com.melledor.core.databinding.ComponentInfoMessageBinding) object, fieldId);
            case 2 :
                return onChangeExtras((com.melledor.core.databinding.ComponentOptionWithNextScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdditionalServices(ComponentOptionWithNextScreenBinding AdditionalServices, int fieldId) {
        // Only a BR._all notice sets bit 0x1. Other field ids fall through to false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageExtraServices(ComponentInfoMessageBinding MessageExtraServices, int fieldId) {
        // Only a BR._all notice sets bit 0x2 for the info message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtras(ComponentOptionWithNextScreenBinding Extras, int fieldId) {
        // Only a BR._all notice sets bit 0x4 for the extras row.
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
            // Bits are cleared before the includes rebind, so a notice raised during that rebind
            // leaves a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(messageExtraServices);
        executeBindingsOn(extras);
        executeBindingsOn(additionalServices);
        executeBindingsOn(rules);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): additionalServices
        flag 1 (0x2L): messageExtraServices
        flag 2 (0x4L): extras
        flag 3 (0x8L): null
    flag mapping end*/
}

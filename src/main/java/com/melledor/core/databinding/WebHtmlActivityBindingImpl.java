/*
 * Implements the web_html_activity binding: two static tables tell mapBindings where each view and
 * the included action bar layout go in a five-slot array, and the constructor casts those slots
 * into the parent's fields. A 64-bit dirty-flag word, guarded by synchronizing on this, records
 * what needs rebinding. invalidateAll and field-change callbacks set bits, and executeBindings
 * clears them and forwards to the included binding. The nested binding is invalidated,
 * lifecycle-linked and queried for pending work together with this one.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class WebHtmlActivityBindingImpl extends WebHtmlActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, one per bound object; index 0 is the root, which includes action_bar_native
        // whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {1},
            new int[] {R.layout.action_bar_native});
        // Maps view ids to slots 2 through 4 so mapBindings can place those views; slot numbers
        // must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.owner_instructions_card, 2);
        sViewsWithIds.put(R.id.owner_instructions_webview, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebHtmlActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an Object[5] using the two static tables
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebHtmlActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: exactly one observed field, the included binding,
        // tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag keeps a leftover tag value from being taken for binding
        // metadata; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.travelInfoOwner);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with bit
        // 0x4 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for full invalidation; the included binding gets its own
                // invalidateAll because its flags live in that object.
                mDirtyFlags = 0x4L;
        }
        travelInfoOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the included binding is consulted only
            // if this one is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (travelInfoOwner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the instructions variable is recognised; any other id leaves state unchanged and
        // returns false so the caller knows it was not handled.
        if (BR.instructions == variableId) {
            setInstructions((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstructions(@Nullable String Instructions) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mInstructions = Instructions;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        travelInfoOwner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTravelInfoOwner((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelInfoOwner(com.melledor.core.databinding.ActionBarNativeBinding TravelInfoOwner, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; changes to
        // individual properties return false.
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
            // Flags are cleared before the nested bindings run, so a change arriving during
            // execution sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(travelInfoOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

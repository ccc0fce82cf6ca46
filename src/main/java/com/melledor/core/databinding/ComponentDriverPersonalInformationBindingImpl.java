/*
 * Builds the driver form binding by walking the inflated tree once, storing each view with a known
 * id at the array slot given by a static id-to-index table, and passing slots 1 to 11 to the
 * parent constructor. The constructor then marks the binding dirty and requests a rebind. The
 * scheduled executeBindings call drops the flag back to zero, and hasPendingBindings reports
 * whether that has happened yet.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

/**
 * Declares no variables and observes no fields. A binding pass only clears the dirty flags.
 */
public class ComponentDriverPersonalInformationBindingImpl extends ComponentDriverPersonalInformationBinding {

    /**
     * Stays null because this layout includes no other binding layouts, so there are no child
     * bindings to create or flush.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.birthdate, 2);
        sViewsWithIds.put(R.id.birthdate_text_input, 3);
        sViewsWithIds.put(R.id.document_identity, 4);
        sViewsWithIds.put(R.id.document_identity_text_input, 5);
        sViewsWithIds.put(R.id.driver_additional_text, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.name_text_input, 8);
        sViewsWithIds.put(R.id.remove, 9);
        sViewsWithIds.put(R.id.surnames, 10);
        sViewsWithIds.put(R.id.surnames_text_input, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentDriverPersonalInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the 11 id-bearing views. If a view is added to the layout,
        // this count and the id table have to grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ComponentDriverPersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // The root LinearLayout is kept only so its binding tag can be cleared, and it is not
        // exposed to callers.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's tag to locate it, so the tag is cleared before
        // setRootTag records this binding on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Runs after every field is assigned. Because the field initializer for mDirtyFlags has
        // already run by this point, the value set here replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout has. Setting it makes hasPendingBindings true
                // until the next binding pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own flags have to be checked. For
            // example, the value is 0x1 right after construction, giving true, and 0 after
            // executeBindings, giving false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are written under the same lock as in invalidateAll, because invalidation
            // may come from any thread while the scheduled pass runs on the main thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for register_step3_fragment that fills the superclass fields by walking the
 * inflated hierarchy once. A static table gives each view with an id a slot in a 14-entry array,
 * and mapBindings fills that array. The private constructor then hands the slots to the superclass
 * in its parameter order. The layout declares no variables and no observable fields, so a rebind
 * only clears the dirty flag that invalidateAll sets.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.R;

public class RegisterStep3FragmentBindingImpl extends RegisterStep3FragmentBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, which is found without an id, so the ids use slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_pin, 1);
        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.pin_edit_text, 3);
        sViewsWithIds.put(R.id.terms_data, 4);
        sViewsWithIds.put(R.id.check_terms_condition_checkbox, 5);
        sViewsWithIds.put(R.id.check_terms_condition, 6);
        sViewsWithIds.put(R.id.license_data, 7);
        sViewsWithIds.put(R.id.check_data_license_checkbox, 8);
        sViewsWithIds.put(R.id.check_data_license, 9);
        sViewsWithIds.put(R.id.offers_data, 10);
        sViewsWithIds.put(R.id.check_data_offers_checkbox, 11);
        sViewsWithIds.put(R.id.check_data_offers, 12);
        sViewsWithIds.put(R.id.continue_button, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegisterStep3FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 14 slots: one per entry in sViewsWithIds plus
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RegisterStep3FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the first view argument,
        // checkDataLicense, comes from slot 9, which matches the R.id.check_data_license entry in
        // the static table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on root; invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind as pending. The field starts with every bit set, so
                // hasPendingBindings is already true before this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // There are no expressions to evaluate, so executing bindings only resets the flag; after
        // that, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the profile access fragment layout: it resolves views into an index array
 * on construction and registers the four included component bindings as children. Invalidation,
 * lifecycle owner, pending-binding checks and execution are each forwarded to all four nested
 * bindings, so they refresh along with this one. A change reported by a nested binding arrives in
 * onFieldChange, which sets that binding's bit in mDirtyFlags. executeBindings clears the mask and
 * runs each nested binding. Every read and write of mDirtyFlags synchronizes on the instance.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ProfileAccessFragmentBindingImpl extends ProfileAccessFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers four includes inside the view at index 1, the LinearLayout, and places their
        // bindings at array slots 2 to 5. The size 9 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"component_access_profile", "component_access_profile", "component_access_profile", "component_access_profile"},
            new int[] {2, 3, 4, 5},
            new int[] {com.melledor.core.R.layout.component_access_profile, com.melledor.core.R.layout.component_access_profile, 
            com.melledor.core.R.layout.component_access_profile, com.melledor.core.R.layout.component_access_profile});
        // Views that carry ids but no expressions get slots 6 to 8, so they land in the same array
        // as the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indeterminateBar, 6);
        sViewsWithIds.put(R.id.access_data_title, 7);
        sViewsWithIds.put(R.id.log_out_button, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ProfileAccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 to 5 the
        // included bindings and 6 to 8 the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileAccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // passwordComponent takes bindings[3], pinComponent bindings[5] and phoneComponent
        // bindings[4]. The 4 is the number of observed local fields.
        super(bindingComponent, root, 4
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.melledor.core.databinding.ComponentAccessProfileBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.melledor.core.databinding.ComponentAccessProfileBinding) bindings[3]
            , (com.melledor.core.databinding.ComponentAccessProfileBinding) bindings[5]
            , (com.melledor.core.databinding.ComponentAccessProfileBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each nested binding as contained, so a rebind it requests is routed through this
        // binding rather than scheduled on its own.
        setContainedBinding(this.emailComponent);
        setContainedBinding(this.passwordComponent);
        setContainedBinding(this.pinComponent);
        setContainedBinding(this.phoneComponent);
        // Stores this binding as the root view's tag, so a later bind on the same root can return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces every field bit with 0x10, the bit mapped to no
                // field. This keeps the mask non-zero, so a rebind stays pending until
                // executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        emailComponent.invalidateAll();
        passwordComponent.invalidateAll();
        pinComponent.invalidateAll();
        phoneComponent.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first, then each nested binding in turn, and returns true as
            // soon as any of them reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailComponent.hasPendingBindings()) {
            return true;
        }
        if (passwordComponent.hasPendingBindings()) {
            return true;
        }
        if (pinComponent.hasPendingBindings()) {
            return true;
        }
        if (phoneComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each nested binding, so their lifecycle-aware observations
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        emailComponent.setLifecycleOwner(lifecycleOwner);
        passwordComponent.setLifecycleOwner(lifecycleOwner);
        pinComponent.setLifecycleOwner(lifecycleOwner);
        phoneComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 password, 1 phone, 2 pin and 3 email, matching bits 0x1, 0x2,
        // 0x4 and 0x8 in mDirtyFlags. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordComponent((com.melledor.core.databinding.ComponentAccessProfileBinding) object, fieldId);
            case 1 :
                return onChangePhoneComponent((com.melledor.core.databinding.ComponentAccessProfileBinding) object, fieldId);
            case 2 :
                return onChangePinComponent((com.melledor.core.databinding.ComponentAccessProfileBinding) object, fieldId);
            case 3 :
                return onChangeEmailComponent((com.melledor.core.databinding.ComponentAccessProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordComponent(ComponentAccessProfileBinding PasswordComponent, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Returning true tells the
        // base class a rebind is needed; other field ids return false and cause nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneComponent(ComponentAccessProfileBinding PhoneComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinComponent(ComponentAccessProfileBinding PinComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailComponent(ComponentAccessProfileBinding EmailComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the nested bindings run, so a change that arrives during
            // the run sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of the nested binding right now, instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(emailComponent);
        executeBindingsOn(passwordComponent);
        executeBindingsOn(pinComponent);
        executeBindingsOn(phoneComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PasswordComponent
        flag 1 (0x2L): PhoneComponent
        flag 2 (0x4L): PinComponent
        flag 3 (0x8L): EmailComponent
        flag 4 (0x10L): null
    flag mapping end*/
}

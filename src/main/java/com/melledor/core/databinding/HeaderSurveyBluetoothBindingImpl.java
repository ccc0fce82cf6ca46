/*
 * Binds a header layout whose root is an AppBarLayout and whose linear container hosts three
 * included button layouts (active, disabled, progress), plus a back button and a title found by
 * id. The constructor maps all seven views in one pass, registers the three included bindings as
 * contained bindings, and calls invalidateAll, which also invalidates the children. One dirty-flag
 * word records which included binding reported a change. executeBindings clears it and then runs
 * each child's pending work, so invalidation, change tracking, lifecycle and rebinding are all
 * passed on to the three included layouts.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class HeaderSurveyBluetoothBindingImpl extends HeaderSurveyBluetoothBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the linear container, 2 to 4 the included layouts, 5 and 6
        // the views found only by id. The count must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit under slot 1. Each layout tag is paired by position with its slot and
        // its layout resource, so reordering one array without the others would hand the
        // constructor the wrong binding to cast.
        sIncludes.setIncludes(1, 
            new String[] {"bluetooth_button", "bluetooth_button_disabled", "bluetooth_button_progress"},
            new int[] {2, 3, 4},
            new int[] {R.layout.bluetooth_button, R.layout.bluetooth_button_disabled,
                R.layout.bluetooth_button_progress});
        // Views with ids but no expressions go to slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_back_button, 5);
        sViewsWithIds.put(R.id.header_text_title, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    public HeaderSurveyBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[7] by the slot numbers above,
        // and the private constructor then casts those entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderSurveyBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed fields, one per included binding, matching ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.melledor.core.databinding.BluetoothButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melledor.core.databinding.BluetoothButtonDisabledBinding) bindings[3]
            , (com.melledor.core.databinding.BluetoothButtonProgressBinding) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Registering each include makes it report changes back through onFieldChange, which is
        // how bits 0x1 to 0x4 get set.
        setContainedBinding(this.bluetoothActivated);
        // The tag was only needed for mapBindings to locate this view, so it is cleared once the
        // view is captured.
        this.bluetoothButtonLinear.setTag(null);
        setContainedBinding(this.bluetoothDisabled);
        setContainedBinding(this.bluetoothProgress);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind of this binding and the three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which has no variable behind it. It only makes hasPendingBindings
                // report true until the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        bluetoothActivated.invalidateAll();
        bluetoothDisabled.invalidateAll();
        bluetoothProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use. Each child is then asked in
            // turn, so pending work in any included layout counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bluetoothActivated.hasPendingBindings()) {
            return true;
        }
        if (bluetoothDisabled.hasPendingBindings()) {
            return true;
        }
        if (bluetoothProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bluetoothActivated.setLifecycleOwner(lifecycleOwner);
        bluetoothDisabled.setLifecycleOwner(lifecycleOwner);
        bluetoothProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1<<n. For example, id 2 (the disabled button) sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeBluetoothProgress((com.melledor.core.databinding.BluetoothButtonProgressBinding) object, fieldId);
            case 1 :
                return onChangeBluetoothActivated((com.melledor.core.databinding.BluetoothButtonBinding) object, fieldId);
            case 2 :
                return onChangeBluetoothDisabled((com.melledor.core.databinding.BluetoothButtonDisabledBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBluetoothProgress(com.melledor.core.databinding.BluetoothButtonProgressBinding BluetoothProgress, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. A change to a single
        // field of the child returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBluetoothActivated(com.melledor.core.databinding.BluetoothButtonBinding BluetoothActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBluetoothDisabled(com.melledor.core.databinding.BluetoothButtonDisabledBinding BluetoothDisabled, int fieldId) {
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
            // The flags are reset before the children run, so a change reported while they execute
            // sets a new bit instead of being wiped by this reset.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work in turn: activated, then
        // disabled, then progress.
        executeBindingsOn(bluetoothActivated);
        executeBindingsOn(bluetoothDisabled);
        executeBindingsOn(bluetoothProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bluetoothProgress
        flag 1 (0x2L): bluetoothActivated
        flag 2 (0x4L): bluetoothDisabled
        flag 3 (0x8L): null
    flag mapping end*/
}

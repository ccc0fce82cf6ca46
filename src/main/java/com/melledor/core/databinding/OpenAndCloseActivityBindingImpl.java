/*
 * Implements the open-and-close binding. Static tables tell mapBindings where the included header
 * and the section_vehicle view sit in a three-slot array, and the constructor wires those slots
 * into the base fields. Change tracking runs through mDirtyFlags under synchronized(this):
 * invalidateAll and header changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them and rebinds the header. The three variable setters only store values, so this class
 * writes no variable into a view.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.VehicleSurvey;

public class OpenAndCloseActivityBindingImpl extends OpenAndCloseActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the layout root, slot 1 the included header_survey_bluetooth binding and slot
        // 2 section_vehicle, which is why the tables and mapBindings all use 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"header_survey_bluetooth"},
            new int[] {1},
            new int[] {R.layout.header_survey_bluetooth});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_vehicle, 2);
    }
    @NonNull
    private final LinearLayout boundLayout;

    public OpenAndCloseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpenAndCloseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included header, the only id
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (HeaderSurveyBluetoothBinding) bindings[1]
            , (ComposeView) bindings[2]
            );
        // Registers the header as a contained binding, so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.headerStart);
        this.boundLayout = (LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with 0x10 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        headerStart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are zero.
        if (headerStart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.vehicleLogo == variableId) {
            setVehicleLogo((String) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((VehicleSurvey) variable);
        }
        else if (BR.connectionBluetooth == variableId) {
            setConnectionBluetooth((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleLogo(@Nullable String VehicleLogo) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mVehicleLogo = VehicleLogo;
    }
    @Override
    public void setVehicle(@Nullable VehicleSurvey Vehicle) {
        this.mVehicle = Vehicle;
    }
    @Override
    public void setConnectionBluetooth(@Nullable Boolean ConnectionBluetooth) {
        this.mConnectionBluetooth = ConnectionBluetooth;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header uses the same lifecycle owner.
        headerStart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderStart((HeaderSurveyBluetoothBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderStart(HeaderSurveyBluetoothBinding HeaderStart, int fieldId) {
        // Only a whole-object change (BR._all) of the header sets bit 0x1 and returns true, which
        // reports that a rebind is needed; any other field id is ignored.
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
            // The flags are cleared under the lock before work starts, so a change that arrives
            // during execution sets new bits instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerStart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for section_info_vehicle_survey that copies a VehicleSurvey's name and
 * registration number into the model and regNumber text views. invalidateAll and setVehicle set
 * bits in mDirtyFlags under the object lock, then request a rebind. executeBindings later takes
 * and clears those bits, and it reads the vehicle and writes the two texts only when the vehicle
 * bit or the invalidate-all bit is set. The logo variable is stored but never read by
 * executeBindings.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class SectionInfoVehicleSurveyBindingImpl extends SectionInfoVehicleSurveyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are found through this id table. Slots 0 to 2 (root, model, regNumber) are
        // not listed here; they are the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_image_view, 3);
        sViewsWithIds.put(R.id.phone_support_large_button, 4);
        sViewsWithIds.put(R.id.phone_support_large_text, 5);
        sViewsWithIds.put(R.id.bluetooth_info, 6);
        sViewsWithIds.put(R.id.manual_bluetooth, 7);
        sViewsWithIds.put(R.id.help_bluetooth_text_view, 8);
        sViewsWithIds.put(R.id.phone_support_button, 9);
        sViewsWithIds.put(R.id.support_text_view, 10);
    }

    public SectionInfoVehicleSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SectionInfoVehicleSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        this.model.setTag(null);
        this.regNumber.setTag(null);
        this.sectionInfoComponent.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings writes the
        // texts even if no vehicle was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside the 0x6 mask in executeBindings,
                // so a full invalidate rewrites the texts with whatever mVehicle currently holds.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.vehicleLogo == variableId) {
            // The cast throws ClassCastException if variable is not a String.
            setVehicleLogo((String) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.VehicleSurvey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleLogo(@Nullable String VehicleLogo) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mVehicleLogo = VehicleLogo;
    }
    @Override
    public void setVehicle(@Nullable com.melledor.core.models.VehicleSurvey Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // 0x2 is the vehicle bit tested by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners before scheduling the rebind. The views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during the rest of
            // this method therefore sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melledor.core.models.VehicleSurvey vehicle = mVehicle;
        // Worked example: after setVehicle alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // texts update. After invalidateAll they are 0x4, and 0x4 & 0x6 = 0x4, which also updates
        // them.
        long vehicleDirtyFlags = dirtyFlags & 0x6L;
        java.lang.String vehicleName = null;
        java.lang.String vehicleRegNumber = null;

        if (vehicleDirtyFlags != 0) {



                // A null vehicle leaves both strings null, and null is what gets passed to both
                // text views.
                if (vehicle != null) {
                    // read vehicle.regNumber
                    vehicleRegNumber = vehicle.getRegNumber();
                    // read vehicle.name
                    vehicleName = vehicle.getName();
                }
        }
        if (vehicleDirtyFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, vehicleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNumber, vehicleRegNumber);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): vehicle
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds one VehicleMap to a list item: its image URL goes to an image view, brand and model joined
 * by a space go to one text view, and the registration number goes to a second text view.
 * setVehicle stores the vehicle and raises bit 0x1 of mDirtyFlags, and invalidateAll raises bit
 * 0x2; both then ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and it writes to the views only when either bit was set.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ItemVehicleSelectorBindingImpl extends ItemVehicleSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Tells mapBindings to put the card view into slot 4 of the bindings array, which is where
        // the private constructor reads it from.
        sViewsWithIds.put(R.id.card_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;

    public ItemVehicleSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array for slots 0 to 4: the root, the image, two text
        // views and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVehicleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags are cleared once the views are held in the bindings array, and the same is done
        // for the two root-owned views below.
        this.imageView4.setTag(null);
        this.materialTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are filled even if setVehicle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so the starting all-ones value
                // drops to just 0x2; the 0x3 mask in executeBindings still passes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.vehicle == variableId) {
            setVehicle((com.melledor.core.models.VehicleMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicle(@Nullable com.melledor.core.models.VehicleMap Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Raised under the same lock that executeBindings uses to read and zero the flags, so
            // this change cannot fall between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing in one locked step means a setVehicle that runs during this pass
        // raises a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melledor.core.models.VehicleMap vehicle = mVehicle;

        java.lang.String vehicleMainImageUrl = null;
        java.lang.String vehicleModel = null;
        java.lang.String vehicleRegNumber = null;
        java.lang.String textViewBindStringTextViewStringConcatVehicleBrand = null;
        java.lang.String vehicleBrand = null;

        if ((dirtyFlags & 0x3L) != 0) {
        

            // With a null vehicle all four reads stay null, so the image and the registration text
            // receive null.
            if (vehicle != null) {
                // read vehicle.mainImageUrl
                vehicleMainImageUrl = vehicle.getMainImageUrl();
                // read vehicle.model
                vehicleModel = vehicle.getModel();
                // read vehicle.regNumber
                vehicleRegNumber = vehicle.getRegNumber();
                // read vehicle.brand
                vehicleBrand = vehicle.getBrand();
            }


            // read vehicle.brand + " "
            textViewBindStringTextViewStringConcatVehicleBrand = (vehicleBrand) + (" ");


            // For brand "Ford" and model "Focus" this yields "Ford Focus".
            textViewBindStringTextViewStringConcatVehicleBrand = textViewBindStringTextViewStringConcatVehicleBrand + vehicleModel;
        }
        // Either a vehicle change (0x1) or a full invalidation (0x2) pushes all three values,
        // because every view here depends on the single vehicle.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melledor.core.databinding.BindingAdaptersKt.bindImageURL(this.imageView4, vehicleMainImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materialTextView, textViewBindStringTextViewStringConcatVehicleBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vehicleRegNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding that finds the layout's views by slot index, records pending changes as bits in
 * mDirtyFlags, and copies Rental fields into text views and the vehicle image. setRental and
 * invalidateAll only set bits and request a rebind. executeBindings later reads and clears the
 * mask under a lock, derives the display strings and writes the views when the rental bit or the
 * full-refresh bit is set. The included toolbar binding is registered as a contained binding, so
 * its invalidation, pending state, lifecycle owner and execution follow this binding.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Rental;

public class RentalDetailTabsActivityBindingImpl extends RentalDetailTabsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count given to mapBindings; the action_bar_native include
        // sits at slot 6 under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {6},
            new int[] {R.layout.action_bar_native});
        // Maps view ids to slots 7–12 so mapBindings can find these views by id; slots 0–5 are the
        // root and the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservation_start, 7);
        sViewsWithIds.put(R.id.rental_start, 8);
        sViewsWithIds.put(R.id.reservation_end, 9);
        sViewsWithIds.put(R.id.reservation_number, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * No public field exposes this view; it only shows the "#" + id text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public RentalDetailTabsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RentalDetailTabsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed child, rentalToolbar, which is local field 0 in
        // onFieldChange. Each cast picks a slot; for example, bindings[8] is rental_start per
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the placeholder tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Makes the toolbar binding a child, so changes to it reach onFieldChange as local field
        // 0.
        setContainedBinding(this.rentalToolbar);
        this.totalPriceTextView.setTag(null);
        this.vehicleImage.setTag(null);
        this.vehicleModelName.setTag(null);
        this.vehicleRegnumber.setTag(null);
        // Stores this binding on the root so a later bind(view) returns it instead of creating a
        // new one.
        setRootTag(root);
        // Run last so the first executeBindings fills every view from the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning it replaces any earlier bits, since the
                // 0x6 mask in executeBindings already covers a full refresh.
                mDirtyFlags = 0x4L;
        }
        rentalToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is read and written under a lock on this, because setters can be called
            // from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rentalToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell that this layout does not
        // declare it.
        if (BR.rental == variableId) {
            // A non-Rental value throws ClassCastException here.
            setRental((Rental) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRental(@Nullable Rental Rental) {
        this.mRental = Rental;
        synchronized(this) {
            // Bit 0x2 marks the rental as changed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules executeBindings on the next
        // frame.
        notifyPropertyChanged(BR.rental);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its LiveData observers follow the same lifecycle.
        rentalToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRentalToolbar((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentalToolbar(com.melledor.core.databinding.ActionBarNativeBinding RentalToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids are reported as not
        // handled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the mask in one locked step means changes that arrive
            // during binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a concurrent setRental cannot mix values from two models in
        // one pass.
        com.melledor.core.models.Rental rental = mRental;
        java.lang.String RentalPriceToStringWithTax = null;
        java.lang.String RentalVehicleMainImage = null;
        java.lang.String RentalVehicleRegNumberJavaLangObjectNullTextView0 = null;
        java.lang.String modelName = null;
        com.melledor.core.models.Model rentalVehicleModel = null;
        com.melledor.core.models.Price rentalPrice = null;
        int RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidIdTextView1 = 0;
        java.lang.String RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidId = null;
        java.lang.String stringValueOfRentalIdJavaLangStringInvalidId = null;

        // 0x6 is the rental bit (0x2) or the refresh bit (0x4); a change only to the toolbar (0x1)
        // skips this work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null rental every value stays null and the id stays 0, so the id text
                // becomes "#0"; a rental with id 42 gives "#42".
                if (rental != null) {
                    // read Rental.vehicleRegNumber
                    RentalVehicleRegNumberJavaLangObjectNullTextView0 = rental.getVehicleRegNumber();
                    // read Rental.id
                    RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidIdTextView1 = rental.getId();
                    // read Rental.vehicleModel
                    rentalVehicleModel = rental.getVehicleModel();
                    // read Rental.price
                    rentalPrice = rental.getPrice();
                    // read Rental.vehicleMainImage
                    RentalVehicleMainImage = rental.getVehicleMainImage();
                }


                // read String.valueOf(Rental.id)
                stringValueOfRentalIdJavaLangStringInvalidId = java.lang.String.valueOf(RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidIdTextView1);
                // read Rental.vehicleModel != null ? Rental.vehicleModel.getName()
                modelName = rentalVehicleModel != null ? rentalVehicleModel.getName() : null;
                // read Rental.price != null ? Rental.price.toStringWithTax()
                RentalPriceToStringWithTax = rentalPrice != null ? rentalPrice.toStringWithTax() : null;
            // read ("#") + (String.valueOf(Rental.id))
            RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidId = ("#") + (stringValueOfRentalIdJavaLangStringInvalidId);
        }
        // The views are written only under the same condition as the computation, so unrelated
        // passes leave them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, RentalIdJavaLangStringValueOfRentalIdJavaLangStringInvalidId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceTextView, RentalPriceToStringWithTax);
            // The image URL may be null, either from a null rental or from the model itself.
            BindingAdaptersKt.bindImageURL(this.vehicleImage, RentalVehicleMainImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModelName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleRegnumber, RentalVehicleRegNumberJavaLangObjectNullTextView0);
        }
        // Runs every pass, whatever the flags are, so the toolbar applies its own pending changes
        // together with this binding.
        executeBindingsOn(rentalToolbar);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalToolbar
        flag 1 (0x2L): rental
        flag 2 (0x4L): null
    flag mapping end*/
}

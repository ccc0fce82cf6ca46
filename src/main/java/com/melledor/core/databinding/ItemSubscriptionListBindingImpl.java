/*
 * Finds every view of item_subscription_list once, then keeps the UI in step with the bound
 * vehicle through a bit mask of dirty flags. Setters and the nested distance binding set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * recomputes only what they cover, and finally runs the nested binding. Its one expression shows
 * the LinearLayout without an id when the vehicle's reserve type code equals "USC" and hides it
 * otherwise. Access to mDirtyFlags is guarded by synchronizing on this binding.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Vehicle;
import com.melledor.core.models.VehicleReserveType;

public class ItemSubscriptionListBindingImpl extends ItemSubscriptionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The fifteen slots match the bindings array. Slot 1, the vehicleItemView ConstraintLayout,
    // contains the included layout, whose binding lands at slot 3, and the id table below fills
    // slots 4 through 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
            new String[] {"item_text_and_icon_dark_bg_transparent"},
            new int[] {3},
            new int[] {R.layout.item_text_and_icon_dark_bg_transparent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vehicle_card, 4);
    sViewsWithIds.put(R.id.vehicle_main_image, 5);
    sViewsWithIds.put(R.id.subscription_no_available_card, 6);
    sViewsWithIds.put(R.id.subscription_no_available, 7);
    sViewsWithIds.put(R.id.ask_vehicle_card, 8);
    sViewsWithIds.put(R.id.ask_vehicle, 9);
    sViewsWithIds.put(R.id.rent_text_view, 10);
    sViewsWithIds.put(R.id.brand_name, 11);
    sViewsWithIds.put(R.id.category_attributes_recycler_view, 12);
    sViewsWithIds.put(R.id.since, 13);
    sViewsWithIds.put(R.id.price_subscription, 14);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final LinearLayout mboundView2;

  public ItemSubscriptionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemSubscriptionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 covers the nested distance binding, which is observed as local
    // field 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBinding) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        );
    setContainedBinding(this.distance);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.vehicleItemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-invalidate bit. It replaces the mask rather than being ORed into it,
        // and executeBindings treats it like a vehicle change, so the visibility is recomputed.
        mDirtyFlags = 0x20L;
    }
    distance.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (distance.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for the four declared variable ids; any other id changes nothing and
    // returns false.
    boolean variableSet = true;
    if (BR.needFuel == variableId) {
      setNeedFuel((Boolean) variable);
    }
    else if (BR.needAddress == variableId) {
      setNeedAddress((Boolean) variable);
    }
    else if (BR.vehicle == variableId) {
      setVehicle((Vehicle) variable);
    }
    else if (BR.needRegNumber == variableId) {
      setNeedRegNumber((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNeedFuel(@Nullable Boolean NeedFuel) {
    // Only stores the value, with no dirty bit or rebind, since executeBindings never reads
    // needFuel; the same holds for needAddress and needRegNumber.
    this.mNeedFuel = NeedFuel;
  }

  @Override
  public void setNeedAddress(@Nullable Boolean NeedAddress) {
    this.mNeedAddress = NeedAddress;
  }

  @Override
  public void setVehicle(@Nullable Vehicle Vehicle) {
    this.mVehicle = Vehicle;
    synchronized(this) {
        // Bit 0x8 marks the vehicle as changed; it is ORed in under the lock, so bits set by other
        // callers survive until the next executeBindings.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vehicle);
    super.requestRebind();
  }

  @Override
  public void setNeedRegNumber(@Nullable Boolean NeedRegNumber) {
    this.mNeedRegNumber = NeedRegNumber;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    distance.setLifecycleOwner(lifecycleOwner);
  }

  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDistance((com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDistance(ItemTextAndIconDarkBgTransparentBinding Distance, int fieldId) {
    // Only a change reported as BR._all on the included binding sets bit 0x1. Any other field id
    // is ignored, and returning false tells the caller nothing changed here.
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
    // Reading and clearing the mask under one lock means a setter running during the bind re-marks
    // its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Vehicle vehicle = mVehicle;
    boolean vehicleReserveTypeCodeUSC = false;
    VehicleReserveType vehicleReserveType = null;
    int vehicleReserveTypeCodeUSCViewVISIBLEViewGONE = 0;
    java.lang.String vehicleReserveTypeCode = null;

    // 0x2e is 0x20 | 0x8 | 0x4 | 0x2; of these, the full-invalidate bit 0x20 and the vehicle bit
    // 0x8 (together 0x28) decide whether the visibility is recomputed.
    if ((dirtyFlags & 0x2eL) != 0) {



        if ((dirtyFlags & 0x28L) != 0) {
            if (vehicle != null) {
                // read vehicle.reserveType
                vehicleReserveType = vehicle.getReserveType();
            }


            if (vehicleReserveType != null) {
                // read vehicle.reserveType.code
                vehicleReserveTypeCode = vehicleReserveType.getCode();
            }


            // read vehicle.reserveType.code.equals("USC")
            vehicleReserveTypeCodeUSC = (vehicleReserveTypeCode) != null ? (vehicleReserveTypeCode).equals("USC") : false;
            if((dirtyFlags & 0x28L) != 0) {
                if(vehicleReserveTypeCodeUSC) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vehicle.reserveType.code.equals("USC") ? View.VISIBLE : View.GONE
                vehicleReserveTypeCodeUSCViewVISIBLEViewGONE = ((vehicleReserveTypeCodeUSC) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // Example: after setVehicle the local mask is 0x8, and 0x8 & 0x28 is nonzero. A code of
        // "USC" then makes the layout VISIBLE, while any other code, or a null vehicle, reserve
        // type or code, makes it GONE. Without either bit the visibility is left untouched.
        this.mboundView2.setVisibility(vehicleReserveTypeCodeUSCViewVISIBLEViewGONE);
    }
    // Runs the included layout's pending bindings on every pass, even when no bit of this binding
    // was set.
    executeBindingsOn(distance);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

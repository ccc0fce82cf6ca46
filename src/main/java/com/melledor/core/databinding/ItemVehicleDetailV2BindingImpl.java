/*
 * Implements the vehicle detail item binding by tracking changed variables in a bit mask,
 * mDirtyFlags, and applying only the affected view updates when ViewDataBinding calls
 * executeBindings. Each setter stores its value, ORs in its bit and requests a rebind.
 * invalidateAll sets the bit that forces every update and also invalidates the two included
 * item_category_attribute bindings. The constructor maps the inflated views into a 19-slot array,
 * hands them to the base class, clears their tags and requests a first full bind. mDirtyFlags is
 * read and written under the object's lock, so a change that overlaps a bind pass is not lost.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Vehicle;

public class ItemVehicleDetailV2BindingImpl extends ItemVehicleDetailV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 7, the LinearLayout mboundView7, contains two includes of item_category_attribute;
    // their bindings land in slots 11 and 12 of the 19-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(7, 
            new String[] {"item_category_attribute", "item_category_attribute"},
            new int[] {11, 12},
            new int[] {R.layout.item_category_attribute,
                R.layout.item_category_attribute});
    // Views that have ids but no bound expressions get slots 13 to 18, so they are exposed as
    // fields but never rebound.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vehicle_card, 13);
    sViewsWithIds.put(R.id.vehicle_main_image, 14);
    sViewsWithIds.put(R.id.vehicle_item_view, 15);
    sViewsWithIds.put(R.id.rent_text_view, 16);
    sViewsWithIds.put(R.id.pre_pay_tag, 17);
    sViewsWithIds.put(R.id.post_pay_tag, 18);
  }
  /**
   * Views that have bound expressions but no id are kept privately under their slot numbers; slot
   * 0 is the root FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView7;
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView8;

  public ItemVehicleDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 19 entries, indexed by the slot
    // numbers used here and in sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ItemVehicleDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of local observed fields, which are the two included bindings:
    // onFieldChange numbers vehicleDistanceTextView 0 and autonomy 1.
    super(bindingComponent, root, 2
        , (com.melledor.core.databinding.ItemCategoryAttributeBinding) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[13]
        , (com.melledor.core.databinding.ItemCategoryAttributeBinding) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
        );
    // Links the included binding to this one, so that a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.autonomy);
    // Clearing each tag removes the marker the layout used to locate that bound view during
    // mapBindings.
    this.brandName.setTag(null);
    this.categoryAttributeName.setTag(null);
    this.electronic.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.google.android.material.card.MaterialCardView) bindings[8];
    this.mboundView8.setTag(null);
    this.modelName.setTag(null);
    this.regNumberTextView.setTag(null);
    this.vehicleAddressTextView.setTag(null);
    setContainedBinding(this.vehicleDistanceTextView);
    // Stores this binding on the root view so that it can be found again from that view.
    setRootTag(root);
    // Schedules the first bind; the field initializer's all-ones value is replaced here by the
    // single bit 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is part of every mask in executeBindings (0x44, 0x48, 0x50, 0x60), so this one
        // bit refreshes all views.
        mDirtyFlags = 0x40L;
    }
    vehicleDistanceTextView.invalidateAll();
    autonomy.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work means a set bit here or pending work in either included binding.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (vehicleDistanceTextView.hasPendingBindings()) {
        return true;
    }
    if (autonomy.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id. An id this layout does not use returns false, and a value of the wrong
    // type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.needAddress == variableId) {
      setNeedAddress((Boolean) variable);
    }
    else if (BR.vehicle == variableId) {
      setVehicle((Vehicle) variable);
    }
    else if (BR.needFuel == variableId) {
      setNeedFuel((Boolean) variable);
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
  public void setNeedAddress(@Nullable Boolean NeedAddress) {
    this.mNeedAddress = NeedAddress;
    synchronized(this) {
        // Bit 0x4 marks needAddress. Bits are ORed in, so several sets before the next bind are
        // applied together in one pass.
        mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged tells this binding's observers about the change; requestRebind then
    // schedules executeBindings rather than running it now.
    notifyPropertyChanged(BR.needAddress);
    super.requestRebind();
  }
  @Override
  public void setVehicle(@Nullable Vehicle Vehicle) {
    this.mVehicle = Vehicle;
    synchronized(this) {
        // Bit 0x8 marks the vehicle. Any vehicle change re-runs the whole 0x48 block, which
        // re-reads every vehicle property.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vehicle);
    super.requestRebind();
  }
  @Override
  public void setNeedFuel(@Nullable Boolean NeedFuel) {
    this.mNeedFuel = NeedFuel;
    synchronized(this) {
        // Bit 0x10 drives only the visibility of autonomy's root; needRegNumber's bit 0x20 below
        // drives only regNumberTextView's visibility.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.needFuel);
    super.requestRebind();
  }
  @Override
  public void setNeedRegNumber(@Nullable Boolean NeedRegNumber) {
    this.mNeedRegNumber = NeedRegNumber;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.needRegNumber);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same lifecycle owner, so their observation follows this item's
    // lifecycle.
    vehicleDistanceTextView.setLifecycleOwner(lifecycleOwner);
    autonomy.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 and 1 are the included bindings; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVehicleDistanceTextView((com.melledor.core.databinding.ItemCategoryAttributeBinding) object, fieldId);
      case 1 :
        return onChangeAutonomy((com.melledor.core.databinding.ItemCategoryAttributeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVehicleDistanceTextView(ItemCategoryAttributeBinding VehicleDistanceTextView, int fieldId) {
    // Only a whole-binding change (BR._all) from the included layout sets bit 0x1; any other field
    // id returns false and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAutonomy(ItemCategoryAttributeBinding Autonomy, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass uses one consistent snapshot even
    // if a setter runs meanwhile.
    java.lang.Boolean needAddress = mNeedAddress;
    com.melledor.core.models.Vehicle vehicle = mVehicle;
    java.lang.Boolean needFuel = mNeedFuel;
    java.lang.Boolean needRegNumber = mNeedRegNumber;
    // Every derived value starts at null, false or 0 and keeps that value when its source is null.
    // A null vehicle therefore clears all texts and makes each vehicle-driven view GONE.
    java.lang.String vehicleReserveTypeCode = null;
    java.lang.String lastPositionAddress = null;
    boolean vehicleReserveTypeCodeEqualsUSC = false;
    boolean vehicleElectronic = false;
    boolean lastPositionAddressJavaLangObjectNull = false;
    int vehicleReserveTypeCodeEqualsUSCAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    int vehicleReserveTypeCodeEqualsFREAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    int lastPositionAddressJavaLangObjectNullLastPositionAddressVehicleAddressTextViewAndroidVisibilityGONE = 0;
    java.lang.String vehicleFreeFloatingTravelPriceToStringWithTax = null;
    int vehicleElectronicAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    com.melledor.core.models.PriceUnit vehicleFreeFloatingTravelPrice = null;
    java.lang.String vehicleRegNumber = null;
    com.melledor.core.models.Brand vehicleModelBrand = null;
    com.melledor.core.models.Model vehicleModel = null;
    com.melledor.core.models.VehicleReserveType vehicleReserveType = null;
    boolean vehicleReserveTypeCodeEqualsFRE = false;
    java.lang.String modelBrandName = null;
    java.lang.String modelName = null;
    boolean needAddressGet = false;
    boolean needFuelGet = false;
    boolean needRegNumberGet = false;
    int needAddressAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    int needFuelAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    int needRegNumberAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

    // Mask 0x44 means needAddress (0x4) or a full refresh (0x40). For example, after only
    // setVehicle, dirtyFlags is 0x8, so this block is skipped and mboundView5 keeps its
    // visibility.
    if ((dirtyFlags & 0x44L) != 0) {
      // unbox needAddress, null counts as false
      needAddressGet = androidx.databinding.ViewDataBinding.safeUnbox(needAddress);

      if((dirtyFlags & 0x44L) != 0) {
        if(needAddressGet) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
      }

      // read needAddress ? View.VISIBLE : View.GONE
      needAddressAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((needAddressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x48L) != 0) {

            // With a null vehicle none of its getters are called, and every value read from it
            // below stays null or false.
            if (vehicle != null) {
                    // read vehicle.reserveType
                    vehicleReserveType = vehicle.getReserveType();
                    // read vehicle.lastPositionAddress
                    lastPositionAddress = vehicle.getLastPositionAddress();
                    // read vehicle.electronic
                    vehicleElectronic = vehicle.getElectronic();
                    // read vehicle.model
                    vehicleModel = vehicle.getModel();
                    // read vehicle.regNumber
                    vehicleRegNumber = vehicle.getRegNumber();
                    // read vehicle.freeFloatingTravelPrice
                    vehicleFreeFloatingTravelPrice = vehicle.getFreeFloatingTravelPrice();
            }
        if((dirtyFlags & 0x48L) != 0) {
            if(vehicleElectronic) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Each nested read is guarded, so a missing reserveType, model, brand or price leaves the
        // dependent text or flag at its default instead of throwing.
        if (vehicleReserveType != null) {
            // read vehicle.reserveType.code
            vehicleReserveTypeCode = vehicleReserveType.getCode();
        }
        // read vehicle.lastPositionAddress != null
        lastPositionAddressJavaLangObjectNull = (lastPositionAddress) != (null);
        // read vehicle.electronic ? View.VISIBLE : View.GONE
        vehicleElectronicAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((vehicleElectronic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0x48L) != 0) {
            if(lastPositionAddressJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if (vehicleModel != null) {
            // read vehicle.model.name
            modelName = vehicleModel.getName();
            // read vehicle.model.brand
            vehicleModelBrand = vehicleModel.getBrand();
        }
        if (vehicleFreeFloatingTravelPrice != null) {
            // read vehicle.freeFloatingTravelPrice.toStringWithTax()
            vehicleFreeFloatingTravelPriceToStringWithTax = vehicleFreeFloatingTravelPrice.toStringWithTax();
        }
        // A null code makes both comparisons false, hiding mboundView1 and mboundView8. For
        // example, code "FRE" gives USC false and FRE true, so mboundView1 becomes GONE and
        // mboundView8 becomes VISIBLE.
        if (vehicleReserveTypeCode != null) {
            // read vehicle.reserveType.code.equals("USC")
            vehicleReserveTypeCodeEqualsUSC = vehicleReserveTypeCode.equals("USC");
            // read vehicle.reserveType.code.equals("FRE")
            vehicleReserveTypeCodeEqualsFRE = vehicleReserveTypeCode.equals("FRE");
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(vehicleReserveTypeCodeEqualsUSC) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(vehicleReserveTypeCodeEqualsFRE) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // read vehicle.lastPositionAddress != null ? View.VISIBLE : View.GONE
        lastPositionAddressJavaLangObjectNullLastPositionAddressVehicleAddressTextViewAndroidVisibilityGONE = ((lastPositionAddressJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if (vehicleModelBrand != null) {
            // read vehicle.model.brand.name
            modelBrandName = vehicleModelBrand.getName();
        }
        // read vehicle.reserveType.code.equals("USC") ? View.VISIBLE : View.GONE
        vehicleReserveTypeCodeEqualsUSCAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((vehicleReserveTypeCodeEqualsUSC) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read vehicle.reserveType.code.equals("FRE") ? View.VISIBLE : View.GONE
        vehicleReserveTypeCodeEqualsFREAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((vehicleReserveTypeCodeEqualsFRE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // unbox needFuel, null counts as false
        needFuelGet = androidx.databinding.ViewDataBinding.safeUnbox(needFuel);

        if((dirtyFlags & 0x50L) != 0) {
            if(needFuelGet) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read needFuel ? View.VISIBLE : View.GONE
        needFuelAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((needFuelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // unbox needRegNumber, null counts as false
        needRegNumberGet = androidx.databinding.ViewDataBinding.safeUnbox(needRegNumber);

        if((dirtyFlags & 0x60L) != 0) {
            if(needRegNumberGet) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        // read needRegNumber ? View.VISIBLE : View.GONE
        needRegNumberAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((needRegNumberGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // View writes are grouped by the same masks, so only views tied to changed variables are
    // touched; needFuel shows or hides the root of the included autonomy layout.
    if ((dirtyFlags & 0x50L) != 0) {

        this.autonomy.getRoot().setVisibility(needFuelAndroidVisibilityVISIBLEAndroidVisibilityGONE);
    }
    // All vehicle-driven views are written together. vehicleAddressTextView is VISIBLE only when
    // lastPositionAddress is non-null; otherwise it gets null text and GONE.
    if ((dirtyFlags & 0x48L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, modelBrandName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryAttributeName, vehicleFreeFloatingTravelPriceToStringWithTax);
        this.electronic.setVisibility(vehicleElectronicAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        this.mboundView1.setVisibility(vehicleReserveTypeCodeEqualsUSCAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        this.mboundView8.setVisibility(vehicleReserveTypeCodeEqualsFREAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelName, modelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNumberTextView, vehicleRegNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleAddressTextView, lastPositionAddress);
        this.vehicleAddressTextView.setVisibility(lastPositionAddressJavaLangObjectNullLastPositionAddressVehicleAddressTextViewAndroidVisibilityGONE);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        this.mboundView5.setVisibility(needAddressAndroidVisibilityVISIBLEAndroidVisibilityGONE);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.regNumberTextView.setVisibility(needRegNumberAndroidVisibilityVISIBLEAndroidVisibilityGONE);
    }
    // The included bindings are given their pending work at the end of every pass, after this
    // binding's own views are set.
    executeBindingsOn(vehicleDistanceTextView);
    executeBindingsOn(autonomy);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Declares the binding for the item_vehicle_detail_v2 layout. Its fields give direct access to the
 * layout's views and to two included item_category_attribute bindings. Four @Bindable variables, a
 * Vehicle and three Boolean switches, hold the data the layout is drawn from. Callers get an
 * instance only through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding and get back the concrete subclass. They then assign variables through the
 * abstract setters, which that subclass implements to record the change and schedule a rebind; the
 * getters return the last value set and may return null before any assignment.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Vehicle;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemVehicleDetailV2Binding extends ViewDataBinding {
  /**
   * Holds the binding of an included item_category_attribute layout rather than a plain view, so
   * its root is reached through getRoot().
   */
  @NonNull
  public final ItemCategoryAttributeBinding autonomy;

  @NonNull
  public final MaterialTextView brandName;

  @NonNull
  public final TextView categoryAttributeName;

  @NonNull
  public final ImageView electronic;

  @NonNull
  public final MaterialTextView modelName;

  @NonNull
  public final MaterialTextView postPayTag;

  @NonNull
  public final MaterialTextView prePayTag;

  @NonNull
  public final MaterialTextView regNumberTextView;

  @NonNull
  public final TextView rentTextView;

  @NonNull
  public final MaterialTextView vehicleAddressTextView;

  @NonNull
  public final MaterialCardView vehicleCard;

  /**
   * Like autonomy, this holds an included item_category_attribute binding, not a text view.
   */
  @NonNull
  public final ItemCategoryAttributeBinding vehicleDistanceTextView;

  @NonNull
  public final ConstraintLayout vehicleItemView;

  @NonNull
  public final ShapeableImageView vehicleMainImage;

  /**
   * Supplies brand, model, registration number, address, price and flags for the item; a null
   * vehicle leaves those texts empty and the views that depend on it gone.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * Null is allowed for each of the three Boolean switches and is read as false, which hides the
   * view that switch controls.
   */
  @Bindable
  protected Boolean mNeedAddress;

  @Bindable
  protected Boolean mNeedFuel;

  @Bindable
  protected Boolean mNeedRegNumber;

  /**
   * Only subclasses construct this; _localFieldCount tells ViewDataBinding how many observed
   * fields the subclass tracks.
   */
  protected ItemVehicleDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCategoryAttributeBinding autonomy, MaterialTextView brandName,
      TextView categoryAttributeName, ImageView electronic, MaterialTextView modelName,
      MaterialTextView postPayTag, MaterialTextView prePayTag, MaterialTextView regNumberTextView,
      TextView rentTextView, MaterialTextView vehicleAddressTextView, MaterialCardView vehicleCard,
      ItemCategoryAttributeBinding vehicleDistanceTextView, ConstraintLayout vehicleItemView,
      ShapeableImageView vehicleMainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autonomy = autonomy;
    this.brandName = brandName;
    this.categoryAttributeName = categoryAttributeName;
    this.electronic = electronic;
    this.modelName = modelName;
    this.postPayTag = postPayTag;
    this.prePayTag = prePayTag;
    this.regNumberTextView = regNumberTextView;
    this.rentTextView = rentTextView;
    this.vehicleAddressTextView = vehicleAddressTextView;
    this.vehicleCard = vehicleCard;
    this.vehicleDistanceTextView = vehicleDistanceTextView;
    this.vehicleItemView = vehicleItemView;
    this.vehicleMainImage = vehicleMainImage;
  }

  public Vehicle getVehicle() {
    return mVehicle;
  }

  public Boolean getNeedAddress() {
    return mNeedAddress;
  }

  public Boolean getNeedFuel() {
    return mNeedFuel;
  }

  public Boolean getNeedRegNumber() {
    return mNeedRegNumber;
  }

  /**
   * The setters are abstract so the concrete binding can flag which variable changed and schedule
   * a rebind; the views update later, not during the call.
   */
  public abstract void setVehicle(Vehicle vehicle);

  public abstract void setNeedAddress(Boolean needAddress);

  public abstract void setNeedFuel(Boolean needFuel);

  public abstract void setNeedRegNumber(Boolean needRegNumber);

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemVehicleDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates item_vehicle_detail_v2 and returns
   * the binding made for it, passing component through to binding adapters.
   */
  @Deprecated
  @NonNull
  public static ItemVehicleDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleDetailV2Binding>inflateInternal(inflater, R.layout.item_vehicle_detail_v2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemVehicleDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleDetailV2Binding>inflateInternal(inflater, R.layout.item_vehicle_detail_v2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from item_vehicle_detail_v2, because that
   * layout id selects which binding class is created.
   */
  @NonNull
  public static ItemVehicleDetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleDetailV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleDetailV2Binding)bind(component, view, R.layout.item_vehicle_detail_v2);
  }
}

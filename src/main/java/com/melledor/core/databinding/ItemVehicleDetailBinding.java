/*
 * Declares the typed binding for the item_vehicle_detail layout. Final fields hold the views the
 * layout exposes, mVehicle holds the bound Vehicle, and static inflate and bind helpers create an
 * instance. Each non-deprecated helper passes DataBindingUtil's default component to a deprecated
 * overload. That overload asks ViewDataBinding to inflate or bind against
 * R.layout.item_vehicle_detail and casts the result to this type. Subclasses implement setVehicle;
 * getVehicle only reads the stored field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemVehicleDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from the views the subclass
   * located in the layout.
   */
  @NonNull
  public final ImageView fuelImageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final TextView noInfo;

  @NonNull
  public final TextView rentTextView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final LinearLayout vehicleAddress;

  @NonNull
  public final TextView vehicleAddressTextView;

  @NonNull
  public final LinearLayout vehicleAverageRate;

  @NonNull
  public final MaterialCardView vehicleCard;

  @NonNull
  public final ConstraintLayout vehicleDetailBody;

  @NonNull
  public final MaterialTextView vehicleDistanceTextView;

  @NonNull
  public final ImageView vehicleMainImage;

  @NonNull
  public final LinearLayout vehicleMinRate;

  @NonNull
  public final CircularProgressIndicator vehicleProgressIndicator;

  /**
   * Bindable ties this field to the BR.vehicle property; subclasses write it in setVehicle and
   * announce the change under that id.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive in the declared order and are stored unchanged.
   */
  protected ItemVehicleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fuelImageView, LinearLayout linearLayout4, MaterialTextView materialTextView,
      MaterialTextView materialTextView2, MaterialTextView materialTextView4, TextView noInfo,
      TextView rentTextView, ShapeableImageView shapeableImageView, LinearLayout vehicleAddress,
      TextView vehicleAddressTextView, LinearLayout vehicleAverageRate, MaterialCardView vehicleCard,
      ConstraintLayout vehicleDetailBody, MaterialTextView vehicleDistanceTextView,
      ImageView vehicleMainImage, LinearLayout vehicleMinRate,
      CircularProgressIndicator vehicleProgressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelImageView = fuelImageView;
    this.linearLayout4 = linearLayout4;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.materialTextView4 = materialTextView4;
    this.noInfo = noInfo;
    this.rentTextView = rentTextView;
    this.shapeableImageView = shapeableImageView;
    this.vehicleAddress = vehicleAddress;
    this.vehicleAddressTextView = vehicleAddressTextView;
    this.vehicleAverageRate = vehicleAverageRate;
    this.vehicleCard = vehicleCard;
    this.vehicleDetailBody = vehicleDetailBody;
    this.vehicleDistanceTextView = vehicleDistanceTextView;
    this.vehicleMainImage = vehicleMainImage;
    this.vehicleMinRate = vehicleMinRate;
    this.vehicleProgressIndicator = vehicleProgressIndicator;
  }

  /**
   * Implementations store the vehicle and schedule a rebind; null is allowed by the annotation.
   */
  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    // Returns the last value given to setVehicle, or null before any call.
    return mVehicle;
  }

  @NonNull
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; in that case the inflated view has no parent to attach to, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vehicle_detail and returns its binding cast to this type.
    return ViewDataBinding.<ItemVehicleDetailBinding>inflateInternal(inflater, R.layout.item_vehicle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout params are applied to the inflated
    // view.
    return ViewDataBinding.<ItemVehicleDetailBinding>inflateInternal(inflater, R.layout.item_vehicle_detail, null, false, component);
  }

  @NonNull
  public static ItemVehicleDetailBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVehicleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_vehicle_detail, because bind looks up
    // the binding by that layout id.
    return (ItemVehicleDetailBinding)bind(component, view, R.layout.item_vehicle_detail);
  }
}

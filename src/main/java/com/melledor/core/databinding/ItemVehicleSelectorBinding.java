/*
 * Declares the binding for item_vehicle_selector, exposing a card, an image and a text view plus
 * one @Bindable VehicleMap variable. Instances come only from the static inflate and bind methods,
 * which pass the item_vehicle_selector layout id to ViewDataBinding. The concrete subclass that
 * implements setVehicle decides how the VehicleMap reaches the views, and getVehicle returns the
 * last value set, or null until one is set.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.VehicleMap;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemVehicleSelectorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView imageView4;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Protected so that the concrete binding can read it when it applies bindings.
   */
  @Bindable
  protected VehicleMap mVehicle;

  protected ItemVehicleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ShapeableImageView imageView4,
      MaterialTextView materialTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView4 = imageView4;
    this.materialTextView = materialTextView;
  }

  public VehicleMap getVehicle() {
    return mVehicle;
  }

  /**
   * Left to the subclass, which controls how and when the value is applied to the views.
   */
  public abstract void setVehicle(VehicleMap vehicle);

  /**
   * Uses the default DataBindingComponent and no parent, so the root is left detached.
   */
  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here; component is passed through to binding adapters that need
    // it.
    return ViewDataBinding.<ItemVehicleSelectorBinding>inflateInternal(inflater, R.layout.item_vehicle_selector, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleSelectorBinding>inflateInternal(inflater, R.layout.item_vehicle_selector, null, false, component);
  }

  /**
   * The view must be the root of an item_vehicle_selector layout, since that layout id selects
   * which binding class is created.
   */
  @NonNull
  public static ItemVehicleSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleSelectorBinding)bind(component, view, R.layout.item_vehicle_selector);
  }
}

/*
 * Declares typed handles for a vehicle list row: an image, model, registration number, address,
 * prepay and postpay tags, the ConstraintLayout container and an included distance block. The
 * inflate and bind overloads resolve R.layout.item_vehicle through ViewDataBinding and return the
 * concrete binding that fills these fields. Calls without a component pass DataBindingUtil's
 * default.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemVehicleBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is a nested binding for an included layout, so its views are
   * reached through it, for example through its getRoot.
   */
  @NonNull
  public final ItemTextAndIconDarkBgTransparentBinding distance;

  @NonNull
  public final MaterialTextView postPayTag;

  @NonNull
  public final MaterialTextView prePayTag;

  @NonNull
  public final MaterialTextView regNumberTextView;

  @NonNull
  public final MaterialTextView vehicleAddressTextView;

  @NonNull
  public final ShapeableImageView vehicleImageView;

  @NonNull
  public final ConstraintLayout vehicleItemView;

  @NonNull
  public final MaterialTextView vehicleModelTextView;

  /**
   * Takes eight references in field order; distance must be a built binding rather than a view.
   */
  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextAndIconDarkBgTransparentBinding distance, MaterialTextView postPayTag,
      MaterialTextView prePayTag, MaterialTextView regNumberTextView,
      MaterialTextView vehicleAddressTextView, ShapeableImageView vehicleImageView,
      ConstraintLayout vehicleItemView, MaterialTextView vehicleModelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.postPayTag = postPayTag;
    this.prePayTag = prePayTag;
    this.regNumberTextView = regNumberTextView;
    this.vehicleAddressTextView = vehicleAddressTextView;
    this.vehicleImageView = vehicleImageView;
    this.vehicleItemView = vehicleItemView;
    this.vehicleModelTextView = vehicleModelTextView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the call matches the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout parameters, and the row is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is detached and gets no layout parameters from a container.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime finds the binding for R.layout.item_vehicle on an existing view, and the result
    // is cast to this type.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}

/*
 * Declares the fields of the rental travel data layout: a date title and text, a time zone label,
 * an image and an included fuel component. It also provides static inflate and bind methods for
 * R.layout.f2g_rental_travel_data. Overloads lacking a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated versions, which call ViewDataBinding's
 * inflateInternal or bind and cast the result to this type.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class F2gRentalTravelDataBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView dateTitle;

  @NonNull
  public final MaterialTextView timeZoneText;

  @NonNull
  public final ImageView travelDataImage;

  /**
   * An included fuel component binding. Its views are reached through it rather than by id on the
   * root.
   */
  @NonNull
  public final ComponentFuelBinding travelFuel;

  /**
   * Each field is assigned once. _localFieldCount is the number of observed fields the subclass
   * reports to the base class.
   */
  protected F2gRentalTravelDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dateText, MaterialTextView dateTitle, MaterialTextView timeZoneText,
      ImageView travelDataImage, ComponentFuelBinding travelFuel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.dateTitle = dateTitle;
    this.timeZoneText = timeZoneText;
    this.travelDataImage = travelDataImage;
    this.travelFuel = travelFuel;
  }

  @NonNull
  public static F2gRentalTravelDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static F2gRentalTravelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static F2gRentalTravelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<F2gRentalTravelDataBinding>inflateInternal(inflater, R.layout.f2g_rental_travel_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static F2gRentalTravelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<F2gRentalTravelDataBinding>inflateInternal(inflater, R.layout.f2g_rental_travel_data, null, false, component);
  }

  public static F2gRentalTravelDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F2gRentalTravelDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for view as R.layout.f2g_rental_travel_data, so view is expected to be
    // that layout's root.
    return (F2gRentalTravelDataBinding)bind(component, view, R.layout.f2g_rental_travel_data);
  }
}

/*
 * Exposes the fuel level text and the two images of the component_fuel layout as final, typed
 * fields, along with static inflate and bind factories for that layout. The short overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which give the layout id to
 * ViewDataBinding. Values and image sources are not set here and must be supplied by the caller.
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

/**
 * Data binding for component_fuel: the fuel level percentage over its gauge background and the
 * fuel type icon.
 */
public abstract class ComponentFuelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView fuelValue;

  /**
   * Both images are plain ImageViews, so the drawables shown come from the layout or from the
   * caller.
   */
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageFuel;

  /**
   * The views are passed in the alphabetical order of their field names, and the concrete class
   * gives 0 as _localFieldCount.
   */
  protected ComponentFuelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView fuelValue,
      ImageView imageBackground,
      ImageView imageFuel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelValue = fuelValue;
    this.imageBackground = imageBackground;
    this.imageFuel = imageFuel;
  }

  @NonNull
  public static ComponentFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ComponentFuelBinding>inflateInternal(inflater, R.layout.component_fuel, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so root layout_ attributes stay unresolved until the view is placed in a
    // container.
    return ViewDataBinding.<ComponentFuelBinding>inflateInternal(inflater, R.layout.component_fuel, null, false, component);
  }

  public static ComponentFuelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFuelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a component_fuel layout for the cast to hold.
    return (ComponentFuelBinding)bind(component, view, R.layout.component_fuel);
  }
}

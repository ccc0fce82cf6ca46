/*
 * Base type for component_distance_travelled, holding its imageVehicle, kmDescription and kmValue
 * views as public final fields. Callers create it through the static methods: the inflate and bind
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate or bind R.layout.component_distance_travelled and cast the
 * result. The subclass sets the three fields once, through the protected constructor.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_distance_travelled: an icon, a value and its description. Used for
 * distance, time, permanence and included kilometres.
 */
public abstract class ComponentDistanceTravelledBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageVehicle;

  @NonNull
  public final MaterialTextView kmDescription;

  @NonNull
  public final MaterialTextView kmValue;

  /**
   * The view arguments arrive in the order of the subclass's slots 1 to 3; the root is not stored
   * here.
   */
  protected ComponentDistanceTravelledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageVehicle,
      MaterialTextView kmDescription,
      MaterialTextView kmValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVehicle = imageVehicle;
    this.kmDescription = kmDescription;
    this.kmValue = kmValue;
  }

  @NonNull
  public static ComponentDistanceTravelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDistanceTravelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentDistanceTravelledBinding>inflateInternal(inflater, R.layout.component_distance_travelled, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDistanceTravelledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDistanceTravelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentDistanceTravelledBinding>inflateInternal(inflater, R.layout.component_distance_travelled, null, false, component);
  }

  public static ComponentDistanceTravelledBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the inflated root of
    // component_distance_travelled.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDistanceTravelledBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentDistanceTravelledBinding)bind(component, view, R.layout.component_distance_travelled);
  }
}

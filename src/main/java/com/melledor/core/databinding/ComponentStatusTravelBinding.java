/*
 * Exposes three views of the component_status_travel layout as final fields, so callers set the
 * title, value text and icon directly after inflating. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind with it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them to the
 * protected constructor, the only place the fields are set.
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
 * Data binding for component_status_travel: the rental status title, value and warning icon.
 */
public abstract class ComponentStatusTravelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusTravelImage;

  @NonNull
  public final MaterialTextView statusTravelTitle;

  @NonNull
  public final MaterialTextView statusTravelValue;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount tells the base class how
   * many observed fields the subclass tracks.
   */
  protected ComponentStatusTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusTravelImage,
      MaterialTextView statusTravelTitle,
      MaterialTextView statusTravelValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTravelImage = statusTravelImage;
    this.statusTravelTitle = statusTravelTitle;
    this.statusTravelValue = statusTravelValue;
  }

  @NonNull
  public static ComponentStatusTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStatusTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root, if not null, only
    // lends its layout parameters.
    return ViewDataBinding.<ComponentStatusTravelBinding>inflateInternal(inflater, R.layout.component_status_travel, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentStatusTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentStatusTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached and without parent
    // layout parameters.
    return ViewDataBinding.<ComponentStatusTravelBinding>inflateInternal(inflater, R.layout.component_status_travel, null, false, component);
  }

  public static ComponentStatusTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentStatusTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the view and the layout id, so the view must come from
    // component_status_travel for the cast to hold.
    return (ComponentStatusTravelBinding)bind(component, view, R.layout.component_status_travel);
  }
}

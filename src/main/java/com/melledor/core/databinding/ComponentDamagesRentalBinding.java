/*
 * Base type for the damages layout, holding its title, its no_registered_damages text and its
 * damages list as public final fields. Creation goes through the static methods: the short inflate
 * and bind overloads fetch DataBindingUtil's default component and call the deprecated overloads,
 * which inflate or bind R.layout.component_damages_rental and cast the result. The fields are set
 * once, in the protected constructor, by the concrete subclass.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_damages_rental, the damages section of a finished rental.
 */
public abstract class ComponentDamagesRentalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView damagesTitle;

  @NonNull
  public final MaterialTextView noRegisteredDamages;

  @NonNull
  public final RecyclerView rentalDamagesRecyclerView;

  protected ComponentDamagesRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView damagesTitle,
      MaterialTextView noRegisteredDamages,
      RecyclerView rentalDamagesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.damagesTitle = damagesTitle;
    this.noRegisteredDamages = noRegisteredDamages;
    this.rentalDamagesRecyclerView = rentalDamagesRecyclerView;
  }

  @NonNull
  public static ComponentDamagesRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component; when root is non-null and
    // attachToRoot is true, the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDamagesRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentDamagesRentalBinding>inflateInternal(inflater, R.layout.component_damages_rental, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDamagesRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDamagesRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ComponentDamagesRentalBinding>inflateInternal(inflater, R.layout.component_damages_rental, null, false, component);
  }

  public static ComponentDamagesRentalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDamagesRentalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library finds or creates for the view; the view is expected to be
    // the root of component_damages_rental.
    return (ComponentDamagesRentalBinding)bind(component, view, R.layout.component_damages_rental);
  }
}

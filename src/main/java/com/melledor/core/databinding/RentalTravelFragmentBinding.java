/*
 * Declares the typed handles for the rental travel layout, whose content is four included
 * component layouts, and the factory methods that create a binding for it. The inflate and bind
 * variants without a component argument pass DataBindingUtil's default component to the deprecated
 * variants. Those variants do the work through ViewDataBinding's inflate and bind helpers, keyed
 * by the rental_travel_fragment layout resource.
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

public abstract class RentalTravelFragmentBinding extends ViewDataBinding {
  /**
   * Each field holds the binding of one included component layout and is set once, by the
   * constructor.
   */
  @NonNull
  public final ComponentCleanlinessRentalBinding cleanliness;

  @NonNull
  public final ComponentDamagesRentalBinding damages;

  @NonNull
  public final ComponentInspectExteriorBinding exterior;

  @NonNull
  public final ComponentEvaluationCommentRentalBinding rating;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
   */
  protected RentalTravelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentCleanlinessRentalBinding cleanliness, ComponentDamagesRentalBinding damages,
      ComponentInspectExteriorBinding exterior, ComponentEvaluationCommentRentalBinding rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanliness = cleanliness;
    this.damages = damages;
    this.exterior = exterior;
    this.rating = rating;
  }

  @NonNull
  public static RentalTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentalTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; the result is the binding
    // for that layout.
    return ViewDataBinding.<RentalTravelFragmentBinding>inflateInternal(inflater, R.layout.rental_travel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RentalTravelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentalTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RentalTravelFragmentBinding>inflateInternal(inflater, R.layout.rental_travel_fragment, null, false, component);
  }

  @NonNull
  public static RentalTravelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentalTravelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from rental_travel_fragment and casts the result to this type.
    return (RentalTravelFragmentBinding)bind(component, view, R.layout.rental_travel_fragment);
  }
}

/*
 * Binds the rental_in_travel_fragment layout, whose only exposed view is a ComposeView, so this
 * screen's content is supplied by setting Compose content on it rather than through binding
 * expressions. There are no bindable variables; the inflate overloads create the view tree, and
 * bind wraps one that already exists. Every path goes through ViewDataBinding with the same layout
 * id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class RentalInTravelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView rentalInTravelCompose;

  protected RentalInTravelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView rentalInTravelCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor only stores the view; the base class handles the root and the field count.
    this.rentalInTravelCompose = rentalInTravelCompose;
  }

  @NonNull
  public static RentalInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rental_in_travel_fragment and returns its binding, cast to this type.
    return ViewDataBinding.<RentalInTravelFragmentBinding>inflateInternal(inflater, R.layout.rental_in_travel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RentalInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<RentalInTravelFragmentBinding>inflateInternal(inflater, R.layout.rental_in_travel_fragment, null, false, component);
  }

  public static RentalInTravelFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from rental_in_travel_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static RentalInTravelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns an existing binding attached to the view if there is one, otherwise creates it, and
    // casts the result.
    return (RentalInTravelFragmentBinding)bind(component, view, R.layout.rental_in_travel_fragment);
  }
}

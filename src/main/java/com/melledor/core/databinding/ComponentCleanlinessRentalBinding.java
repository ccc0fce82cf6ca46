/*
 * Base type that holds the four views of the cleanliness layout as final fields and offers the
 * static entry points that create one. The inflate overloads without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate
 * R.layout.component_cleanliness_rental through inflateInternal. bind does the same for a view
 * that is already inflated. The concrete subclass fills the fields through the protected
 * constructor.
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
 * Data binding for component_cleanliness_rental, the interior cleanliness section of a finished
 * rental. No variables: the fragment fills every view.
 */
public abstract class ComponentCleanlinessRentalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cleanlinessImagesRecyclerView;

  @NonNull
  public final MaterialTextView cleanlinessTitle;

  @NonNull
  public final MaterialTextView noCleanliness;

  @NonNull
  public final MaterialTextView statusCleanliness;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected ComponentCleanlinessRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cleanlinessImagesRecyclerView,
      MaterialTextView cleanlinessTitle,
      MaterialTextView noCleanliness,
      MaterialTextView statusCleanliness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanlinessImagesRecyclerView = cleanlinessImagesRecyclerView;
    this.cleanlinessTitle = cleanlinessTitle;
    this.noCleanliness = noCleanliness;
    this.statusCleanliness = statusCleanliness;
  }

  @NonNull
  public static ComponentCleanlinessRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCleanlinessRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentCleanlinessRentalBinding>inflateInternal(inflater, R.layout.component_cleanliness_rental, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentCleanlinessRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCleanlinessRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated without layout parameters from a container
    // and is not attached.
    return ViewDataBinding.<ComponentCleanlinessRentalBinding>inflateInternal(inflater, R.layout.component_cleanliness_rental, null, false, component);
  }

  public static ComponentCleanlinessRentalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCleanlinessRentalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of component_cleanliness_rental; the result is cast to this type.
    return (ComponentCleanlinessRentalBinding)bind(component, view, R.layout.component_cleanliness_rental);
  }
}

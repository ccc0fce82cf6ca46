/*
 * Binds the add_place_map_activity layout. It covers a map FragmentContainerView, a toolbar with
 * its title, a location FloatingActionButton and a ConstraintLayout named bottomSheet. It also
 * covers address and name inputs, a search ImageButton and a ComposeView named addPlaceButton. It
 * declares no bindable variables, only final view fields set once in the constructor. The static
 * methods route through ViewDataBinding with R.layout.add_place_map_activity, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base class for a {@link ViewDataBinding} that represents a single layout variant.
 */
public abstract class AddPlaceMapActivityBinding extends ViewDataBinding {

 @NonNull
 public final MaterialTextView actionBarTitle;

 @NonNull
 public final ComposeView addPlaceButton;

 /**
  * The address field is an AppCompatAutoCompleteTextView, while the name field is a
  * TextInputEditText; each has its own TextInputLayout.
  */
 @NonNull
 public final AppCompatAutoCompleteTextView addressEditText;

 @NonNull
 public final TextInputLayout addressTextInput;

 @NonNull
 public final ConstraintLayout bottomSheet;

 /**
  * Typed as a plain View, so only base View methods are available without a cast.
  */
 @NonNull
 public final View gap;

 @NonNull
 public final FloatingActionButton locationFabButton;

 @NonNull
 public final FragmentContainerView map;

 @NonNull
 public final TextInputEditText nameEditText;

 @NonNull
 public final TextInputLayout nameTextInput;

 @NonNull
 public final ImageButton searchButton;

 @NonNull
 public final MaterialToolbar toolbar;

  /**
   * The twelve views come in field order, which is alphabetical by name, not slot order.
   * addressTextInput and nameTextInput share the type TextInputLayout, so swapping them would
   * still compile.
   */
  protected AddPlaceMapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final MaterialTextView actionBarTitle, @NonNull final ComposeView addPlaceButton,
      @NonNull final AppCompatAutoCompleteTextView addressEditText,
      @NonNull final TextInputLayout addressTextInput,
      @NonNull final ConstraintLayout bottomSheet, @NonNull final View gap,
      @NonNull final FloatingActionButton locationFabButton,
      @NonNull final FragmentContainerView map, @NonNull final TextInputEditText nameEditText,
      @NonNull final TextInputLayout nameTextInput, @NonNull final ImageButton searchButton,
      @NonNull final MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.addPlaceButton = addPlaceButton;
    this.addressEditText = addressEditText;
    this.addressTextInput = addressTextInput;
    this.bottomSheet = bottomSheet;
    this.gap = gap;
    this.locationFabButton = locationFabButton;
    this.map = map;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddPlaceMapActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default binding component; root may be null only when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceMapActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates add_place_map_activity, then adds the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<AddPlaceMapActivityBinding>inflateInternal(inflater, R.layout.add_place_map_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceMapActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceMapActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<AddPlaceMapActivityBinding>inflateInternal(inflater, R.layout.add_place_map_activity, null, false, component);
  }

  public static AddPlaceMapActivityBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceMapActivityBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from add_place_map_activity.
    return (AddPlaceMapActivityBinding)bind(component, view, R.layout.add_place_map_activity);
  }
}

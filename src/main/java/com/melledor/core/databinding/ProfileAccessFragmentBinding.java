/*
 * Abstract data-binding class for the profile access fragment layout. It exposes a title, a
 * progress bar, a log-out button and four nested bindings of one included component type, named
 * email, password, phone and pin. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.profile_access_fragment, and the runtime returns the
 * concrete subclass for that layout. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileAccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView accessDataTitle;

  /**
   * Each of the four component fields is a separate binding over its own copy of the included
   * layout, so their views are distinct.
   */
  @NonNull
  public final ComponentAccessProfileBinding emailComponent;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final MaterialButton logOutButton;

  @NonNull
  public final ComponentAccessProfileBinding passwordComponent;

  @NonNull
  public final ComponentAccessProfileBinding phoneComponent;

  @NonNull
  public final ComponentAccessProfileBinding pinComponent;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 4, one for each nested component binding.
   */
  protected ProfileAccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView accessDataTitle, ComponentAccessProfileBinding emailComponent,
      ProgressBar indeterminateBar, MaterialButton logOutButton,
      ComponentAccessProfileBinding passwordComponent, ComponentAccessProfileBinding phoneComponent,
      ComponentAccessProfileBinding pinComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDataTitle = accessDataTitle;
    this.emailComponent = emailComponent;
    this.indeterminateBar = indeterminateBar;
    this.logOutButton = logOutButton;
    this.passwordComponent = passwordComponent;
    this.phoneComponent = phoneComponent;
    this.pinComponent = pinComponent;
  }

  @NonNull
  public static ProfileAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<ProfileAccessFragmentBinding>inflateInternal(inflater, R.layout.profile_access_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the returned binding's root view has no parent.
    return ViewDataBinding.<ProfileAccessFragmentBinding>inflateInternal(inflater, R.layout.profile_access_fragment, null, false, component);
  }

  @NonNull
  public static ProfileAccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileAccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id, and the cast assumes that id
    // maps to this class.
    return (ProfileAccessFragmentBinding)bind(component, view, R.layout.profile_access_fragment);
  }
}

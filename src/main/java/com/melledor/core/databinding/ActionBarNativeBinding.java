/*
 * Binds the action_bar_native layout and exposes its title text view and toolbar as final fields.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.action_bar_native. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that does. The class is abstract, so
 * callers get an instance of a concrete subclass, and other bindings can hold it as a field, as
 * AdditionalDriverActivityBinding does with toolbarDriver.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base class for a {@link ViewDataBinding} that represents a single layout variant.
 */
public abstract class ActionBarNativeBinding extends ViewDataBinding {

 @NonNull
 public final MaterialTextView actionBarTitle;

 @NonNull
 public final MaterialToolbar toolbar;

  /**
   * Stores views that the subclass has already found in the inflated tree, and passes
   * _localFieldCount to the base class unchanged.
   */
  protected ActionBarNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final MaterialTextView actionBarTitle, @NonNull final MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActionBarNativeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater,
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarNativeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActionBarNativeBinding>inflateInternal(inflater, R.layout.action_bar_native, root, attachToRoot, component);
  }

  @NonNull
  public static ActionBarNativeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarNativeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from any container.
    return ViewDataBinding.<ActionBarNativeBinding>inflateInternal(inflater, R.layout.action_bar_native, null, false, component);
  }

  public static ActionBarNativeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarNativeBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from action_bar_native, because the lookup is made
    // for that layout id.
    return (ActionBarNativeBinding)bind(component, view, R.layout.action_bar_native);
  }
}

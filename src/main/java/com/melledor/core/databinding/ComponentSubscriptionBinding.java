/*
 * Gives the component_subscription layout a typed binding with no view fields, so callers use it
 * for its root and binding lifecycle only. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.component_subscription and bind overloads end in
 * the base bind with it, filling in DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

/**
 * Data binding for component_subscription. No view of it is read by the code.
 */
public abstract class ComponentSubscriptionBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observed-field count straight to the base class; there are no
   * views to store.
   */
  protected ComponentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, using root only for
    // layout parameters.
    return ViewDataBinding.<ComponentSubscriptionBinding>inflateInternal(inflater, R.layout.component_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ComponentSubscriptionBinding>inflateInternal(inflater, R.layout.component_subscription, null, false, component);
  }

  public static ComponentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from component_subscription for the cast to hold.
    return (ComponentSubscriptionBinding)bind(component, view, R.layout.component_subscription);
  }
}

/*
 * Gives typed access to the component_price_card layout through data binding; it exposes no child
 * views, so callers get only the root of the binding. The static inflate and bind overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that call the library with R.layout.component_price_card.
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
 * Data binding for component_price_card. No view of it is read by the code.
 */
public abstract class ComponentPriceCardBinding extends ViewDataBinding {
  /**
   * Used only by subclasses; the implementation passes a local field count of zero.
   */
  protected ComponentPriceCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ComponentPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentPriceCardBinding>inflateInternal(inflater, R.layout.component_price_card, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so adding the root to a hierarchy is left to the
   * caller.
   */
  @NonNull
  public static ComponentPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentPriceCardBinding>inflateInternal(inflater, R.layout.component_price_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ComponentPriceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPriceCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentPriceCardBinding)bind(component, view, R.layout.component_price_card);
  }
}

/*
 * Gives typed access to the component_list_search_items layout through data binding: the static
 * inflate and bind methods create a binding or attach one to an existing view, and the concrete
 * subclass does the view lookup. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one, so
 * both paths end in the same library call.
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
 * Data binding for component_list_search_items. No view of it is read by the code.
 */
public abstract class ComponentListSearchItemsBinding extends ViewDataBinding {
  /**
   * Called only by subclasses; the implementation in this package passes a local field count of
   * zero because the layout has nothing to observe.
   */
  protected ComponentListSearchItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static ComponentListSearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentListSearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentListSearchItemsBinding>inflateInternal(inflater, R.layout.component_list_search_items, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root gets no parent layout
   * parameters and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static ComponentListSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentListSearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentListSearchItemsBinding>inflateInternal(inflater, R.layout.component_list_search_items, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ComponentListSearchItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentListSearchItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentListSearchItemsBinding)bind(component, view, R.layout.component_list_search_items);
  }
}

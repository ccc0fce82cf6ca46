/*
 * Gives access to an item_price_description layout without exposing any of its views or variables.
 * The inflate overloads create the layout from its resource and bind attaches to views already
 * inflated. Overloads without a component forward to the ones with one, passing DataBindingUtil's
 * default component.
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
 * Data binding for item_price_description. No view of it is read by the code.
 */
public abstract class ItemPriceDescriptionBinding extends ViewDataBinding {
  /**
   * Only the local field count is forwarded, since there are no view fields to assign.
   */
  protected ItemPriceDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root.
    return ViewDataBinding.<ItemPriceDescriptionBinding>inflateInternal(inflater, R.layout.item_price_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned views stand alone.
    return ViewDataBinding.<ItemPriceDescriptionBinding>inflateInternal(inflater, R.layout.item_price_description, null, false, component);
  }

  public static ItemPriceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from item_price_description.
    return (ItemPriceDescriptionBinding)bind(component, view, R.layout.item_price_description);
  }
}

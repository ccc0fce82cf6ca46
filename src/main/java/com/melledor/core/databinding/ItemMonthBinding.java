/*
 * Abstract data-binding base for item_month, exposing an arrow ImageView and a MaterialTextView
 * title; it declares no bindable variables. Creation goes through ViewDataBinding. Overloads
 * without a component take DataBindingUtil's default component and forward to the overload that
 * accepts one, so every path ends in inflateInternal or the superclass bind.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMonthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView monthTitle;

  /**
   * Protected, so only subclasses build it, with views already resolved from _root.
   * _localFieldCount is handed to the superclass to size its observed-field table.
   */
  protected ItemMonthBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView arrow,
      @NonNull final MaterialTextView monthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.monthTitle = monthTitle;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates item_month, attaching to root only when attachToRoot is true and
    // otherwise using root just for layout parameters. It returns the binding created for that
    // view.
    return ViewDataBinding.<ItemMonthBinding>inflateInternal(inflater, R.layout.item_month, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the returned view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemMonthBinding>inflateInternal(inflater, R.layout.item_month, null, false, component);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The superclass bind resolves the binding for this layout id against view. The cast assumes
    // view was inflated from item_month.
    return (ItemMonthBinding)bind(component, view, R.layout.item_month);
  }
}

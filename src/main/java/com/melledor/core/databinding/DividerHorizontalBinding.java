/*
 * Abstract data binding for the divider_horizontal layout, whose only exposed view is the divider.
 * Static inflate and bind factories pass the layout id to ViewDataBinding and cast the result. The
 * overloads without a component supply DataBindingUtil's default one.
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

public abstract class DividerHorizontalBinding extends ViewDataBinding {
  /**
   * The divider is the layout's root view itself, since the concrete binding fills it from slot 0.
   */
  @NonNull
  public final View divider;

  protected DividerHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through. With false, root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<DividerHorizontalBinding>inflateInternal(inflater, R.layout.divider_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<DividerHorizontalBinding>inflateInternal(inflater, R.layout.divider_horizontal, null, false, component);
  }

  public static DividerHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DividerHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from divider_horizontal.
    return (DividerHorizontalBinding)bind(component, view, R.layout.divider_horizontal);
  }
}

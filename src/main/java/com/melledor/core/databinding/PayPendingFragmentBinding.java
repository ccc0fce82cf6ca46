/*
 * Exposes the one Compose host view of the pay_pending_fragment layout through the data-binding
 * library. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, and the overloads that take no component pass DataBindingUtil's default one. The
 * class is abstract with a protected constructor, so callers obtain instances through these
 * factory methods.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class PayPendingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView payPendingCompose;

  protected PayPendingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView payPendingCompose) {
    // The binding component, root and field count go to ViewDataBinding unchanged; this class
    // keeps only the view reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.payPendingCompose = payPendingCompose;
  }

  @NonNull
  public static PayPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching is left to the library call,
    // which receives attachToRoot as given.
    return ViewDataBinding.<PayPendingFragmentBinding>inflateInternal(inflater, R.layout.pay_pending_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayPendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout params.
    return ViewDataBinding.<PayPendingFragmentBinding>inflateInternal(inflater, R.layout.pay_pending_fragment, null, false, component);
  }

  @NonNull
  public static PayPendingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Nullable
  @Deprecated
  public static PayPendingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Declared Nullable, unlike the one-argument bind, so a caller using this overload directly
    // must handle a null result.
    return (PayPendingFragmentBinding)bind(component, view, R.layout.pay_pending_fragment);
  }
}

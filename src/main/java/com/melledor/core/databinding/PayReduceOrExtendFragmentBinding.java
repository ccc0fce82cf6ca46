/*
 * Wraps the pay_reduce_or_extend_fragment layout, whose only exposed view is the Compose host
 * payModifiedReserveCompose, in a data-binding object. The inflate and bind overloads come in
 * pairs: convenience forms that fill in DataBindingUtil's default component, and deprecated forms
 * that hand the layout id and component to ViewDataBinding's static helpers. Instances come from
 * those helpers, since the class is abstract.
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

public abstract class PayReduceOrExtendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView payModifiedReserveCompose;

  protected PayReduceOrExtendFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView payModifiedReserveCompose) {
    // Only the Compose view is stored here; the other arguments are passed to ViewDataBinding
    // untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.payModifiedReserveCompose = payModifiedReserveCompose;
  }

  @NonNull
  public static PayReduceOrExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the three-argument form is the one to call, as its delegate
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayReduceOrExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayReduceOrExtendFragmentBinding>inflateInternal(inflater, R.layout.pay_reduce_or_extend_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayReduceOrExtendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static PayReduceOrExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument form, with the root fixed to null and attachToRoot to
    // false.
    return ViewDataBinding.<PayReduceOrExtendFragmentBinding>inflateInternal(inflater, R.layout.pay_reduce_or_extend_fragment, null, false, component);
  }

  @NonNull
  public static PayReduceOrExtendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Nullable
  @Deprecated
  public static PayReduceOrExtendFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type; the Nullable annotation means the returned
    // binding may be absent.
    return (PayReduceOrExtendFragmentBinding)bind(component, view, R.layout.pay_reduce_or_extend_fragment);
  }
}

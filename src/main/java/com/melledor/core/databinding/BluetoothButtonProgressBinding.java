/*
 * Holds a data-binding reference to the bluetooth_button_progress layout and exposes its root
 * FrameLayout as the button field. The four inflate overloads converge on
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component argument
 * supply DataBindingUtil's default component. The bind overloads look up an already-inflated view
 * through the same id, so instances always come from the data-binding mapper rather than the
 * protected constructor.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class BluetoothButtonProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout button;

  /**
   * Subclasses pass the root FrameLayout as button; the local field count is handed to the base
   * class unchanged.
   */
  protected BluetoothButtonProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static BluetoothButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the view root's layout params while leaving it
    // unattached.
    return ViewDataBinding.<BluetoothButtonProgressBinding>inflateInternal(inflater, R.layout.bluetooth_button_progress, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<BluetoothButtonProgressBinding>inflateInternal(inflater, R.layout.bluetooth_button_progress, null, false, component);
  }

  public static BluetoothButtonProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothButtonProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view from bluetooth_button_progress; the cast fails for any other
    // binding type the mapper returns.
    return (BluetoothButtonProgressBinding)bind(component, view, R.layout.bluetooth_button_progress);
  }
}

/*
 * Abstract data-binding base for item_log_reservation, exposing a MaterialTextView body and an
 * ImageView icon. Instances come from the ViewDataBinding helpers, which create the concrete
 * subclass for this layout; this class fixes only the field types and the entry points. Each
 * inflate or bind overload without a component fetches DataBindingUtil's default component and
 * forwards to the overload that takes one.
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

public abstract class ItemLogReservationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView logBody;

  @NonNull
  public final ImageView logIcon;

  /**
   * Only subclasses can construct it, passing views already resolved from _root. _localFieldCount
   * goes to the superclass, which sizes its table of observed local fields from it.
   */
  protected ItemLogReservationBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final MaterialTextView logBody, @NonNull final ImageView logIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logBody = logBody;
    this.logIcon = logIcon;
  }

  @NonNull
  public static ItemLogReservationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLogReservationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates item_log_reservation into root when attachToRoot is true; otherwise
    // root only lends layout parameters. It then returns the binding for the new view. component
    // may be null.
    return ViewDataBinding.<ItemLogReservationBinding>inflateInternal(inflater, R.layout.item_log_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogReservationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLogReservationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as above but with no parent, so the view is returned detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ItemLogReservationBinding>inflateInternal(inflater, R.layout.item_log_reservation, null, false, component);
  }

  @NonNull
  public static ItemLogReservationBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLogReservationBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // ViewDataBinding's static bind looks up the binding registered for this layout id. The cast
    // relies on that binding being of this type.
    return (ItemLogReservationBinding)bind(component, view, R.layout.item_log_reservation);
  }
}

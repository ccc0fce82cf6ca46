/*
 * Data-binding type for the scheduled reserve not-reserved layout, exposing a check-availability
 * button and a message TextView. It has no bindable variables, so its only state is the two final
 * view references handed in by a subclass. The inflate overloads either attach the result to a
 * given parent or leave it detached. The bind overloads wrap a view already inflated from this
 * layout. Each short form supplies the default binding component before forwarding.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;

public abstract class ScheduledReserveActionNotReservedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkAvailability;

  @NonNull
  public final TextView scheduledReserveMessage;

  protected ScheduledReserveActionNotReservedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton checkAvailability, TextView scheduledReserveMessage) {
    // The root view and component go to the base constructor; only the two child views are stored
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAvailability = checkAvailability;
    this.scheduledReserveMessage = scheduledReserveMessage;
  }

  @NonNull
  public static ScheduledReserveActionNotReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNotReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to inflateInternal, so when it is true the view is added to root
    // during inflation.
    return ViewDataBinding.<ScheduledReserveActionNotReservedBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_not_reserved, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledReserveActionNotReservedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root is created without a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNotReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduledReserveActionNotReservedBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_not_reserved, null, false, component);
  }

  public static ScheduledReserveActionNotReservedBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledReserveActionNotReservedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduledReserveActionNotReservedBinding)bind(component, view, R.layout.scheduled_reserve_action_not_reserved);
  }
}

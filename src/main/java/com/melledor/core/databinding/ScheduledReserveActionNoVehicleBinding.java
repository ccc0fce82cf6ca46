/*
 * Holds typed references to the scheduled reserve no-vehicle layout's message TextView and support
 * contact button. The class is abstract and declares no bindable variables. Its only state beyond
 * ViewDataBinding is therefore these two view references, set once in the constructor. Every
 * static factory ends in ViewDataBinding.inflateInternal or the base bind with this layout id. The
 * short forms supply DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ScheduledReserveActionNoVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView scheduledReserveMessage;

  @NonNull
  public final MaterialButton supportContact;

  /**
   * A subclass passes in the views it located; the fields are final, so they cannot be swapped
   * after construction.
   */
  protected ScheduledReserveActionNoVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView scheduledReserveMessage, MaterialButton supportContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduledReserveMessage = scheduledReserveMessage;
    this.supportContact = supportContact;
  }

  @NonNull
  public static ScheduledReserveActionNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers need not choose
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduledReserveActionNoVehicleBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_no_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledReserveActionNoVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attachment.
    return ViewDataBinding.<ScheduledReserveActionNoVehicleBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_no_vehicle, null, false, component);
  }

  public static ScheduledReserveActionNoVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledReserveActionNoVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first, the reverse of this method's parameter order.
    return (ScheduledReserveActionNoVehicleBinding)bind(component, view, R.layout.scheduled_reserve_action_no_vehicle);
  }
}

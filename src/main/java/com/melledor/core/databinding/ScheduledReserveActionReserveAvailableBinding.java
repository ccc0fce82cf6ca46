/*
 * Declares typed handles to three views of the scheduled_reserve_action_reserve_available layout,
 * along with static ways to obtain them, either by inflating the layout or by binding a view that
 * already holds it. Each entry point without a component argument forwards to its deprecated
 * overload with DataBindingUtil's default component. Those overloads call ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, and the concrete subclass for the layout
 * fills the three final fields.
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

public abstract class ScheduledReserveActionReserveAvailableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createReserve;

  @NonNull
  public final MaterialButton otherReserve;

  @NonNull
  public final TextView scheduledReserveMessage;

  /**
   * Stores the views that the subclass located. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ScheduledReserveActionReserveAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton createReserve, MaterialButton otherReserve,
      TextView scheduledReserveMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createReserve = createReserve;
    this.otherReserve = otherReserve;
    this.scheduledReserveMessage = scheduledReserveMessage;
  }

  @NonNull
  public static ScheduledReserveActionReserveAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionReserveAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduledReserveActionReserveAvailableBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_reserve_available, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledReserveActionReserveAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionReserveAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attaching leave the inflated root outside any hierarchy, so the
    // caller must add getRoot() itself.
    return ViewDataBinding.<ScheduledReserveActionReserveAvailableBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_reserve_available, null, false, component);
  }

  public static ScheduledReserveActionReserveAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledReserveActionReserveAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from this layout.
    return (ScheduledReserveActionReserveAvailableBinding)bind(component, view, R.layout.scheduled_reserve_action_reserve_available);
  }
}

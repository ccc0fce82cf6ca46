/*
 * Data-binding type for the scheduled reserve rent-available layout. It exposes three buttons
 * (date-range availability check, other reserve, start rent), a MaterialTextView message, and the
 * bindable Boolean mDateRangeFilterEnabled. The variable is handled as in the not-now type: the
 * getter is here, and the setter is left abstract for a subclass to implement. Inflation and
 * binding all go through ViewDataBinding with this layout's id, with the short overloads supplying
 * DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScheduledReserveActionRentAvailableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkAvailabilityForDateRangeFilter;

  @NonNull
  public final MaterialButton otherReserve;

  /**
   * Typed as MaterialTextView here, while the not-now layout's message of the same name is a plain
   * TextView.
   */
  @NonNull
  public final MaterialTextView scheduledReserveMessage;

  @NonNull
  public final MaterialButton startRent;

  /**
   * Null until a value is set; how null affects the views is up to the subclass.
   */
  @Bindable
  protected Boolean mDateRangeFilterEnabled;

  protected ScheduledReserveActionRentAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton checkAvailabilityForDateRangeFilter,
      MaterialButton otherReserve, MaterialTextView scheduledReserveMessage,
      MaterialButton startRent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAvailabilityForDateRangeFilter = checkAvailabilityForDateRangeFilter;
    this.otherReserve = otherReserve;
    this.scheduledReserveMessage = scheduledReserveMessage;
    this.startRent = startRent;
  }

  /**
   * getDateRangeFilterEnabled returns only mDateRangeFilterEnabled, so an implementation that does
   * not write that field leaves the getter stale.
   */
  public abstract void setDateRangeFilterEnabled(@Nullable Boolean dateRangeFilterEnabled);

  @Nullable
  public Boolean getDateRangeFilterEnabled() {
    // Returns the stored value as is, null included.
    return mDateRangeFilterEnabled;
  }

  @NonNull
  public static ScheduledReserveActionRentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionRentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduledReserveActionRentAvailableBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_rent_available, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledReserveActionRentAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionRentAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<ScheduledReserveActionRentAvailableBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_rent_available, null, false, component);
  }

  public static ScheduledReserveActionRentAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledReserveActionRentAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base class's result to this type with a cast.
    return (ScheduledReserveActionRentAvailableBinding)bind(component, view, R.layout.scheduled_reserve_action_rent_available);
  }
}

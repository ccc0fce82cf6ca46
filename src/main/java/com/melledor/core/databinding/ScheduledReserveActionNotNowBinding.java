/*
 * Data-binding type for the scheduled reserve not-now layout. It holds two buttons, two text views
 * and one bindable Boolean, mDateRangeFilterEnabled. The getter reads that field directly, while
 * the abstract setter is left to a subclass, which marks the binding dirty and schedules a rebind.
 * The short inflate and bind overloads add the default component and forward to the deprecated
 * overloads that take it explicitly.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;

public abstract class ScheduledReserveActionNotNowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkAvailabilityForDateRangeFilter;

  @NonNull
  public final MaterialButton otherReserve;

  @NonNull
  public final TextView scheduledReserveComeBackText;

  @NonNull
  public final TextView scheduledReserveMessage;

  @Bindable
  protected Boolean mDateRangeFilterEnabled;

  protected ScheduledReserveActionNotNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton checkAvailabilityForDateRangeFilter,
      MaterialButton otherReserve, TextView scheduledReserveComeBackText,
      TextView scheduledReserveMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAvailabilityForDateRangeFilter = checkAvailabilityForDateRangeFilter;
    this.otherReserve = otherReserve;
    this.scheduledReserveComeBackText = scheduledReserveComeBackText;
    this.scheduledReserveMessage = scheduledReserveMessage;
  }

  /**
   * getDateRangeFilterEnabled returns only mDateRangeFilterEnabled, so an implementation must
   * write that field for the getter to reflect the last set.
   */
  public abstract void setDateRangeFilterEnabled(@Nullable Boolean dateRangeFilterEnabled);

  @Nullable
  public Boolean getDateRangeFilterEnabled() {
    return mDateRangeFilterEnabled;
  }

  @NonNull
  public static ScheduledReserveActionNotNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNotNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id ties the returned binding to the not-now layout; ViewDataBinding picks
    // the concrete class from it.
    return ViewDataBinding.<ScheduledReserveActionNotNowBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_not_now, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledReserveActionNotNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduledReserveActionNotNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduledReserveActionNotNowBinding>inflateInternal(inflater, R.layout.scheduled_reserve_action_not_now, null, false, component);
  }

  public static ScheduledReserveActionNotNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledReserveActionNotNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result to this type.
    return (ScheduledReserveActionNotNowBinding)bind(component, view, R.layout.scheduled_reserve_action_not_now);
  }
}

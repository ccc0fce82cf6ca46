/*
 * Gives typed access to component_schedule: a MaterialCardView and a MaterialTextView mapped by
 * id. Callers inflate or bind the layout and then use the two final fields directly, for example
 * to put a listener on cardSchedule. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call the
 * library with R.layout.component_schedule.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_schedule: the schedule label and the card that opens the week
 * schedule.
 */
public abstract class ComponentScheduleBinding extends ViewDataBinding {
  /**
   * The view with id card_schedule must be a MaterialCardView or a subclass, or the cast in the
   * implementation throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardSchedule;

  @NonNull
  public final MaterialTextView textSchedule;

  /**
   * Parameters follow alphabetical field order; the implementation passes mapped slot 1 for the
   * card and slot 2 for the text in this order.
   */
  protected ComponentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardSchedule,
      MaterialTextView textSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSchedule = cardSchedule;
    this.textSchedule = textSchedule;
  }

  /**
   * attachToRoot false keeps the root detached and uses the parent only for layout parameters.
   */
  @NonNull
  public static ComponentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleBinding>inflateInternal(inflater, R.layout.component_schedule, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so the caller attaches the root itself.
   */
  @NonNull
  public static ComponentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleBinding>inflateInternal(inflater, R.layout.component_schedule, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ComponentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentScheduleBinding)bind(component, view, R.layout.component_schedule);
  }
}

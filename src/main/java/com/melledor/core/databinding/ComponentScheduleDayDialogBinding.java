/*
 * Gives typed access to the views of one day row in component_schedule_day_dialog: four
 * MaterialTextView fields and a plain View divider. The schedule dialog includes this layout seven
 * times and receives one instance of this type per weekday, so the same fields are reached through
 * each day, such as monday.dayFirstRange. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that call the library
 * with R.layout.component_schedule_day_dialog.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_schedule_day_dialog, one day row of the schedule dialog: the day, its
 * opening ranges or the closed text, and the divider below it.
 */
public abstract class ComponentScheduleDayDialogBinding extends ViewDataBinding {
  /**
   * The view with id day must be a MaterialTextView or a subclass, or the cast in the
   * implementation throws ClassCastException; the same holds for the other three text fields.
   */
  @NonNull
  public final MaterialTextView day;

  @NonNull
  public final MaterialTextView dayClosed;

  @NonNull
  public final MaterialTextView dayFirstRange;

  @NonNull
  public final MaterialTextView daySecondRange;

  /**
   * Typed as plain View, so any view class is accepted for the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow alphabetical field order; the implementation passes mapped slots 1 to 5 in
   * this order, day being slot 1 and divider slot 5.
   */
  protected ComponentScheduleDayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView day,
      MaterialTextView dayClosed,
      MaterialTextView dayFirstRange,
      MaterialTextView daySecondRange,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.dayClosed = dayClosed;
    this.dayFirstRange = dayFirstRange;
    this.daySecondRange = daySecondRange;
    this.divider = divider;
  }

  /**
   * attachToRoot false uses the parent only for layout parameters.
   */
  @NonNull
  public static ComponentScheduleDayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleDayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleDayDialogBinding>inflateInternal(inflater, R.layout.component_schedule_day_dialog, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, leaving the caller to attach the root.
   */
  @NonNull
  public static ComponentScheduleDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleDayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleDayDialogBinding>inflateInternal(inflater, R.layout.component_schedule_day_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ComponentScheduleDayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentScheduleDayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentScheduleDayDialogBinding)bind(component, view, R.layout.component_schedule_day_dialog);
  }
}

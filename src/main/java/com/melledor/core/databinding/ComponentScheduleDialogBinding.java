/*
 * Gives typed access to component_schedule_dialog: a close ImageButton, two MaterialTextView
 * fields and seven fields that each hold a ComponentScheduleDayDialogBinding for an included day
 * row rather than a view. Callers reach a day's widgets through those nested bindings, for example
 * sunday.dayClosed, and close the dialog through close. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call the
 * library with R.layout.component_schedule_dialog.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_schedule_dialog: the title, the availability message, one included
 * day row per weekday and the close button.
 */
public abstract class ComponentScheduleDialogBinding extends ViewDataBinding {
  /**
   * Must be an ImageButton or a subclass, or the cast in the implementation throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton close;

  /**
   * Holds the binding of an included row, not a View; its day, ranges, closed text and divider are
   * its own fields. The other six weekday fields work the same way.
   */
  @NonNull
  public final ComponentScheduleDayDialogBinding friday;

  /**
   * Both text fields, this one and title, must be MaterialTextView or a subclass for the casts to
   * succeed.
   */
  @NonNull
  public final MaterialTextView messageAvailability;

  @NonNull
  public final ComponentScheduleDayDialogBinding monday;

  @NonNull
  public final ComponentScheduleDayDialogBinding saturday;

  @NonNull
  public final ComponentScheduleDayDialogBinding sunday;

  @NonNull
  public final ComponentScheduleDayDialogBinding thursday;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ComponentScheduleDayDialogBinding tuesday;

  @NonNull
  public final ComponentScheduleDayDialogBinding wednesday;

  /**
   * Parameters follow alphabetical field order, which differs from layout order; the
   * implementation picks the matching mapped slot for each, so friday, second here, comes from
   * slot 5. The local field count it passes is 7, one per weekday include.
   */
  protected ComponentScheduleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close,
      ComponentScheduleDayDialogBinding friday,
      MaterialTextView messageAvailability,
      ComponentScheduleDayDialogBinding monday,
      ComponentScheduleDayDialogBinding saturday,
      ComponentScheduleDayDialogBinding sunday,
      ComponentScheduleDayDialogBinding thursday,
      MaterialTextView title,
      ComponentScheduleDayDialogBinding tuesday,
      ComponentScheduleDayDialogBinding wednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.friday = friday;
    this.messageAvailability = messageAvailability;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.title = title;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  /**
   * attachToRoot false uses the parent only for layout parameters.
   */
  @NonNull
  public static ComponentScheduleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleDialogBinding>inflateInternal(inflater, R.layout.component_schedule_dialog, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so the caller attaches the root.
   */
  @NonNull
  public static ComponentScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentScheduleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentScheduleDialogBinding>inflateInternal(inflater, R.layout.component_schedule_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ComponentScheduleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentScheduleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentScheduleDialogBinding)bind(component, view, R.layout.component_schedule_dialog);
  }
}

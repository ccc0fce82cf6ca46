/*
 * Exposes a single checkbox as the typed view of a validation task row, built on the data binding
 * runtime. The inflate and bind factories all resolve R.layout.item_validation_task through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. They return the
 * concrete binding that supplies the checkbox.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemValidationTaskBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox validationTaskItem;

  protected ItemValidationTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox validationTaskItem) {
    // The base class keeps _localFieldCount observable field slots for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.validationTaskItem = validationTaskItem;
  }

  @NonNull
  public static ItemValidationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValidationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form lets a caller pass an explicit component; the three-argument one above fills in
    // the default.
    return ViewDataBinding.<ItemValidationTaskBinding>inflateInternal(inflater, R.layout.item_validation_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValidationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValidationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and has no container layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ItemValidationTaskBinding>inflateInternal(inflater, R.layout.item_validation_task, null, false, component);
  }

  @NonNull
  public static ItemValidationTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValidationTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast narrows the runtime's result to this layout's binding type.
    return (ItemValidationTaskBinding)bind(component, view, R.layout.item_validation_task);
  }
}

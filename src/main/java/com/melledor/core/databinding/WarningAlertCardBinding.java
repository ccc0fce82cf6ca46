/*
 * Declares the typed holder for the warning_alert_card layout under the data binding library,
 * exposing its LinearLayout and text view. The class is abstract: the concrete instance comes from
 * ViewDataBinding's inflateInternal or bind, which choose the implementation by layout id and pass
 * the looked-up views into the constructor. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take one
 * explicitly.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class WarningAlertCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final MaterialTextView warningText;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding tracks;
   * the child views are handed in already resolved.
   */
  protected WarningAlertCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout warning, MaterialTextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warning = warning;
    this.warningText = warningText;
  }

  @NonNull
  public static WarningAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the data binding instance for it; the
    // explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<WarningAlertCardBinding>inflateInternal(inflater, R.layout.warning_alert_card, root, attachToRoot, component);
  }

  @NonNull
  public static WarningAlertCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no layout params from a parent.
    return ViewDataBinding.<WarningAlertCardBinding>inflateInternal(inflater, R.layout.warning_alert_card, null, false, component);
  }

  public static WarningAlertCardBinding bind(@NonNull View view) {
    // Binds to views that are already inflated instead of inflating new ones, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarningAlertCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a general binding, so the cast
    // to this type relies on the view having been inflated from warning_alert_card.
    return (WarningAlertCardBinding)bind(component, view, R.layout.warning_alert_card);
  }
}

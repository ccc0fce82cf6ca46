/*
 * Typed holder for an info alert card layout that exposes the warning container and its text. It
 * declares no variables. The static inflate and bind methods pass R.layout.info_alert_card to
 * ViewDataBinding, which returns the binding for that layout, using the default
 * DataBindingComponent when none is given.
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

public abstract class InfoAlertCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final MaterialTextView warningText;

  /**
   * The subclass supplies both views already resolved from the inflated layout.
   */
  protected InfoAlertCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout warning, MaterialTextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warning = warning;
    this.warningText = warningText;
  }

  @NonNull
  public static InfoAlertCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<InfoAlertCardBinding>inflateInternal(inflater, R.layout.info_alert_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoAlertCardBinding>inflateInternal(inflater, R.layout.info_alert_card, null, false, component);
  }

  @NonNull
  public static InfoAlertCardBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoAlertCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from info_alert_card, so that this binding type is returned.
    return (InfoAlertCardBinding)bind(component, view, R.layout.info_alert_card);
  }
}

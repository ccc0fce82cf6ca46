/*
 * Declares the typed view fields of the extra and additional services layout and the static ways
 * to inflate or bind it. Each inflate or bind overload without a component argument reads
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload asks ViewDataBinding to inflate or bind R.layout.extra_and_additional_services_activity
 * and returns the result cast to this type, with the fields filled by the subclass.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class ExtraAndAdditionalServicesActivityBinding extends ViewDataBinding {
  /**
   * An included layout binding. Its inner views are reached through this object, not by id on the
   * root.
   */
  @NonNull
  public final ComponentOptionWithNextScreenBinding additionalServices;

  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final ComponentOptionWithNextScreenBinding extras;

  @NonNull
  public final ComponentInfoMessageBinding messageExtraServices;

  @NonNull
  public final ComposeView toolbarExtraOptional;

  /**
   * Each field is assigned once here. _localFieldCount tells the base class how many observable
   * fields the subclass watches.
   */
  protected ExtraAndAdditionalServicesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ComponentOptionWithNextScreenBinding additionalServices,
      ComposeView continueButton,
      ComponentOptionWithNextScreenBinding extras,
      ComponentInfoMessageBinding messageExtraServices,
      ComposeView toolbarExtraOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalServices = additionalServices;
    this.continueButton = continueButton;
    this.extras = extras;
    this.messageExtraServices = messageExtraServices;
    this.toolbarExtraOptional = toolbarExtraOptional;
  }

  @NonNull
  public static ExtraAndAdditionalServicesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExtraAndAdditionalServicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params for the new view, and attachToRoot decides whether
    // the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtraAndAdditionalServicesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root with the
    // given component.
    return ViewDataBinding.<ExtraAndAdditionalServicesActivityBinding>inflateInternal(inflater, R.layout.extra_and_additional_services_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExtraAndAdditionalServicesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExtraAndAdditionalServicesActivityBinding>inflateInternal(inflater, R.layout.extra_and_additional_services_activity, null, false, component);
  }

  public static ExtraAndAdditionalServicesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtraAndAdditionalServicesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for view as R.layout.extra_and_additional_services_activity, so view is
    // expected to be the root of that layout.
    return (ExtraAndAdditionalServicesActivityBinding)bind(component, view, R.layout.extra_and_additional_services_activity);
  }
}

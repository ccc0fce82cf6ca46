/*
 * Declares the data-binding type for the component_access_profile layout, exposing an image button
 * (action), an icon, a LinearLayout (pinSection) and two text views (subtitle, title). Plain
 * inflate and bind overloads supply DataBindingUtil's default component. They then delegate to
 * deprecated overloads that take an explicit component. Those pass the layout id to
 * ViewDataBinding's inflateInternal or bind. ComponentAccessProfileBindingImpl in this package
 * extends this type and fills the fields from its mapped bindings array.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ComponentAccessProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton action;

  @NonNull
  public final ImageView icon;

  /**
   * In ComponentAccessProfileBindingImpl this is bindings slot 0, the layout's root view, not a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout pinSection;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Fields are set once here from views the subclass has already located; they stay fixed for the
   * binding's lifetime.
   */
  protected ComponentAccessProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton action, ImageView icon, LinearLayout pinSection,
      MaterialTextView subtitle, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.icon = icon;
    this.pinSection = pinSection;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ComponentAccessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentAccessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the framework, which attaches the inflated view to root when it is
    // true.
    return ViewDataBinding.<ComponentAccessProfileBinding>inflateInternal(inflater, R.layout.component_access_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentAccessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentAccessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attach is false, so the binding's root view is detached.
    return ViewDataBinding.<ComponentAccessProfileBinding>inflateInternal(inflater, R.layout.component_access_profile, null, false, component);
  }

  @NonNull
  public static ComponentAccessProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentAccessProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's static bind is cast, relying on the binding registered for
    // this layout id being a ComponentAccessProfileBinding.
    return (ComponentAccessProfileBinding)bind(component, view, R.layout.component_access_profile);
  }
}

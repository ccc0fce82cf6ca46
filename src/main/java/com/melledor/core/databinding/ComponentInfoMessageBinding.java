/*
 * Exposes the single text view of the component_info_message layout and provides static inflate
 * and bind factories for it. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding.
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
 * Data binding for component_info_message, a single informative text.
 */
public abstract class ComponentInfoMessageBinding extends ViewDataBinding {
  /**
   * The message text is not set here, so the caller must set it after obtaining the binding.
   */
  @NonNull
  public final MaterialTextView textMessage;

  /**
   * The concrete class passes 0 as _localFieldCount because it observes nothing.
   */
  protected ComponentInfoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessage = textMessage;
  }

  @NonNull
  public static ComponentInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is left
    // detached.
    return ViewDataBinding.<ComponentInfoMessageBinding>inflateInternal(inflater, R.layout.component_info_message, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return ViewDataBinding.<ComponentInfoMessageBinding>inflateInternal(inflater, R.layout.component_info_message, null, false, component);
  }

  public static ComponentInfoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentInfoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a component_info_message layout, since the cast depends on
    // that layout id.
    return (ComponentInfoMessageBinding)bind(component, view, R.layout.component_info_message);
  }
}

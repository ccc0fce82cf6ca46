/*
 * Holds the typed view fields of the extras layout, including a RecyclerView, three ComposeViews
 * and an included info message, and offers static ways to get a binding for
 * R.layout.extras_activity. Overloads without a component argument read DataBindingUtil's default
 * component and pass it to the deprecated forms. Those forms call ViewDataBinding's
 * inflateInternal or bind and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;

public abstract class ExtrasActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView continueButton;

  /**
   * An included info message binding. Its inner views are reached through it rather than by id on
   * the root.
   */
  @NonNull
  public final ComponentInfoMessageBinding messageExtraServices;

  @NonNull
  public final ComposeView noExtrasButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView toolbarExtrasCompose;

  /**
   * Fields are set once. _localFieldCount is the number of observed fields the subclass reports to
   * the base class.
   */
  protected ExtrasActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView continueButton, ComponentInfoMessageBinding messageExtraServices,
      ComposeView noExtrasButton, RecyclerView recyclerView, ComposeView toolbarExtrasCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.messageExtraServices = messageExtraServices;
    this.noExtrasButton = noExtrasButton;
    this.recyclerView = recyclerView;
    this.toolbarExtrasCompose = toolbarExtrasCompose;
  }

  @NonNull
  public static ExtrasActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExtrasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtrasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtrasActivityBinding>inflateInternal(inflater, R.layout.extras_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExtrasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ExtrasActivityBinding>inflateInternal(inflater, R.layout.extras_activity, null, false, component);
  }

  public static ExtrasActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtrasActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for view as R.layout.extras_activity, so view is expected to be that
    // layout's root.
    return (ExtrasActivityBinding)bind(component, view, R.layout.extras_activity);
  }
}

/*
 * Holds a data-binding reference to bottom_buttons_layout, a LinearLayout panel exposed as
 * linearPanelButton that carries four ComposeView fields named cancel, danger, primary and
 * secondary. The class only stores view references; nothing here sets Compose content or
 * listeners. Inflation goes through ViewDataBinding.inflateInternal with the bottom_buttons_layout
 * id, using either the caller's component or DataBindingUtil's default. The bind overloads map an
 * existing view by that same id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class BottomButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView buttonCancel;

  @NonNull
  public final ComposeView buttonDanger;

  @NonNull
  public final ComposeView buttonPrimary;

  @NonNull
  public final ComposeView buttonSecondary;

  @NonNull
  public final LinearLayout linearPanelButton;

  /**
   * Parameters follow alphabetical field order, not the views' order in the layout. A subclass
   * must pass its views in exactly this order, and because all four buttons share the ComposeView
   * type, a swap would compile without error.
   */
  protected BottomButtonsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView buttonCancel, ComposeView buttonDanger,
      ComposeView buttonPrimary, ComposeView buttonSecondary, LinearLayout linearPanelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDanger = buttonDanger;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.linearPanelButton = linearPanelButton;
  }

  @NonNull
  public static BottomButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the panel gets root's layout params but is not
    // added.
    return ViewDataBinding.<BottomButtonsLayoutBinding>inflateInternal(inflater, R.layout.bottom_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the panel with no parent layout params.
    return ViewDataBinding.<BottomButtonsLayoutBinding>inflateInternal(inflater, R.layout.bottom_buttons_layout, null, false, component);
  }

  public static BottomButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from bottom_buttons_layout.
    return (BottomButtonsLayoutBinding)bind(component, view, R.layout.bottom_buttons_layout);
  }
}

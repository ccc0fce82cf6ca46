/*
 * Declares the data-binding holder for text_and_toggle, which pairs a MaterialTextView label with
 * a SwitchMaterial. The class is abstract. Every inflate overload funnels into inflateInternal
 * with R.layout.text_and_toggle, and every bind overload funnels into ViewDataBinding's bind, so
 * the library supplies the concrete subclass. Overloads without a component fill in
 * DataBindingUtil's default component.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextAndToggleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final SwitchMaterial toggle;

  /**
   * The subclass resolves text and toggle from the inflated views and passes them in. The fields
   * are final, so one binding always refers to the same two widgets.
   */
  protected TextAndToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView text, SwitchMaterial toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.toggle = toggle;
  }

  @NonNull
  public static TextAndToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAndToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether root is attached to follows attachToRoot. A null root with attachToRoot false just
    // returns the unattached layout.
    return ViewDataBinding.<TextAndToggleBinding>inflateInternal(inflater, R.layout.text_and_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static TextAndToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAndToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<TextAndToggleBinding>inflateInternal(inflater, R.layout.text_and_toggle, null, false, component);
  }

  public static TextAndToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextAndToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a text_and_toggle layout. The lookup uses that layout
    // id.
    return (TextAndToggleBinding)bind(component, view, R.layout.text_and_toggle);
  }
}

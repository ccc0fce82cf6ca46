/*
 * Declares the data-binding holder for text_and_subtext, exposing its two MaterialTextView
 * children as fields. The class is abstract. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.text_and_subtext, and the library
 * returns the matching concrete subclass. Overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class TextAndSubtextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView text;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the observable-field tracking of
   * the concrete subclass. The two views are assigned once and never change.
   */
  protected TextAndSubtextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView subText, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subText = subText;
    this.text = text;
  }

  @NonNull
  public static TextAndSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAndSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextAndSubtextBinding>inflateInternal(inflater, R.layout.text_and_subtext, root, attachToRoot, component);
  }

  @NonNull
  public static TextAndSubtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAndSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<TextAndSubtextBinding>inflateInternal(inflater, R.layout.text_and_subtext, null, false, component);
  }

  public static TextAndSubtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextAndSubtextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from text_and_subtext. The library picks
    // the binding class by that layout id.
    return (TextAndSubtextBinding)bind(component, view, R.layout.text_and_subtext);
  }
}

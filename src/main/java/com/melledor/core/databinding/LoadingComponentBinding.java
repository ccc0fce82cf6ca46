/*
 * Abstract data-binding holder for the loading_component layout, exposing its root LinearLayout
 * and one text view to callers. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.loading_component, and every bind overload ends in ViewDataBinding.bind with that
 * same layout id. The overloads without a component argument substitute DataBindingUtil's default
 * component before delegating.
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

public abstract class LoadingComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingComponent;

  @NonNull
  public final MaterialTextView porgressInfoTextView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks; the two views are assigned once and never change.
   */
  protected LoadingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingComponent, MaterialTextView porgressInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingComponent = loadingComponent;
    this.porgressInfoTextView = porgressInfoTextView;
  }

  @NonNull
  public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that pass none get whatever component
    // was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingComponentBinding>inflateInternal(inflater, R.layout.loading_component, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.<LoadingComponentBinding>inflateInternal(inflater, R.layout.loading_component, null, false, component);
  }

  public static LoadingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed matches this binding's layout.
    return (LoadingComponentBinding)bind(component, view, R.layout.loading_component);
  }
}

/*
 * Declares the typed fields and factory methods for the from_to_selected_component layout, using
 * the data binding library. The class is abstract; the instance actually returned is a concrete
 * subclass that the library picks by layout id, such as FromToSelectedComponentBindingImpl. Every
 * overload without a component argument passes DataBindingUtil's default component on to the
 * overload that takes one.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FromToSelectedComponentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView finish;

  @NonNull
  public final ImageButton rangeClear;

  @NonNull
  public final MaterialCardView rangeSelectedButton;

  @NonNull
  public final MaterialTextView start;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected FromToSelectedComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView finish, ImageButton rangeClear, MaterialCardView rangeSelectedButton,
      MaterialTextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.rangeClear = rangeClear;
    this.rangeSelectedButton = rangeSelectedButton;
    this.start = start;
  }

  @NonNull
  public static FromToSelectedComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FromToSelectedComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for the inflated view.
    return ViewDataBinding.<FromToSelectedComponentBinding>inflateInternal(inflater, R.layout.from_to_selected_component, root, attachToRoot, component);
  }

  @NonNull
  public static FromToSelectedComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FromToSelectedComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is left detached.
    return ViewDataBinding.<FromToSelectedComponentBinding>inflateInternal(inflater, R.layout.from_to_selected_component, null, false, component);
  }

  @NonNull
  public static FromToSelectedComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FromToSelectedComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id; the cast holds because the library
    // creates the subclass registered for that layout.
    return (FromToSelectedComponentBinding)bind(component, view, R.layout.from_to_selected_component);
  }
}

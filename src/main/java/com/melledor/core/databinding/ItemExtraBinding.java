/*
 * Declares the data-binding handle for the item_extra layout, with public references to its check
 * box, icon and two text views that a concrete subclass fills in. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_extra.
 * Each passes a binding component that defaults to DataBindingUtil.getDefaultComponent().
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemExtraBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView text;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * tracks, and ItemExtraBindingImpl passes 0. The four views come from the subclass's mapped
   * binding array.
   */
  protected ItemExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon, MaterialTextView subText, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.subText = subText;
    this.text = text;
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the data-binding runtime
    // picks the concrete binding class from the layout id.
    return ViewDataBinding.<ItemExtraBinding>inflateInternal(inflater, R.layout.item_extra, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtraBinding>inflateInternal(inflater, R.layout.item_extra, null, false, component);
  }

  @NonNull
  public static ItemExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_extra, because the binding class is
    // resolved from that layout id.
    return (ItemExtraBinding)bind(component, view, R.layout.item_extra);
  }
}

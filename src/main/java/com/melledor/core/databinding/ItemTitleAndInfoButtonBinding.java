/*
 * Declares typed fields for an info-button row (a title text, an action button and the row
 * container) on top of the data binding runtime, and offers static factories to obtain them. Every
 * inflate or bind overload ends in ViewDataBinding, which inflates or wraps the layout and returns
 * the concrete binding for it. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTitleAndInfoButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton itemAction;

  @NonNull
  public final MaterialTextView itemTitle;

  @NonNull
  public final LinearLayout row;

  protected ItemTitleAndInfoButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton itemAction, MaterialTextView itemTitle,
      LinearLayout row) {
    // _localFieldCount goes to the base class, which keeps that many observable field slots for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAction = itemAction;
    this.itemTitle = itemTitle;
    this.row = row;
  }

  @NonNull
  public static ItemTitleAndInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleAndInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_title_and_info_button, adds it to root only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ItemTitleAndInfoButtonBinding>inflateInternal(inflater, R.layout.item_title_and_info_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleAndInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleAndInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ItemTitleAndInfoButtonBinding>inflateInternal(inflater, R.layout.item_title_and_info_button, null, false, component);
  }

  @NonNull
  public static ItemTitleAndInfoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleAndInfoButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general type, hence the cast; it finds the
    // binding for this layout id over an existing view.
    return (ItemTitleAndInfoButtonBinding)bind(component, view, R.layout.item_title_and_info_button);
  }
}

/*
 * Binds the item_text_and_icon_dark_bg_transparent layout, holding its icon image and text view
 * and declaring no bindable variables. The static factories either inflate that layout or wrap an
 * existing view through ViewDataBinding. ItemSubscriptionListBinding embeds an instance of it as
 * its distance field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTextAndIconDarkBgTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView text;

  /**
   * A concrete subclass supplies the two views it finds in the layout and the number of local
   * fields it observes.
   */
  protected ItemTextAndIconDarkBgTransparentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ItemTextAndIconDarkBgTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextAndIconDarkBgTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding typed
    // as this class.
    return ViewDataBinding.<ItemTextAndIconDarkBgTransparentBinding>inflateInternal(inflater, R.layout.item_text_and_icon_dark_bg_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextAndIconDarkBgTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextAndIconDarkBgTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned view to a parent itself.
    return ViewDataBinding.<ItemTextAndIconDarkBgTransparentBinding>inflateInternal(inflater, R.layout.item_text_and_icon_dark_bg_transparent, null, false, component);
  }

  public static ItemTextAndIconDarkBgTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextAndIconDarkBgTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used with an already inflated view; the cast narrows the base-class result.
    return (ItemTextAndIconDarkBgTransparentBinding)bind(component, view, R.layout.item_text_and_icon_dark_bg_transparent);
  }
}

/*
 * Typed binding for a category attribute row made of an icon and a name text view. The class is
 * abstract and is created only through ViewDataBinding, either by inflateInternal or by bind with
 * R.layout.item_category_attribute, which produce the concrete subclass. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class ItemCategoryAttributeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryAttributeIcon;

  @NonNull
  public final TextView categoryAttributeName;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the icon and
   * name views.
   */
  protected ItemCategoryAttributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryAttributeIcon, TextView categoryAttributeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryAttributeIcon = categoryAttributeIcon;
    this.categoryAttributeName = categoryAttributeName;
  }

  @NonNull
  public static ItemCategoryAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. Attaching follows
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id fixed to R.layout.item_category_attribute; the component choice is the caller's.
    return ViewDataBinding.<ItemCategoryAttributeBinding>inflateInternal(inflater, R.layout.item_category_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflation, so the root gets no LayoutParams from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryAttributeBinding>inflateInternal(inflater, R.layout.item_category_attribute, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ItemCategoryAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_category_attribute.
    return (ItemCategoryAttributeBinding)bind(component, view, R.layout.item_category_attribute);
  }
}

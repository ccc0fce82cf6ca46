/*
 * Gives the grid cell its typed binding: the image view as a public field and the imageUrl
 * variable, kept in a protected field that the generated subclass's setter writes. The getter
 * returns the last value set, or null until then. The static overloads reach the runtime with the
 * item_image_grid layout id, and the plain ones supply DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

/**
 * Data binding for item_image_grid: one image of a grid, loaded from imageUrl.
 */
public abstract class ItemImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Set through setImageUrl so the dirty bit is raised; a direct write to this field would not
   * reload the image.
   */
  @Bindable
  protected String mImageUrl;

  protected ItemImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageGridBinding>inflateInternal(inflater, R.layout.item_image_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the cell's root gets no layout params derived from one; pass the grid's
    // parent and false to keep the XML sizes.
    return ViewDataBinding.<ItemImageGridBinding>inflateInternal(inflater, R.layout.item_image_grid, null, false, component);
  }

  public static ItemImageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_image_grid layout.
    return (ItemImageGridBinding)bind(component, view, R.layout.item_image_grid);
  }
}

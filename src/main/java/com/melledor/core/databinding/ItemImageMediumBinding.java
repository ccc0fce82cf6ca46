/*
 * Gives the horizontal-list cell its typed binding: the image view as a public field and the
 * imageURL variable, kept in a protected field written by the generated subclass. The getter
 * returns the last value set, or null before any set. The static inflate and bind overloads pass
 * the item_image_medium layout id to the runtime, and the non-deprecated ones add
 * DataBindingUtil's default component.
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
 * Data binding for item_image_medium: one image of a horizontal list, loaded from imageURL.
 */
public abstract class ItemImageMediumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Written only through setImageURL so a rebind is scheduled. The name is spelled with a capital
   * URL, and the BR id used by the subclass follows that spelling.
   */
  @Bindable
  protected String mImageURL;

  protected ItemImageMediumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageURL(@Nullable String imageURL);

  @Nullable
  public String getImageURL() {
    return mImageURL;
  }

  @NonNull
  public static ItemImageMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass the list's parent with attachToRoot false so the cell keeps the layout params derived
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageMediumBinding>inflateInternal(inflater, R.layout.item_image_medium, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageMediumBinding>inflateInternal(inflater, R.layout.item_image_medium, null, false, component);
  }

  public static ItemImageMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_image_medium layout.
    return (ItemImageMediumBinding)bind(component, view, R.layout.item_image_medium);
  }
}

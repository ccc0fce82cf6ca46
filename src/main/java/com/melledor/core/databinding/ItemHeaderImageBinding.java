/*
 * Gives typed entry points to inflate or bind the item_header_image layout. Each non-deprecated
 * overload supplies DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin passes the layout id to the runtime, which builds the binding and returns it cast to this
 * type.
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

/**
 * Data binding for item_header_image. No view of it is read by the code.
 */
public abstract class ItemHeaderImageBinding extends ViewDataBinding {
  /**
   * A field count of 0 means the layout observes nothing, so the runtime keeps no listeners for
   * it.
   */
  protected ItemHeaderImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderImageBinding>inflateInternal(inflater, R.layout.item_header_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without layout params
    // derived from a parent; the caller must attach it.
    return ViewDataBinding.<ItemHeaderImageBinding>inflateInternal(inflater, R.layout.item_header_image, null, false, component);
  }

  public static ItemHeaderImageBinding bind(@NonNull View view) {
    // The view passed in must already be the root of an item_header_image layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderImageBinding)bind(component, view, R.layout.item_header_image);
  }
}

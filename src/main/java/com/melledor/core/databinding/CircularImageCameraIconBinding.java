/*
 * Declares the data-binding type for the circular_image_camera_icon layout, exposing its single
 * ImageView, camera. The non-deprecated inflate and bind overloads supply DataBindingUtil's
 * default component. They delegate to the deprecated overloads that take an explicit component,
 * and those pass this layout's id to ViewDataBinding's inflateInternal or bind, whose result is
 * cast to this type.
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

/**
 * Abstract, so instances come only from the ViewDataBinding factory calls below, never by direct
 * construction.
 */
public abstract class CircularImageCameraIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView camera;

  protected CircularImageCameraIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView camera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
  }

  @NonNull
  public static CircularImageCameraIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircularImageCameraIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so the framework decides attachment, unlike the
    // view-binding classes that add the view themselves.
    return ViewDataBinding.<CircularImageCameraIconBinding>inflateInternal(inflater, R.layout.circular_image_camera_icon, root, attachToRoot, component);
  }

  @NonNull
  public static CircularImageCameraIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircularImageCameraIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach: the returned binding's root is always detached.
    return ViewDataBinding.<CircularImageCameraIconBinding>inflateInternal(inflater, R.layout.circular_image_camera_icon, null, false, component);
  }

  @NonNull
  public static CircularImageCameraIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircularImageCameraIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding registered for this layout id being of this class; a
    // mismatch would fail here with ClassCastException.
    return (CircularImageCameraIconBinding)bind(component, view, R.layout.circular_image_camera_icon);
  }
}

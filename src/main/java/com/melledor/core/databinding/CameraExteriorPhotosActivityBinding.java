/*
 * Abstract data binding for the exterior photo capture screen. It exposes seventeen view
 * references and one bindable Integer, mCount, whose setter is left to a concrete subclass. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the
 * camera_exterior_photos_activity layout. Both bind overloads end in ViewDataBinding's bind with
 * the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the variants that take an explicit component are
 * deprecated.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.chip.Chip;

public abstract class CameraExteriorPhotosActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView backFocus;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageView doorLeftFrontFocus;

  @NonNull
  public final ImageView doorRightFrontFocus;

  @NonNull
  public final AppCompatImageButton flashButton;

  @NonNull
  public final ImageView frontFocus;

  /**
   * Typed as a ConstraintLayout here, not the GraphicOverlay view type used by the other camera
   * screens.
   */
  @NonNull
  public final ConstraintLayout graphicOverlay;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView leftBackFocus;

  @NonNull
  public final ImageView leftFrontFocus;

  @NonNull
  public final Chip promptBottomChip;

  @NonNull
  public final ImageView rightBackFocus;

  @NonNull
  public final ImageView rightFrontFocus;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final ImageView vehicleImageView;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Marked bindable so the layout can use it. getCount returns this field directly, and it is null
   * until something assigns it.
   */
  @Bindable
  protected Integer mCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding along with the bindings component and root.
   * The view arguments are stored unchanged in the matching public fields.
   */
  protected CameraExteriorPhotosActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, ImageView backFocus,
      ImageButton cameraCaptureButton, ImageView doorLeftFrontFocus, ImageView doorRightFrontFocus,
      AppCompatImageButton flashButton, ImageView frontFocus, ConstraintLayout graphicOverlay,
      RecyclerView imageRecyclerView, ImageView leftBackFocus, ImageView leftFrontFocus,
      Chip promptBottomChip, ImageView rightBackFocus, ImageView rightFrontFocus,
      FrameLayout topAppBar, ImageView vehicleImageView, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backFocus = backFocus;
    this.cameraCaptureButton = cameraCaptureButton;
    this.doorLeftFrontFocus = doorLeftFrontFocus;
    this.doorRightFrontFocus = doorRightFrontFocus;
    this.flashButton = flashButton;
    this.frontFocus = frontFocus;
    this.graphicOverlay = graphicOverlay;
    this.imageRecyclerView = imageRecyclerView;
    this.leftBackFocus = leftBackFocus;
    this.leftFrontFocus = leftFrontFocus;
    this.promptBottomChip = promptBottomChip;
    this.rightBackFocus = rightBackFocus;
    this.rightFrontFocus = rightFrontFocus;
    this.topAppBar = topAppBar;
    this.vehicleImageView = vehicleImageView;
    this.viewFinder = viewFinder;
  }

  /**
   * Implemented by the concrete binding, which decides how the value is stored and which views it
   * refreshes.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static CameraExteriorPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraExteriorPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root and attachToRoot have the
    // same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<CameraExteriorPhotosActivityBinding>inflateInternal(inflater, R.layout.camera_exterior_photos_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CameraExteriorPhotosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraExteriorPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<CameraExteriorPhotosActivityBinding>inflateInternal(inflater, R.layout.camera_exterior_photos_activity, null, false, component);
  }

  public static CameraExteriorPhotosActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraExteriorPhotosActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the binding found for this view and layout to be of this type; otherwise
    // it throws ClassCastException.
    return (CameraExteriorPhotosActivityBinding)bind(component, view, R.layout.camera_exterior_photos_activity);
  }
}

/*
 * Exposes the five views of the snackbar notification layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Those pass the layout id to ViewDataBinding's inflation or
 * to its tag-based bind. The constructor is protected and filled in by the concrete subclass, so
 * callers obtain instances only through these factories.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SnackbarNotificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeNotificationButton;

  @NonNull
  public final ShapeableImageView icApp;

  @NonNull
  public final RelativeLayout internalNotification;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final RelativeLayout notificationLayout;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected SnackbarNotificationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeNotificationButton, ShapeableImageView icApp,
      RelativeLayout internalNotification, MaterialTextView message,
      RelativeLayout notificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeNotificationButton = closeNotificationButton;
    this.icApp = icApp;
    this.internalNotification = internalNotification;
    this.message = message;
    this.notificationLayout = notificationLayout;
  }

  @NonNull
  public static SnackbarNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.snackbar_notification_layout and returns the binding for
    // it; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<SnackbarNotificationLayoutBinding>inflateInternal(inflater, R.layout.snackbar_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackbarNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no parent layout
    // params.
    return ViewDataBinding.<SnackbarNotificationLayoutBinding>inflateInternal(inflater, R.layout.snackbar_notification_layout, null, false, component);
  }

  public static SnackbarNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarNotificationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view through this layout id; the cast assumes the view was
    // inflated from this same layout.
    return (SnackbarNotificationLayoutBinding)bind(component, view, R.layout.snackbar_notification_layout);
  }
}

/*
 * Exposes the six views of the out-of-zone dialog layout as final fields: a close button, a
 * distance text, a message and two buttons inside a RelativeLayout. It also provides static
 * factories to inflate that layout or to bind an existing view. The component-less inflate and
 * bind overloads fetch DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Those pass R.layout.stop_travel_out_zone_dialog to ViewDataBinding. Instances
 * come only from these factories, because the constructor is protected and filled in by the
 * concrete subclass.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class StopTravelOutZoneDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeOutZoneDialog;

  @NonNull
  public final TextView distanceClosestPoint;

  @NonNull
  public final MaterialButton finishTravelOutZoneDialog;

  @NonNull
  public final RelativeLayout outZoneDialog;

  @NonNull
  public final MaterialTextView outZoneDialogText;

  @NonNull
  public final MaterialButton startGuideOutZoneDialog;

  /**
   * The subclass passes the views it located, plus the number of observable fields it tracks.
   */
  protected StopTravelOutZoneDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeOutZoneDialog, TextView distanceClosestPoint,
      MaterialButton finishTravelOutZoneDialog, RelativeLayout outZoneDialog,
      MaterialTextView outZoneDialogText, MaterialButton startGuideOutZoneDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOutZoneDialog = closeOutZoneDialog;
    this.distanceClosestPoint = distanceClosestPoint;
    this.finishTravelOutZoneDialog = finishTravelOutZoneDialog;
    this.outZoneDialog = outZoneDialog;
    this.outZoneDialogText = outZoneDialogText;
    this.startGuideOutZoneDialog = startGuideOutZoneDialog;
  }

  @NonNull
  public static StopTravelOutZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StopTravelOutZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot follow
    // LayoutInflater.inflate.
    return ViewDataBinding.<StopTravelOutZoneDialogBinding>inflateInternal(inflater, R.layout.stop_travel_out_zone_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StopTravelOutZoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StopTravelOutZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is returned unattached and without parent layout params.
    return ViewDataBinding.<StopTravelOutZoneDialogBinding>inflateInternal(inflater, R.layout.stop_travel_out_zone_dialog, null, false, component);
  }

  public static StopTravelOutZoneDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StopTravelOutZoneDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already inflated view through this layout id; the cast assumes the
    // view came from this layout.
    return (StopTravelOutZoneDialogBinding)bind(component, view, R.layout.stop_travel_out_zone_dialog);
  }
}

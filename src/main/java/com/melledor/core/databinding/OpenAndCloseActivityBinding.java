/*
 * Declares the data-binding contract for a layout with an included header binding and a
 * ComposeView, plus three bindable variables: a vehicle logo string, a VehicleSurvey and a
 * nullable Boolean for the Bluetooth connection. The getters read the protected fields directly,
 * while the setters are abstract, so writing a variable always goes through the concrete subclass.
 * Each inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with the
 * same layout id, using DataBindingUtil's default component when the caller gives none.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.VehicleSurvey;

public abstract class OpenAndCloseActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderSurveyBluetoothBinding headerStart;

  @NonNull
  public final ComposeView sectionVehicle;

  @Bindable
  protected String mVehicleLogo;

  @Bindable
  protected VehicleSurvey mVehicle;

  @Bindable
  protected Boolean mConnectionBluetooth;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observed-field slots, and the
   * subclass picks the value.
   */
  protected OpenAndCloseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderSurveyBluetoothBinding headerStart, ComposeView sectionVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerStart = headerStart;
    this.sectionVehicle = sectionVehicle;
  }

  @Nullable
  public VehicleSurvey getVehicle() {
    return mVehicle;
  }

  @Nullable
  public Boolean getConnectionBluetooth() {
    return mConnectionBluetooth;
  }

  @Nullable
  public String getVehicleLogo() {
    return mVehicleLogo;
  }

  public abstract void setVehicleLogo(@Nullable String vehicleLogo);

  public abstract void setVehicle(@Nullable VehicleSurvey vehicle);

  public abstract void setConnectionBluetooth(@Nullable Boolean connectionBluetooth);

  @NonNull
  public static OpenAndCloseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply the default component and delegate to the deprecated
    // ones that take a component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenAndCloseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached result, so the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<OpenAndCloseActivityBinding>inflateInternal(inflater, R.layout.open_and_close_activity, null, false, component);
  }

  @NonNull
  public static OpenAndCloseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenAndCloseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenAndCloseActivityBinding>inflateInternal(inflater, R.layout.open_and_close_activity, root, attachToRoot, component);
  }

  public static OpenAndCloseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenAndCloseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and its result is
    // cast to this type.
    return (OpenAndCloseActivityBinding)bind(component, view, R.layout.open_and_close_activity);
  }
}

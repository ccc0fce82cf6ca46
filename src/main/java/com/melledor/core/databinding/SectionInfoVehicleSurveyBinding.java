/*
 * Declares the data-binding view holder for the section_info_vehicle_survey layout: eleven view
 * fields plus two bindable variables, a VehicleSurvey and a logo string. The setters are abstract,
 * so the concrete subclass decides whether a new value schedules a view update. The getters only
 * read the protected fields that the subclass writes. Static inflate and bind methods create
 * instances, and the shorter overloads supply DataBindingUtil's default component before
 * delegating.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.VehicleSurvey;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SectionInfoVehicleSurveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bluetoothInfo;

  @NonNull
  public final MaterialTextView helpBluetoothTextView;

  @NonNull
  public final MaterialCardView manualBluetooth;

  @NonNull
  public final TextView model;

  @NonNull
  public final MaterialCardView phoneSupportButton;

  @NonNull
  public final MaterialCardView phoneSupportLargeButton;

  @NonNull
  public final MaterialTextView phoneSupportLargeText;

  @NonNull
  public final TextView regNumber;

  @NonNull
  public final ConstraintLayout sectionInfoComponent;

  @NonNull
  public final MaterialTextView supportTextView;

  @NonNull
  public final ShapeableImageView vehicleImageView;

  @Bindable
  protected VehicleSurvey mVehicle;

  /**
   * The subclass setter only stores this value, so changing the logo alone queues no rebind.
   */
  @Bindable
  protected String mVehicleLogo;

  protected SectionInfoVehicleSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bluetoothInfo, MaterialTextView helpBluetoothTextView,
      MaterialCardView manualBluetooth, TextView model, MaterialCardView phoneSupportButton,
      MaterialCardView phoneSupportLargeButton, MaterialTextView phoneSupportLargeText,
      TextView regNumber, ConstraintLayout sectionInfoComponent,
      MaterialTextView supportTextView, ShapeableImageView vehicleImageView) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothInfo = bluetoothInfo;
    this.helpBluetoothTextView = helpBluetoothTextView;
    this.manualBluetooth = manualBluetooth;
    this.model = model;
    this.phoneSupportButton = phoneSupportButton;
    this.phoneSupportLargeButton = phoneSupportLargeButton;
    this.phoneSupportLargeText = phoneSupportLargeText;
    this.regNumber = regNumber;
    this.sectionInfoComponent = sectionInfoComponent;
    this.supportTextView = supportTextView;
    this.vehicleImageView = vehicleImageView;
  }

  /**
   * Abstract, so the subclass can record the change and schedule a rebind as well as store the
   * value.
   */
  public abstract void setVehicle(@Nullable VehicleSurvey vehicle);

  @Nullable
  public VehicleSurvey getVehicle() {
    // Returns the last value passed to setVehicle, or null before any call.
    return mVehicle;
  }

  public abstract void setVehicleLogo(@Nullable String vehicleLogo);

  @Nullable
  public String getVehicleLogo() {
    return mVehicleLogo;
  }

  @NonNull
  public static SectionInfoVehicleSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionInfoVehicleSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_info_vehicle_survey through the base class and returns it typed as
    // this binding. root serves as the parent only when attachToRoot is true.
    return ViewDataBinding.<SectionInfoVehicleSurveyBinding>inflateInternal(inflater, R.layout.section_info_vehicle_survey, root, attachToRoot, component);
  }

  @NonNull
  public static SectionInfoVehicleSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionInfoVehicleSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached tree whose layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<SectionInfoVehicleSurveyBinding>inflateInternal(inflater, R.layout.section_info_vehicle_survey, null, false, component);
  }

  public static SectionInfoVehicleSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionInfoVehicleSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the result is cast to this type.
    return (SectionInfoVehicleSurveyBinding)bind(component, view, R.layout.section_info_vehicle_survey);
  }
}

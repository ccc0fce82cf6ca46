/*
 * Holds typed references to the views of the vehicle_bottom_sheet layout, plus five bindable
 * values that the layout's expressions read. Callers get an instance in one of two ways: one of
 * the inflate overloads, which creates the views, or bind, which attaches to a view tree already
 * inflated from that layout. Each overload without a component fetches DataBindingUtil's default
 * component and hands off to a deprecated overload, which then calls ViewDataBinding. The view
 * fields are fixed once construction ends. The m-prefixed values change only through the abstract
 * setters and are read back through plain getters.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.melledor.core.models.Vehicle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because the setters, which must store the value and trigger a rebind, are left to a
 * subclass; instances come only from the static factories below.
 */
public abstract class VehicleBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView kmTextView;

  /**
   * Three LinearLayouts are exposed under these names from the layout's ids, so a renamed id in
   * the XML changes these field names too.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final TextView regnumberTextView;

  @NonNull
  public final MaterialButton rentButton;

  @NonNull
  public final MaterialButton reserveButton;

  /**
   * The five scheduled-reserve fields are bindings of included layouts rather than views, so their
   * own views are reached one level deeper, for example scheduledReserveActionNotNow's fields.
   */
  @NonNull
  public final ScheduledReserveActionNoVehicleBinding scheduledReserveActionNoVehicle;

  @NonNull
  public final ScheduledReserveActionNotNowBinding scheduledReserveActionNotNow;

  @NonNull
  public final ScheduledReserveActionNotReservedBinding scheduledReserveActionNotReserved;

  @NonNull
  public final ScheduledReserveActionRentAvailableBinding scheduledReserveActionRentAvailable;

  @NonNull
  public final ScheduledReserveActionReserveAvailableBinding scheduledReserveActionReserveAvailable;

  @NonNull
  public final LottieAnimationView scheduledReserveProgressBar;

  @NonNull
  public final TextView travelPausePriceTextView;

  @NonNull
  public final TextView travelPriceTextView;

  @NonNull
  public final FrameLayout vehicleCategory;

  @NonNull
  public final ImageView vehicleCategoryColor;

  @NonNull
  public final MaterialTextView vehicleCategoryText;

  @NonNull
  public final ShapeableImageView vehicleMainImage;

  @Bindable
  protected Boolean mFreeFloating;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected String mVehicleOwnerName;

  @Bindable
  protected String mVehicleOwnerImage;

  @Bindable
  protected String mScheduledReserveVehicleStatus;

  /**
   * Arguments arrive in the same order as the fields are declared, and each is stored once;
   * _localFieldCount tells the superclass how many observable local fields to track.
   */
  protected VehicleBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, ConstraintLayout bottomSheetContainer, TextView distanceTextView,
      TextView durationTextView, TextView kmTextView, LinearLayout linearLayout,
      LinearLayout linearLayout1, LinearLayout linearLayout5, TextView modelTextView,
      TextView regnumberTextView, MaterialButton rentButton, MaterialButton reserveButton,
      ScheduledReserveActionNoVehicleBinding scheduledReserveActionNoVehicle,
      ScheduledReserveActionNotNowBinding scheduledReserveActionNotNow,
      ScheduledReserveActionNotReservedBinding scheduledReserveActionNotReserved,
      ScheduledReserveActionRentAvailableBinding scheduledReserveActionRentAvailable,
      ScheduledReserveActionReserveAvailableBinding scheduledReserveActionReserveAvailable,
      LottieAnimationView scheduledReserveProgressBar, TextView travelPausePriceTextView,
      TextView travelPriceTextView, FrameLayout vehicleCategory, ImageView vehicleCategoryColor,
      MaterialTextView vehicleCategoryText, ShapeableImageView vehicleMainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.distanceTextView = distanceTextView;
    this.durationTextView = durationTextView;
    this.kmTextView = kmTextView;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout5 = linearLayout5;
    this.modelTextView = modelTextView;
    this.regnumberTextView = regnumberTextView;
    this.rentButton = rentButton;
    this.reserveButton = reserveButton;
    this.scheduledReserveActionNoVehicle = scheduledReserveActionNoVehicle;
    this.scheduledReserveActionNotNow = scheduledReserveActionNotNow;
    this.scheduledReserveActionNotReserved = scheduledReserveActionNotReserved;
    this.scheduledReserveActionRentAvailable = scheduledReserveActionRentAvailable;
    this.scheduledReserveActionReserveAvailable = scheduledReserveActionReserveAvailable;
    this.scheduledReserveProgressBar = scheduledReserveProgressBar;
    this.travelPausePriceTextView = travelPausePriceTextView;
    this.travelPriceTextView = travelPriceTextView;
    this.vehicleCategory = vehicleCategory;
    this.vehicleCategoryColor = vehicleCategoryColor;
    this.vehicleCategoryText = vehicleCategoryText;
    this.vehicleMainImage = vehicleMainImage;
  }

  /**
   * The getter beside each abstract setter only returns the stored field, so it reflects a new
   * value only after the subclass setter has written it.
   */
  public abstract void setFreeFloating(@Nullable Boolean freeFloating);

  @Nullable
  public Boolean getFreeFloating() {
    return mFreeFloating;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setVehicleOwnerName(@Nullable String vehicleOwnerName);

  @Nullable
  public String getVehicleOwnerName() {
    return mVehicleOwnerName;
  }

  public abstract void setVehicleOwnerImage(@Nullable String vehicleOwnerImage);

  @Nullable
  public String getVehicleOwnerImage() {
    return mVehicleOwnerImage;
  }

  /**
   * A plain String with no fixed set of values in this class, so any status text the caller passes
   * is stored as given.
   */
  public abstract void setScheduledReserveVehicleStatus(
      @Nullable String scheduledReserveVehicleStatus);

  @Nullable
  public String getScheduledReserveVehicleStatus() {
    return mScheduledReserveVehicleStatus;
  }

  @NonNull
  public static VehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters to the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the next deprecated overload, each keyed to
    // R.layout.vehicle_bottom_sheet; the component goes through as Object and may be null.
    return ViewDataBinding.<VehicleBottomSheetBinding>inflateInternal(inflater, R.layout.vehicle_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by passing null root and false through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to build layout parameters from, so
    // attributes such as layout_width on the sheet's root are not applied until the caller adds it
    // to a parent.
    return ViewDataBinding.<VehicleBottomSheetBinding>inflateInternal(inflater, R.layout.vehicle_bottom_sheet, null, false, component);
  }

  @NonNull
  public static VehicleBottomSheetBinding bind(@NonNull View view) {
    // bind creates no views; it wraps the view tree passed in, which should come from inflating
    // vehicle_bottom_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The call goes to ViewDataBinding's own static bind, which takes component, view and layout
    // id and returns the base type, hence the cast.
    return (VehicleBottomSheetBinding)bind(component, view, R.layout.vehicle_bottom_sheet);
  }
}

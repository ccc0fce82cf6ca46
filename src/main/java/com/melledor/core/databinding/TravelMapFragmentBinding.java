/*
 * Exposes the views of the travel_map_fragment layout as final fields and holds seven bindable
 * values: a reservation, a vehicle, three Boolean flags, an owner logo string and a finish-date
 * string. The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * the concrete binding; the one shown is TravelMapFragmentBindingImpl, which passes every view
 * reference up through this constructor. Callers supply data through the abstract setters. The
 * getters only read back the protected fields, so each returns null until its setter has run. View
 * references are fixed at construction, while the bound values can be replaced at any time.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melledor.core.R;
import com.melledor.core.models.Reservation;
import com.melledor.core.models.Vehicle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that the setters, and the way a value reaches the views, live in the subclass; this
 * class only stores the references and the current values.
 */
public abstract class TravelMapFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. NonNull holds as long as the
   * subclass passes a real view for every parameter, which TravelMapFragmentBindingImpl does by
   * casting entries of its mapped view array.
   */
  @NonNull
  public final MaterialTextView arrivalTime;

  @NonNull
  public final ConstraintLayout buttonPanel;

  @NonNull
  public final MotionLayout buttonPanelMotionLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView closeButtonLabel;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final ImageButton damagesButton;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final MaterialButton finishActionTravelDetail;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FloatingActionButton googleMapsButton;

  @NonNull
  public final FloatingActionButton guidedLocationFabButton;

  @NonNull
  public final MaterialCardView guidedTravelBottomCard;

  @NonNull
  public final AppCompatImageButton guidedTravelModeGoogleMapsButton;

  @NonNull
  public final TextView incidentsTravel;

  @NonNull
  public final ImageButton keyButton;

  @NonNull
  public final FloatingActionButton locationFabButton;

  /**
   * Only the container is held here; nothing in this binding reaches into the fragment it hosts.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView model;

  @NonNull
  public final ImageButton openButton;

  @NonNull
  public final TextView openButtonLabel;

  @NonNull
  public final FrameLayout openFrameLayout;

  @NonNull
  public final AppCompatImageButton quitGuidedTravelModeButton;

  @NonNull
  public final TextView regNumber;

  @NonNull
  public final MaterialTextView remainingTime;

  @NonNull
  public final TextView reservationDateFinish;

  @NonNull
  public final ImageView reservationDateFinishIcon;

  @NonNull
  public final TextView reservationExtentDistanceTextView;

  @NonNull
  public final ImageButton supportButton;

  @NonNull
  public final TextView supportTravel;

  @NonNull
  public final LinearLayout travelTopLayout;

  @NonNull
  public final LinearLayout vehicleDetailSummary;

  @NonNull
  public final ShapeableImageView vehicleImageView;

  @NonNull
  public final ShapeableImageView vehicleOwnerImage;

  @NonNull
  public final TextView vehicleOwnerMap;

  @Bindable
  protected Boolean mMySitesExpanded;

  @Bindable
  protected Boolean mConnection;

  /**
   * A null value counts as false when the subclass unboxes it with safeUnbox, so the open and
   * close buttons stay enabled until true is set.
   */
  @Bindable
  protected Boolean mAirplanemode;

  /**
   * The subclass reads only whether this is null: non-null makes reservationExtentDistanceTextView
   * VISIBLE, null makes it GONE.
   */
  @Bindable
  protected Reservation mReservation;

  /**
   * Source of the model name, registration number, main image, owner name and fuel text and icon;
   * any nested object may be null, and its derived values are then null or 0.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * Passed unchanged to bindImage64 for vehicleOwnerImage.
   */
  @Bindable
  protected String mOwnerLogo;

  /**
   * Set as-is as the text of reservationDateFinish; nothing here parses or converts it.
   */
  @Bindable
  protected String mFinishDateTimeZone;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0, which matches its onFieldChange always returning false. Parameters are positional,
   * and the subclass picks each view by array index, so the parameter order and the subclass casts
   * must stay in step.
   */
  protected TravelMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView arrivalTime, ConstraintLayout buttonPanel,
      MotionLayout buttonPanelMotionLayout, ImageButton closeButton, TextView closeButtonLabel,
      FrameLayout closeFrameLayout, ImageButton damagesButton, MaterialTextView distance,
      MaterialButton finishActionTravelDetail, FrameLayout frameLayout2, FrameLayout frameLayout5,
      FloatingActionButton googleMapsButton, FloatingActionButton guidedLocationFabButton,
      MaterialCardView guidedTravelBottomCard,
      AppCompatImageButton guidedTravelModeGoogleMapsButton, TextView incidentsTravel,
      ImageButton keyButton, FloatingActionButton locationFabButton, FragmentContainerView map,
      TextView model, ImageButton openButton, TextView openButtonLabel, FrameLayout openFrameLayout,
      AppCompatImageButton quitGuidedTravelModeButton, TextView regNumber,
      MaterialTextView remainingTime, TextView reservationDateFinish,
      ImageView reservationDateFinishIcon, TextView reservationExtentDistanceTextView,
      ImageButton supportButton, TextView supportTravel, LinearLayout travelTopLayout,
      LinearLayout vehicleDetailSummary, ShapeableImageView vehicleImageView,
      ShapeableImageView vehicleOwnerImage, TextView vehicleOwnerMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalTime = arrivalTime;
    this.buttonPanel = buttonPanel;
    this.buttonPanelMotionLayout = buttonPanelMotionLayout;
    this.closeButton = closeButton;
    this.closeButtonLabel = closeButtonLabel;
    this.closeFrameLayout = closeFrameLayout;
    this.damagesButton = damagesButton;
    this.distance = distance;
    this.finishActionTravelDetail = finishActionTravelDetail;
    this.frameLayout2 = frameLayout2;
    this.frameLayout5 = frameLayout5;
    this.googleMapsButton = googleMapsButton;
    this.guidedLocationFabButton = guidedLocationFabButton;
    this.guidedTravelBottomCard = guidedTravelBottomCard;
    this.guidedTravelModeGoogleMapsButton = guidedTravelModeGoogleMapsButton;
    this.incidentsTravel = incidentsTravel;
    this.keyButton = keyButton;
    this.locationFabButton = locationFabButton;
    this.map = map;
    this.model = model;
    this.openButton = openButton;
    this.openButtonLabel = openButtonLabel;
    this.openFrameLayout = openFrameLayout;
    this.quitGuidedTravelModeButton = quitGuidedTravelModeButton;
    this.regNumber = regNumber;
    this.remainingTime = remainingTime;
    this.reservationDateFinish = reservationDateFinish;
    this.reservationDateFinishIcon = reservationDateFinishIcon;
    this.reservationExtentDistanceTextView = reservationExtentDistanceTextView;
    this.supportButton = supportButton;
    this.supportTravel = supportTravel;
    this.travelTopLayout = travelTopLayout;
    this.vehicleDetailSummary = vehicleDetailSummary;
    this.vehicleImageView = vehicleImageView;
    this.vehicleOwnerImage = vehicleOwnerImage;
    this.vehicleOwnerMap = vehicleOwnerMap;
  }

  /**
   * Returns the last value given to the matching setter, or null if it was never set; reading a
   * value never triggers a rebind.
   */
  public Boolean getMySitesExpanded() {
    return mMySitesExpanded;
  }

  public Boolean getConnection() {
    return mConnection;
  }

  public Boolean getAirplanemode() {
    return mAirplanemode;
  }

  public Reservation getReservation() {
    return mReservation;
  }

  public Vehicle getVehicle() {
    return mVehicle;
  }

  public String getOwnerLogo() {
    return mOwnerLogo;
  }

  public String getFinishDateTimeZone() {
    return mFinishDateTimeZone;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. With no parent, the root gets no
   * layout params from a container, so the caller must attach the view itself.
   */
  @NonNull
  public static TravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.travel_map_fragment without a parent and returns the
   * concrete binding that ViewDataBinding builds for that layout id.
   */
  @NonNull
  @Deprecated
  public static TravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TravelMapFragmentBinding>inflateInternal(inflater, R.layout.travel_map_fragment, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, so root must then be non-null;
   * when it is false, root only supplies layout params.
   */
  @NonNull
  public static TravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TravelMapFragmentBinding>inflateInternal(inflater, R.layout.travel_map_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of travel_map_fragment, because the
   * layout id decides which concrete binding is built.
   */
  @NonNull
  public static TravelMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this
    // binding.
    return (TravelMapFragmentBinding)bind(component, view, R.layout.travel_map_fragment);
  }

  /**
   * Each setter is implemented in the subclass, where most record a dirty bit and request a rebind
   * rather than writing views directly.
   */
  public abstract void setMySitesExpanded(@Nullable Boolean mySitesExpanded);

  public abstract void setConnection(@Nullable Boolean connection);

  public abstract void setAirplanemode(@Nullable Boolean airplanemode);

  public abstract void setReservation(@Nullable Reservation reservation);

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  public abstract void setOwnerLogo(@Nullable String ownerLogo);

  public abstract void setFinishDateTimeZone(@Nullable String finishDateTimeZone);
}

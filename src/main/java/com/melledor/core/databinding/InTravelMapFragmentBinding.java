/*
 * Declares the typed view fields and three bindable variables (an airplane-mode flag, a
 * reservation and a vehicle) for the in-travel map screen. The setters are abstract, so a subclass
 * decides how new values are stored. Callers obtain an instance through the static inflate and
 * bind methods, which pass the layout resource to ViewDataBinding and use the default
 * DataBindingComponent unless one is given. The getters only read the protected fields that the
 * subclass setters write.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melledor.core.R;
import com.melledor.core.models.Reservation;
import com.melledor.core.models.Vehicle;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because ViewDataBinding creates the concrete subclass for this layout, and that
 * subclass holds the binding logic.
 */
public abstract class InTravelMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView actionsVehicleTravelCompose;

  @NonNull
  public final MaterialTextView arrivalTime;

  @NonNull
  public final MaterialCardView changeTravel;

  @NonNull
  public final MaterialTextView changeTravelText;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final ComposeView finishTravelTop;

  @NonNull
  public final FloatingActionButton googleMapsButton;

  @NonNull
  public final FloatingActionButton guidedLocationFabButton;

  @NonNull
  public final MaterialCardView guidedTravelBottomCard;

  @NonNull
  public final AppCompatImageButton guidedTravelModeGoogleMapsButton;

  @NonNull
  public final FloatingActionButton locationFabButton;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ComposeView panelVehicleTravelCompose;

  @NonNull
  public final MaterialCardView pendingSubscriptionTravelTop;

  @NonNull
  public final ImageView pendingSubscriptionTravelTopImage;

  @NonNull
  public final MaterialTextView pendingSubscriptionTravelTopText;

  @NonNull
  public final AppCompatImageButton quitGuidedTravelModeButton;

  @NonNull
  public final MaterialTextView remainingTime;

  @NonNull
  public final LinearLayout travelTopLayout;

  /**
   * A boxed Boolean, so null means no value has been set, which is distinct from false.
   */
  @Bindable
  protected Boolean mAirplanemode;

  /**
   * Written by the subclass setter and read back by getReservation.
   */
  @Bindable
  protected Reservation mReservation;

  /**
   * Written by the subclass setter and read back by getVehicle.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * The subclass passes views already resolved from the inflated layout, in this parameter order.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected InTravelMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView actionsVehicleTravelCompose, MaterialTextView arrivalTime,
      MaterialCardView changeTravel, MaterialTextView changeTravelText, MaterialTextView distance,
      ComposeView finishTravelTop, FloatingActionButton googleMapsButton,
      FloatingActionButton guidedLocationFabButton, MaterialCardView guidedTravelBottomCard,
      AppCompatImageButton guidedTravelModeGoogleMapsButton, FloatingActionButton locationFabButton,
      FragmentContainerView map, ComposeView panelVehicleTravelCompose,
      MaterialCardView pendingSubscriptionTravelTop, ImageView pendingSubscriptionTravelTopImage,
      MaterialTextView pendingSubscriptionTravelTopText,
      AppCompatImageButton quitGuidedTravelModeButton, MaterialTextView remainingTime,
      LinearLayout travelTopLayout) {
    // _root becomes the binding's root view, and the base class is set up before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsVehicleTravelCompose = actionsVehicleTravelCompose;
    this.arrivalTime = arrivalTime;
    this.changeTravel = changeTravel;
    this.changeTravelText = changeTravelText;
    this.distance = distance;
    this.finishTravelTop = finishTravelTop;
    this.googleMapsButton = googleMapsButton;
    this.guidedLocationFabButton = guidedLocationFabButton;
    this.guidedTravelBottomCard = guidedTravelBottomCard;
    this.guidedTravelModeGoogleMapsButton = guidedTravelModeGoogleMapsButton;
    this.locationFabButton = locationFabButton;
    this.map = map;
    this.panelVehicleTravelCompose = panelVehicleTravelCompose;
    this.pendingSubscriptionTravelTop = pendingSubscriptionTravelTop;
    this.pendingSubscriptionTravelTopImage = pendingSubscriptionTravelTopImage;
    this.pendingSubscriptionTravelTopText = pendingSubscriptionTravelTopText;
    this.quitGuidedTravelModeButton = quitGuidedTravelModeButton;
    this.remainingTime = remainingTime;
    this.travelTopLayout = travelTopLayout;
  }

  /**
   * Implemented by the subclass, which decides whether a new value triggers a rebind.
   */
  public abstract void setAirplanemode(@Nullable Boolean airplanemode);

  @Nullable
  public Boolean getAirplanemode() {
    // Returns the last value a setter stored, or null if no setter has been called.
    return mAirplanemode;
  }

  public abstract void setReservation(@Nullable Reservation reservation);

  @Nullable
  public Reservation getReservation() {
    return mReservation;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  @NonNull
  public static InTravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InTravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InTravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.in_travel_map_fragment and returns the binding for it.
    // When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<InTravelMapFragmentBinding>inflateInternal(inflater, R.layout.in_travel_map_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InTravelMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so layout params from the root element are not applied.
    return ViewDataBinding.<InTravelMapFragmentBinding>inflateInternal(inflater, R.layout.in_travel_map_fragment, null, false, component);
  }

  @NonNull
  public static InTravelMapFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InTravelMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from in_travel_map_fragment, so that the lookup
    // yields this binding type.
    return (InTravelMapFragmentBinding)bind(component, view, R.layout.in_travel_map_fragment);
  }
}

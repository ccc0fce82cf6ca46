/*
 * Exposes the views of rental_main_fragment as typed fields: service and extras lists, a map
 * container, titles, a Compose area, and many nested bindings for included layouts such as
 * dividers, travel data, distance blocks and a status block. It holds one bindable Boolean, set
 * through the subclass's setCategory and read back by getCategory. The inflate and bind overloads
 * all route to ViewDataBinding with this layout id, so each instance is tied to that layout.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class RentalMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout additionalServicesList;

  /**
   * Each divider field is a separate nested binding of its own included layout; reach its views
   * through that binding.
   */
  @NonNull
  public final DividerHorizontalBinding dividerDistance;

  @NonNull
  public final DividerHorizontalBinding dividerKmIncluded;

  @NonNull
  public final DividerHorizontalBinding dividerMapBottom;

  @NonNull
  public final DividerHorizontalBinding dividerMapTop;

  @NonNull
  public final DividerHorizontalBinding dividerPermanence;

  @NonNull
  public final DividerHorizontalBinding dividerTime;

  @NonNull
  public final DividerHorizontalBinding dividerTravelDatesCenter;

  @NonNull
  public final DividerHorizontalBinding dividerTravelDatesEnd;

  @NonNull
  public final DividerHorizontalBinding dividerTravelDatesTop;

  @NonNull
  public final LinearLayout extrasList;

  /**
   * Hosts a fragment that callers add through a fragment transaction; the binding only supplies
   * the container.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialTextView mapTitle;

  @NonNull
  public final MaterialTextView noAdditionalServices;

  @NonNull
  public final MaterialTextView noExtras;

  /**
   * Callers supply the Compose content for this view.
   */
  @NonNull
  public final ComposeView rateInfo;

  /**
   * Callers must attach an adapter and a layout manager; the binding only gives the reference.
   */
  @NonNull
  public final RecyclerView recyclerViewAdditionalServicesReservation;

  @NonNull
  public final RecyclerView recyclerViewExtrasReservation;

  @NonNull
  public final MaterialTextView reservationAdditionalServices;

  @NonNull
  public final MaterialTextView reservationExtras;

  @NonNull
  public final ComponentStatusTravelBinding statusTravel;

  /**
   * The start and end fields share one binding type but are separate instances, so filling one
   * leaves the other untouched.
   */
  @NonNull
  public final F2gRentalTravelDataBinding travelDataEnd;

  @NonNull
  public final F2gRentalTravelDataBinding travelDataStart;

  @NonNull
  public final MaterialTextView travelDataTitle;

  /**
   * These four fields share the ComponentDistanceTravelledBinding type but each one binds its own
   * included block.
   */
  @NonNull
  public final ComponentDistanceTravelledBinding travelDistance;

  @NonNull
  public final ComponentDistanceTravelledBinding travelKmIncluded;

  @NonNull
  public final ComponentDistanceTravelledBinding travelPermanence;

  @NonNull
  public final ComponentDistanceTravelledBinding travelTime;

  /**
   * A Boolean object, not a primitive, so it can be null as well as true or false; it stays null
   * until setCategory is called.
   */
  @Bindable
  protected Boolean mCategory;

  /**
   * The subclass must pass the views in exactly this parameter order, since each one is stored
   * straight into the field of the same name.
   */
  protected RentalMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalServicesList, DividerHorizontalBinding dividerDistance,
      DividerHorizontalBinding dividerKmIncluded, DividerHorizontalBinding dividerMapBottom,
      DividerHorizontalBinding dividerMapTop, DividerHorizontalBinding dividerPermanence,
      DividerHorizontalBinding dividerTime, DividerHorizontalBinding dividerTravelDatesCenter,
      DividerHorizontalBinding dividerTravelDatesEnd, DividerHorizontalBinding dividerTravelDatesTop,
      LinearLayout extrasList, FragmentContainerView map, MaterialTextView mapTitle,
      MaterialTextView noAdditionalServices, MaterialTextView noExtras, ComposeView rateInfo,
      RecyclerView recyclerViewAdditionalServicesReservation,
      RecyclerView recyclerViewExtrasReservation, MaterialTextView reservationAdditionalServices,
      MaterialTextView reservationExtras, ComponentStatusTravelBinding statusTravel,
      F2gRentalTravelDataBinding travelDataEnd, F2gRentalTravelDataBinding travelDataStart,
      MaterialTextView travelDataTitle, ComponentDistanceTravelledBinding travelDistance,
      ComponentDistanceTravelledBinding travelKmIncluded,
      ComponentDistanceTravelledBinding travelPermanence,
      ComponentDistanceTravelledBinding travelTime) {
    // The field count passed here sizes the base class's table of observed nested objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalServicesList = additionalServicesList;
    this.dividerDistance = dividerDistance;
    this.dividerKmIncluded = dividerKmIncluded;
    this.dividerMapBottom = dividerMapBottom;
    this.dividerMapTop = dividerMapTop;
    this.dividerPermanence = dividerPermanence;
    this.dividerTime = dividerTime;
    this.dividerTravelDatesCenter = dividerTravelDatesCenter;
    this.dividerTravelDatesEnd = dividerTravelDatesEnd;
    this.dividerTravelDatesTop = dividerTravelDatesTop;
    this.extrasList = extrasList;
    this.map = map;
    this.mapTitle = mapTitle;
    this.noAdditionalServices = noAdditionalServices;
    this.noExtras = noExtras;
    this.rateInfo = rateInfo;
    this.recyclerViewAdditionalServicesReservation = recyclerViewAdditionalServicesReservation;
    this.recyclerViewExtrasReservation = recyclerViewExtrasReservation;
    this.reservationAdditionalServices = reservationAdditionalServices;
    this.reservationExtras = reservationExtras;
    this.statusTravel = statusTravel;
    this.travelDataEnd = travelDataEnd;
    this.travelDataStart = travelDataStart;
    this.travelDataTitle = travelDataTitle;
    this.travelDistance = travelDistance;
    this.travelKmIncluded = travelKmIncluded;
    this.travelPermanence = travelPermanence;
    this.travelTime = travelTime;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setCategory(@Nullable Boolean category);

  @Nullable
  public Boolean getCategory() {
    // Returns null if setCategory was never called.
    return mCategory;
  }

  @NonNull
  public static RentalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the returned tree stays detached unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rental_main_fragment and returns its binding, cast to this type.
    return ViewDataBinding.<RentalMainFragmentBinding>inflateInternal(inflater, R.layout.rental_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RentalMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container.
    return ViewDataBinding.<RentalMainFragmentBinding>inflateInternal(inflater, R.layout.rental_main_fragment, null, false, component);
  }

  public static RentalMainFragmentBinding bind(@NonNull View view) {
    // Only works on a view inflated from rental_main_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static RentalMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding on the view if there is one, otherwise creates it; the result is
    // cast to this type.
    return (RentalMainFragmentBinding)bind(component, view, R.layout.rental_main_fragment);
  }
}

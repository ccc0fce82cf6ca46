/*
 * Gives typed access to the settings_app_activity layout: public final fields expose its cards,
 * titles, action bar and the included toggle and subtext rows, and static factories create it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsAppActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view. The same holds for every
   * TextAndToggleBinding and TextAndSubtextBinding field below, so reach their inner views through
   * that binding.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final MaterialCardView cardDevices;

  @NonNull
  public final MaterialCardView cardGeneral;

  @NonNull
  public final TextAndToggleBinding fuelPlaces;

  @NonNull
  public final TextAndToggleBinding infoAccount;

  @NonNull
  public final TextAndToggleBinding initialBle;

  @NonNull
  public final TextAndToggleBinding initialTips;

  /**
   * map and units use the subtext row layout; all the other included rows use the toggle row
   * layout.
   */
  @NonNull
  public final TextAndSubtextBinding map;

  @NonNull
  public final TextAndToggleBinding myAppsTip;

  @NonNull
  public final TextAndToggleBinding mySites;

  @NonNull
  public final TextAndToggleBinding promotions;

  @NonNull
  public final TextAndToggleBinding rememberCloseVehicleReserve;

  @NonNull
  public final TextAndToggleBinding tipsConnectivity;

  @NonNull
  public final MaterialTextView titleDevices;

  @NonNull
  public final MaterialTextView titleGeneral;

  @NonNull
  public final MaterialTextView titleInitConfiguration;

  @NonNull
  public final MaterialTextView titleMap;

  @NonNull
  public final MaterialTextView titleNotifications;

  @NonNull
  public final TextAndSubtextBinding units;

  @NonNull
  public final MaterialTextView unsuscribe;

  @NonNull
  public final TextAndToggleBinding zones;

  /**
   * Only stores the given views. The component, the root and _localFieldCount go to
   * ViewDataBinding, which allocates one change-observer slot per local field.
   */
  protected SettingsAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarNativeBinding actionBar, MaterialCardView cardDevices, MaterialCardView cardGeneral,
      TextAndToggleBinding fuelPlaces, TextAndToggleBinding infoAccount,
      TextAndToggleBinding initialBle, TextAndToggleBinding initialTips, TextAndSubtextBinding map,
      TextAndToggleBinding myAppsTip, TextAndToggleBinding mySites,
      TextAndToggleBinding promotions, TextAndToggleBinding rememberCloseVehicleReserve,
      TextAndToggleBinding tipsConnectivity, MaterialTextView titleDevices,
      MaterialTextView titleGeneral, MaterialTextView titleInitConfiguration,
      MaterialTextView titleMap, MaterialTextView titleNotifications,
      TextAndSubtextBinding units, MaterialTextView unsuscribe, TextAndToggleBinding zones) {
    // super must run first, as in any Java constructor, so the base class owns the root before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cardDevices = cardDevices;
    this.cardGeneral = cardGeneral;
    this.fuelPlaces = fuelPlaces;
    this.infoAccount = infoAccount;
    this.initialBle = initialBle;
    this.initialTips = initialTips;
    this.map = map;
    this.myAppsTip = myAppsTip;
    this.mySites = mySites;
    this.promotions = promotions;
    this.rememberCloseVehicleReserve = rememberCloseVehicleReserve;
    this.tipsConnectivity = tipsConnectivity;
    this.titleDevices = titleDevices;
    this.titleGeneral = titleGeneral;
    this.titleInitConfiguration = titleInitConfiguration;
    this.titleMap = titleMap;
    this.titleNotifications = titleNotifications;
    this.units = units;
    this.unsuscribe = unsuscribe;
    this.zones = zones;
  }

  @NonNull
  public static SettingsAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Nothing is inflated here; inflateInternal inflates the fixed layout id and returns the
    // binding created for it.
    return ViewDataBinding.<SettingsAppActivityBinding>inflateInternal(inflater, R.layout.settings_app_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the root view gets no parent layout parameters.
    return ViewDataBinding.<SettingsAppActivityBinding>inflateInternal(inflater, R.layout.settings_app_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from settings_app_activity instead of inflating a new one.
   */
  public static SettingsAppActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsAppActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind; the layout id passed here tells bind which
    // binding class to build for the view.
    return (SettingsAppActivityBinding)bind(component, view, R.layout.settings_app_activity);
  }
}

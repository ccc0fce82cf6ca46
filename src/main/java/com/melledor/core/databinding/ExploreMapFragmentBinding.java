/*
 * Abstract data binding for the explore_map_fragment layout. It exposes the map container, toolbar
 * card, date range texts, company images, list and scan buttons, reservation card, and the tab and
 * pager views as public final fields. Three bindable values, mEmptyList, mDataRangeEnabled and
 * mBase64ImageCompany, are read through plain getters but written only through abstract setters,
 * so a concrete subclass decides how each reaches the views. Instances come from the static
 * inflate and bind factories, which hand R.layout.explore_map_fragment to ViewDataBinding and cast
 * the result.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ExploreMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearDateRangeButton;

  @NonNull
  public final ShapeableImageView companyImage;

  @NonNull
  public final TextView dateEndText;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView dateStartText;

  @NonNull
  public final MaterialCardView elevatedToolbar;

  @NonNull
  public final CoordinatorLayout exploreMapCoordinator;

  @NonNull
  public final ImageView iconCompanyImage;

  @NonNull
  public final FloatingActionButton listModeFabButton;

  @NonNull
  public final MaterialButton listModeTextButton;

  @NonNull
  public final MaterialCardView listVehicleButton;

  @NonNull
  public final FloatingActionButton locationFabButton;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView remainingTimeReserved;

  @NonNull
  public final MaterialCardView reserveLayout;

  @NonNull
  public final MaterialButton scanQrCenteredButton;

  @NonNull
  public final FloatingActionButton scanQrFabButton;

  @NonNull
  public final FloatingActionButton searchCitiesFabButton;

  @NonNull
  public final LinearLayout vehiclesAndCategoriesList;

  @NonNull
  public final TabLayout vehiclesAndCategoriesTabLayout;

  @NonNull
  public final ViewPager2 vehiclesAndCategoriesViewPager;

  @NonNull
  public final ViewPager2 vehiclesViewPager;

  /**
   * Boxed Boolean, so null is a third state besides true and false. It stays null until
   * setEmptyList is called.
   */
  @Bindable
  protected Boolean mEmptyList;

  /**
   * Also boxed, and null until setDataRangeEnabled is called.
   */
  @Bindable
  protected Boolean mDataRangeEnabled;

  @Bindable
  protected String mBase64ImageCompany;

  /**
   * Receives the views already located in the inflated tree and stores each in the field of the
   * same name, in the order listed.
   */
  protected ExploreMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearDateRangeButton, ShapeableImageView companyImage, TextView dateEndText,
      TextView dateRangeText, TextView dateStartText, MaterialCardView elevatedToolbar,
      CoordinatorLayout exploreMapCoordinator, ImageView iconCompanyImage,
      FloatingActionButton listModeFabButton, MaterialButton listModeTextButton,
      MaterialCardView listVehicleButton, FloatingActionButton locationFabButton,
      FragmentContainerView map, TextView remainingTimeReserved, MaterialCardView reserveLayout,
      MaterialButton scanQrCenteredButton, FloatingActionButton scanQrFabButton,
      FloatingActionButton searchCitiesFabButton, LinearLayout vehiclesAndCategoriesList,
      TabLayout vehiclesAndCategoriesTabLayout, ViewPager2 vehiclesAndCategoriesViewPager,
      ViewPager2 vehiclesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearDateRangeButton = clearDateRangeButton;
    this.companyImage = companyImage;
    this.dateEndText = dateEndText;
    this.dateRangeText = dateRangeText;
    this.dateStartText = dateStartText;
    this.elevatedToolbar = elevatedToolbar;
    this.exploreMapCoordinator = exploreMapCoordinator;
    this.iconCompanyImage = iconCompanyImage;
    this.listModeFabButton = listModeFabButton;
    this.listModeTextButton = listModeTextButton;
    this.listVehicleButton = listVehicleButton;
    this.locationFabButton = locationFabButton;
    this.map = map;
    this.remainingTimeReserved = remainingTimeReserved;
    this.reserveLayout = reserveLayout;
    this.scanQrCenteredButton = scanQrCenteredButton;
    this.scanQrFabButton = scanQrFabButton;
    this.searchCitiesFabButton = searchCitiesFabButton;
    this.vehiclesAndCategoriesList = vehiclesAndCategoriesList;
    this.vehiclesAndCategoriesTabLayout = vehiclesAndCategoriesTabLayout;
    this.vehiclesAndCategoriesViewPager = vehiclesAndCategoriesViewPager;
    this.vehiclesViewPager = vehiclesViewPager;
  }

  /**
   * Abstract, so storing into mEmptyList and updating the views is left to the concrete binding.
   */
  public abstract void setEmptyList(@Nullable Boolean emptyList);

  /**
   * Returns the last stored value directly, or null if no setter has run.
   */
  @Nullable
  public Boolean getEmptyList() {
    return mEmptyList;
  }

  /**
   * Same contract as setEmptyList, for mDataRangeEnabled.
   */
  public abstract void setDataRangeEnabled(@Nullable Boolean dataRangeEnabled);

  @Nullable
  public Boolean getDataRangeEnabled() {
    return mDataRangeEnabled;
  }

  /**
   * Takes a nullable String; what null does to the company image depends on the concrete binding.
   */
  public abstract void setBase64ImageCompany(@Nullable String base64ImageCompany);

  @Nullable
  public String getBase64ImageCompany() {
    return mBase64ImageCompany;
  }

  @NonNull
  public static ExploreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With false, the view is returned
    // unattached.
    return ViewDataBinding.<ExploreMapFragmentBinding>inflateInternal(inflater, R.layout.explore_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<ExploreMapFragmentBinding>inflateInternal(inflater, R.layout.explore_map_fragment, null, false, component);
  }

  public static ExploreMapFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from explore_map_fragment.
    return (ExploreMapFragmentBinding)bind(component, view, R.layout.explore_map_fragment);
  }
}

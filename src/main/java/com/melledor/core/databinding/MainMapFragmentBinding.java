/*
 * Exposes seven views of the main_map_fragment layout plus one bindable Boolean, along with the
 * static inflate and bind overloads that produce a binding. Overloads without a component forward
 * to those with one, supplying DataBindingUtil's default component. The view fields are final and
 * set once in the constructor. mDataRangeEnabled is written only through the abstract setter that
 * a subclass supplies and is read through getDataRangeEnabled.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding for main_map_fragment: the map, its floating buttons and the pager of vehicles
 * shown over it. dataRangeEnabled is kept for the fragment; no view of this layout reads it.
 */
public abstract class MainMapFragmentBinding extends ViewDataBinding {
  /**
   * One of three FloatingActionButtons. It shares a type with scanQrFabButton and
   * searchCitiesFabButton, so only the constructor's argument order tells them apart.
   */
  @NonNull
  public final FloatingActionButton locationFabButton;

  /**
   * A FragmentContainerView holds a fragment placed inside it rather than drawing content itself.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialCardView mapCard;

  @NonNull
  public final MaterialButton scanQrCenteredButton;

  @NonNull
  public final FloatingActionButton scanQrFabButton;

  @NonNull
  public final FloatingActionButton searchCitiesFabButton;

  @NonNull
  public final ViewPager2 vehiclesViewPager;

  /**
   * A boxed Boolean, so it has three states: null until set, then true or false.
   */
  @Bindable
  protected Boolean mDataRangeEnabled;

  /**
   * The view arguments are positional, so a subclass passing the three FloatingActionButtons in
   * another order would compile but bind each field to the wrong button.
   */
  protected MainMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton locationFabButton,
      FragmentContainerView map,
      MaterialCardView mapCard,
      MaterialButton scanQrCenteredButton,
      FloatingActionButton scanQrFabButton,
      FloatingActionButton searchCitiesFabButton,
      ViewPager2 vehiclesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationFabButton = locationFabButton;
    this.map = map;
    this.mapCard = mapCard;
    this.scanQrCenteredButton = scanQrCenteredButton;
    this.scanQrFabButton = scanQrFabButton;
    this.searchCitiesFabButton = searchCitiesFabButton;
    this.vehiclesViewPager = vehiclesViewPager;
  }

  /**
   * There is no body here; what getDataRangeEnabled returns depends on the subclass writing
   * mDataRangeEnabled.
   */
  public abstract void setDataRangeEnabled(@Nullable Boolean dataRangeEnabled);

  @Nullable
  public Boolean getDataRangeEnabled() {
    // Returns the field as is, null when it was never set.
    return mDataRangeEnabled;
  }

  @NonNull
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_map_fragment into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<MainMapFragmentBinding>inflateInternal(inflater, R.layout.main_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, since no parent is given.
    return ViewDataBinding.<MainMapFragmentBinding>inflateInternal(inflater, R.layout.main_map_fragment, null, false, component);
  }

  public static MainMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from main_map_fragment.
    return (MainMapFragmentBinding)bind(component, view, R.layout.main_map_fragment);
  }
}

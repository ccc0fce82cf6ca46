/*
 * Declares the data-binding holder for travel_damages_activity, exposing a toolbar with its title,
 * a tab layout, a view pager and a ComposeView for the add-damage button. It also carries one
 * bindable variable, a Rental. The class is abstract: setRental is left to the concrete subclass,
 * and the inflate and bind overloads go through ViewDataBinding with
 * R.layout.travel_damages_activity so the library returns that subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.melledor.core.models.Rental;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TravelDamagesActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ComposeView addDamageButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This holds the value last passed to setRental or set through setVariable with BR.rental.
   * getRental returns null until one of those runs.
   */
  @Bindable
  protected Rental mRental;

  /**
   * The five views are supplied by the subclass from its mapped bindings array, in the order
   * title, add button, tabs, toolbar, pager.
   */
  protected TravelDamagesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView actionBarTitle, ComposeView addDamageButton,
      TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.addDamageButton = addDamageButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations receive the Rental, which may be null, and are the only code shown that writes
   * mRental.
   */
  public abstract void setRental(@Nullable Rental rental);

  @Nullable
  public Rental getRental() {
    return mRental;
  }

  @NonNull
  public static TravelDamagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelDamagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for this layout id and returns it typed as this
    // class.
    return ViewDataBinding.<TravelDamagesActivityBinding>inflateInternal(inflater, R.layout.travel_damages_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TravelDamagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelDamagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached, with no parent, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<TravelDamagesActivityBinding>inflateInternal(inflater, R.layout.travel_damages_activity, null, false, component);
  }

  public static TravelDamagesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelDamagesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of travel_damages_activity.
    return (TravelDamagesActivityBinding)bind(component, view, R.layout.travel_damages_activity);
  }
}

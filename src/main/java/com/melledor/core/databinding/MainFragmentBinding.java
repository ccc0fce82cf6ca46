/*
 * Holds references to seventeen views of the main_fragment layout and offers the ways to get a
 * binding for it. The inflate overloads build the views from the layout resource, and the bind
 * overloads attach to views already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it. The fields are final and set once
 * by the constructor from arguments the subclass casts out of the view array. No bindable variable
 * is declared, so nothing in the binding updates these views.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for main_fragment: the company toolbar, the date range selected, the reserved
 * vehicle countdown and the tabs and pager of vehicles and categories.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  /**
   * Paired with dateStart; both are MaterialTextViews, so only argument order keeps them apart.
   */
  @NonNull
  public final MaterialTextView dateEnd;

  @NonNull
  public final ImageButton dateRangeClear;

  @NonNull
  public final MaterialCardView dateRangeSelectedButton;

  @NonNull
  public final MaterialTextView dateStart;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineOnlyTab;

  @NonNull
  public final ImageButton mainBackIcon;

  @NonNull
  public final ShapeableImageView mainCompanyImage;

  @NonNull
  public final MaterialCardView mainListMapCard;

  @NonNull
  public final ViewPager2 mainListViewPager;

  @NonNull
  public final MaterialCardView mainMapCard;

  @NonNull
  public final TabLayout mainMapTabs;

  @NonNull
  public final FrameLayout mainMapTabsFrame;

  @NonNull
  public final LinearLayout mainTabs;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy; the binding does not
   * set that content.
   */
  @NonNull
  public final ComposeView mainToolbarCompose;

  /**
   * Declared as a plain TextView, unlike the MaterialTextView date fields.
   */
  @NonNull
  public final TextView remainingTimeReserved;

  @NonNull
  public final MaterialCardView reserveLayout;

  @NonNull
  public final MaterialCardView selectBuildingCard;

  /**
   * The arguments are positional and several share a type: five MaterialCardViews, two
   * ImageButtons and two MaterialTextViews. A reordered call would therefore compile and wire the
   * wrong view to a field without any error.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dateEnd,
      ImageButton dateRangeClear,
      MaterialCardView dateRangeSelectedButton,
      MaterialTextView dateStart,
      View lineOnlyTab,
      ImageButton mainBackIcon,
      ShapeableImageView mainCompanyImage,
      MaterialCardView mainListMapCard,
      ViewPager2 mainListViewPager,
      MaterialCardView mainMapCard,
      TabLayout mainMapTabs,
      FrameLayout mainMapTabsFrame,
      LinearLayout mainTabs,
      ComposeView mainToolbarCompose,
      TextView remainingTimeReserved,
      MaterialCardView reserveLayout,
      MaterialCardView selectBuildingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEnd = dateEnd;
    this.dateRangeClear = dateRangeClear;
    this.dateRangeSelectedButton = dateRangeSelectedButton;
    this.dateStart = dateStart;
    this.lineOnlyTab = lineOnlyTab;
    this.mainBackIcon = mainBackIcon;
    this.mainCompanyImage = mainCompanyImage;
    this.mainListMapCard = mainListMapCard;
    this.mainListViewPager = mainListViewPager;
    this.mainMapCard = mainMapCard;
    this.mainMapTabs = mainMapTabs;
    this.mainMapTabsFrame = mainMapTabsFrame;
    this.mainTabs = mainTabs;
    this.mainToolbarCompose = mainToolbarCompose;
    this.remainingTimeReserved = remainingTimeReserved;
    this.reserveLayout = reserveLayout;
    this.selectBuildingCard = selectBuildingCard;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment under root and adds the views to it only
    // when attachToRoot is true.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated views are returned detached.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_fragment layout.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}

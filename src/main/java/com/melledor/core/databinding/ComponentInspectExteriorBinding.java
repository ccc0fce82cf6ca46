/*
 * Exposes the exterior inspection views of the component_inspect_exterior layout as final, typed
 * fields, and provides static inflate and bind factories for that layout. The overloads without a
 * component fall back to DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. No adapter, layout manager, listener or
 * text is set here, so the caller must configure the pager, list, tabs and buttons after obtaining
 * the binding.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_inspect_exterior: the exterior photos list, or the check-in/check-out
 * comparison pager with its page dots and its left and right buttons.
 */
public abstract class ComponentInspectExteriorBinding extends ViewDataBinding {
  /**
   * ViewPager2 shows nothing until an adapter is set, and none is set here.
   */
  @NonNull
  public final ViewPager2 exteriorComparisonImagesViewPager;

  /**
   * The RecyclerView also needs a layout manager and an adapter from the caller before it displays
   * anything.
   */
  @NonNull
  public final RecyclerView exteriorImagesRecyclerView;

  @NonNull
  public final MaterialTextView exteriorTitle;

  /**
   * The left and right ImageButtons have no click handling in this class, so moving the pager from
   * them is left to the caller.
   */
  @NonNull
  public final ImageButton left;

  @NonNull
  public final MaterialTextView noExterior;

  /**
   * A TabLayout used as page dots. Nothing here connects it to the ViewPager2, so the caller must
   * link them.
   */
  @NonNull
  public final TabLayout pagerDotsIndicator;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final LinearLayout scrollTabsButtons;

  /**
   * The views are passed in the alphabetical order of their field names. The concrete class passes
   * 0 for _localFieldCount because it observes nothing.
   */
  protected ComponentInspectExteriorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 exteriorComparisonImagesViewPager,
      RecyclerView exteriorImagesRecyclerView,
      MaterialTextView exteriorTitle,
      ImageButton left,
      MaterialTextView noExterior,
      TabLayout pagerDotsIndicator,
      ImageButton right,
      LinearLayout scrollTabsButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exteriorComparisonImagesViewPager = exteriorComparisonImagesViewPager;
    this.exteriorImagesRecyclerView = exteriorImagesRecyclerView;
    this.exteriorTitle = exteriorTitle;
    this.left = left;
    this.noExterior = noExterior;
    this.pagerDotsIndicator = pagerDotsIndicator;
    this.right = right;
    this.scrollTabsButtons = scrollTabsButtons;
  }

  @NonNull
  public static ComponentInspectExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentInspectExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ComponentInspectExteriorBinding>inflateInternal(inflater, R.layout.component_inspect_exterior, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentInspectExteriorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentInspectExteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes wait until the view is added to a
    // container.
    return ViewDataBinding.<ComponentInspectExteriorBinding>inflateInternal(inflater, R.layout.component_inspect_exterior, null, false, component);
  }

  public static ComponentInspectExteriorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentInspectExteriorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a component_inspect_exterior layout for the cast to succeed.
    return (ComponentInspectExteriorBinding)bind(component, view, R.layout.component_inspect_exterior);
  }
}

/*
 * Binds the tip_welcome_to_app_alert layout, a ConstraintLayout root that holds a button, a
 * LinearLayout, a ViewPager2, a TabLayout and a RecyclerView. The inflate overloads produce the
 * root view and delegate to bind. bind resolves each child by id in a fixed order and builds the
 * holder only when all five are found. A missing child stops the lookup at once and raises an
 * exception naming that child's resource.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TipWelcomeToAppAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton beginWelcome;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout pagerDotsIndicatorTip;

  @NonNull
  public final RecyclerView tipsElements;

  private TipWelcomeToAppAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton beginWelcome, @NonNull LinearLayout linearLayout6,
      @NonNull ViewPager2 pager, @NonNull TabLayout pagerDotsIndicatorTip,
      @NonNull RecyclerView tipsElements) {
    this.rootView = rootView;
    this.beginWelcome = beginWelcome;
    this.linearLayout6 = linearLayout6;
    this.pager = pager;
    this.pagerDotsIndicatorTip = pagerDotsIndicatorTip;
    this.tipsElements = tipsElements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipWelcomeToAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipWelcomeToAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterwards, so the returned view is
    // always the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_welcome_to_app_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipWelcomeToAppAlertBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in the order written and stop at the first view not found. For example, if pager
    // is absent, id still holds R.id.pager when the block exits. The error then names pager, even
    // if tips_elements is missing as well.
    missingId: {
      id = R.id.begin_welcome;
      MaterialButton beginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (beginWelcome == null) {
        break missingId;
      }

      // linearLayout6 is required like the others. Removing it from the layout makes every bind
      // call throw.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_dots_indicator_tip;
      TabLayout pagerDotsIndicatorTip = ViewBindings.findChildViewById(rootView, id);
      if (pagerDotsIndicatorTip == null) {
        break missingId;
      }

      id = R.id.tips_elements;
      RecyclerView tipsElements = ViewBindings.findChildViewById(rootView, id);
      if (tipsElements == null) {
        break missingId;
      }

      // The cast assumes the root is this layout's ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new TipWelcomeToAppAlertBinding((ConstraintLayout) rootView, beginWelcome,
          linearLayout6, pager, pagerDotsIndicatorTip, tipsElements);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like :id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the generic_pager_alert layout, whose ConstraintLayout root holds two
 * buttons, a LinearLayout, a ViewPager2, a TabLayout, a RecyclerView and a title text view.
 * inflate builds the tree and calls bind, which looks up all seven children in order. It builds
 * the binding only when all of them are found; otherwise it throws a NullPointerException naming
 * the first id it could not find. getRoot returns the ConstraintLayout root.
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
import com.google.android.material.textview.MaterialTextView;

public final class GenericPagerAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final MaterialButton begin;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout pagerDotsIndicatorTip;

  @NonNull
  public final RecyclerView tipsElements;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private GenericPagerAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accept, @NonNull MaterialButton begin,
      @NonNull LinearLayout linearLayout6, @NonNull ViewPager2 pager,
      @NonNull TabLayout pagerDotsIndicatorTip, @NonNull RecyclerView tipsElements,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.begin = begin;
    this.linearLayout6 = linearLayout6;
    this.pager = pager;
    this.pagerDotsIndicatorTip = pagerDotsIndicatorTip;
    this.tipsElements = tipsElements;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPagerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPagerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, since attachToRoot is false; this keeps the returned
    // view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.generic_pager_alert, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPagerAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss breaks out with id still holding the failed id. For example, if pager is absent,
    // the checks for pager_dots_indicator_tip, tips_elements and title are never reached, and the
    // message names pager.
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.begin;
      MaterialButton begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      // The id name is used exactly as declared in the layout, including its numeric suffix.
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

      // R.id.title is also looked up by GenericPagerAlertAdapterBinding; each search covers only
      // its own root's tree, so the two lookups do not interfere.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout must have a ConstraintLayout at its top.
      return new GenericPagerAlertBinding((ConstraintLayout) rootView, accept, begin, linearLayout6,
          pager, pagerDotsIndicatorTip, tipsElements, title);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

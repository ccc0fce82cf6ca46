/*
 * Looks up the six id'd views of my_rentals_per_month_activity once, keeps them in final fields
 * next to the ConstraintLayout root, and returns the holder; no view state is set here. The
 * inflate overloads build the tree and finish in bind, which checks that each view exists among
 * the root's descendants and otherwise throws with the first missing id's resource name.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of my_rentals_per_month_activity, found once at bind time: the toolbar, the list
 * of months with their rentals, the progress bar and the empty-list message.
 */
public final class MyRentalsPerMonthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyPlacesListText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private MyRentalsPerMonthActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView actionBarTitle, @NonNull LinearLayout emptyListMessage, @NonNull TextView emptyPlacesListText, @NonNull ProgressBar indeterminateBar, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.emptyListMessage = emptyListMessage;
    this.emptyPlacesListText = emptyPlacesListText;
    this.indeterminateBar = indeterminateBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRentalsPerMonthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRentalsPerMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not the parent, reaches bind; the
    // manual addView then attaches it. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_rentals_per_month_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRentalsPerMonthActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported by name if that view is missing.
    int id;
    // Every lookup assigns id before searching, so a break leaves id on the failed view; for
    // example, if recycler_view is absent the first four lookups succeed and the message names
    // recycler_view.
    missingId: {
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      LinearLayout emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.empty_places_list_text;
      TextView emptyPlacesListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlacesListText == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new MyRentalsPerMonthActivityBinding((ConstraintLayout) rootView, actionBarTitle, emptyListMessage, emptyPlacesListText, indeterminateBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though it reports a missing view, so a
    // caller catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the damages bottom sheet layout and holds typed references to its root LinearLayout, a
 * title text and a RecyclerView. inflate creates the tree and passes it to bind. bind finds the
 * title and then the list by id, and throws a NullPointerException naming the first one missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListDamagesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final RecyclerView damagesRecyclerView;

  private ListDamagesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull RecyclerView damagesRecyclerView) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.damagesRecyclerView = damagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDamagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller still has to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDamagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the parent only provides layout parameters, and an
    // attach, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.list_damages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDamagesBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported below.
    int id;
    missingId: {
      // The title is checked before the list, so if both are missing the title id is the one
      // reported.
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.damages_recycler_view;
      RecyclerView damagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (damagesRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type throws ClassCastException here.
      return new ListDamagesBottomSheetBinding((LinearLayout) rootView, actionBarTitle,
          damagesRecyclerView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

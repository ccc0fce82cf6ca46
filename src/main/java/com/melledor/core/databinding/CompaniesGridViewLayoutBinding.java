/*
 * Binds the companies_grid_view_layout layout, rooted at a ConstraintLayout, to a holder for a
 * GridView and a LinearLayout found beneath it. The inflate overloads inflate detached, optionally
 * add the view to the parent, and pass the root to bind. bind looks the GridView up first and the
 * LinearLayout second, throwing on the first one missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class CompaniesGridViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView companiesGridView;

  /**
   * Found by id beneath the root, so it is a separate view from the ConstraintLayout returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout companiesGridViewLayout;

  private CompaniesGridViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView companiesGridView, @NonNull LinearLayout companiesGridViewLayout) {
    this.rootView = rootView;
    this.companiesGridView = companiesGridView;
    this.companiesGridViewLayout = companiesGridViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompaniesGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompaniesGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.companies_grid_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompaniesGridViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.companies_grid_view;
      // findChildViewById searches below the root's children, so a view carrying this id on the
      // root itself would not be found.
      GridView companiesGridView = ViewBindings.findChildViewById(rootView, id);
      if (companiesGridView == null) {
        break missingId;
      }

      id = R.id.companies_grid_view_layout;
      LinearLayout companiesGridViewLayout = ViewBindings.findChildViewById(rootView, id);
      // If the grid lookup succeeded and this one fails, id now holds companies_grid_view_layout,
      // and that name appears in the exception.
      if (companiesGridViewLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new CompaniesGridViewLayoutBinding((ConstraintLayout) rootView, companiesGridView,
          companiesGridViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the search_company_detail_fragment layout, whose root
 * FrameLayout is also exposed as fragmentSearch. inflate builds the layout detached, adds it to
 * the parent on request, and passes the root to bind. bind checks each required id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first absent id. Once constructed, the binding holds only
 * final references.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SearchCompanyDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText actionBarSearchEditText;

  @NonNull
  public final MaterialButton addCompanyButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView, the layout's outermost FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentSearch;

  @NonNull
  public final ConstraintLayout searchCompanies;

  @NonNull
  public final ImageView searchCompany;

  @NonNull
  public final ShapeableImageView searchCompanyAdd;

  @NonNull
  public final MaterialTextView searchCompanyText;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchCompanyDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText actionBarSearchEditText, @NonNull MaterialButton addCompanyButton,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentSearch,
      @NonNull ConstraintLayout searchCompanies, @NonNull ImageView searchCompany,
      @NonNull ShapeableImageView searchCompanyAdd, @NonNull MaterialTextView searchCompanyText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarSearchEditText = actionBarSearchEditText;
    this.addCompanyButton = addCompanyButton;
    this.appBarLayout = appBarLayout;
    this.fragmentSearch = fragmentSearch;
    this.searchCompanies = searchCompanies;
    this.searchCompany = searchCompany;
    this.searchCompanyAdd = searchCompanyAdd;
    this.searchCompanyText = searchCompanyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCompanyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCompanyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root correct layout params, and the view
    // returned stays the layout root.
    View root = inflater.inflate(R.layout.search_company_detail_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCompanyDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves through this label with id still set to the missing view's id.
    missingId: {
      id = R.id.action_bar_search_edit_text;
      // Looks among the descendants of rootView and returns null when the id is absent.
      TextInputEditText actionBarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchEditText == null) {
        break missingId;
      }

      id = R.id.add_company_button;
      MaterialButton addCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (addCompanyButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the view reported as missing.
      FrameLayout fragmentSearch = (FrameLayout) rootView;

      id = R.id.search_companies;
      // Here searchCompanies is a descendant found by id, not the root.
      ConstraintLayout searchCompanies = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanies == null) {
        break missingId;
      }

      id = R.id.search_company;
      ImageView searchCompany = ViewBindings.findChildViewById(rootView, id);
      if (searchCompany == null) {
        break missingId;
      }

      id = R.id.search_company_add;
      ShapeableImageView searchCompanyAdd = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyAdd == null) {
        break missingId;
      }

      id = R.id.search_company_text;
      MaterialTextView searchCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another view class fails with
      // ClassCastException.
      return new SearchCompanyDetailFragmentBinding((FrameLayout) rootView,
          actionBarSearchEditText, addCompanyButton, appBarLayout, fragmentSearch, searchCompanies,
          searchCompany, searchCompanyAdd, searchCompanyText, toolbar);
    }
    // Converts the id to its resource name for the message. The first failed lookup ends the
    // search, so only one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the search_companies_dialog layout, whose root is a
 * ConstraintLayout. inflate creates the layout detached, adds it to the parent when asked, and
 * passes the root to bind. bind looks up each required child by id and either builds the binding
 * or throws, naming the first id it could not find. The binding keeps only these final view
 * references, so it never changes once built.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SearchCompaniesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText actionBarSearchEditText;

  @NonNull
  public final MaterialButton addCompanyButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as the root view: bind takes it straight from rootView rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout searchCompanies;

  @NonNull
  public final ImageView searchCompany;

  @NonNull
  public final ShapeableImageView searchCompanyAdd;

  @NonNull
  public final MaterialTextView searchCompanyText;

  @NonNull
  public final LottieAnimationView searchingCompanyProgress;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchCompaniesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText actionBarSearchEditText, @NonNull MaterialButton addCompanyButton,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout searchCompanies,
      @NonNull ImageView searchCompany, @NonNull ShapeableImageView searchCompanyAdd,
      @NonNull MaterialTextView searchCompanyText,
      @NonNull LottieAnimationView searchingCompanyProgress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarSearchEditText = actionBarSearchEditText;
    this.addCompanyButton = addCompanyButton;
    this.appBarLayout = appBarLayout;
    this.searchCompanies = searchCompanies;
    this.searchCompany = searchCompany;
    this.searchCompanyAdd = searchCompanyAdd;
    this.searchCompanyText = searchCompanyText;
    this.searchingCompanyProgress = searchingCompanyProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCompaniesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCompaniesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent shape the layout params. Attaching is done
    // separately, so the view returned is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.search_companies_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCompaniesDialogBinding bind(@NonNull View rootView) {
    // On any break out of the block, id still holds the id that was being searched, and the error
    // path reports it.
    int id;
    // Labelled block: every failed lookup breaks out to the single throw below, and only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.action_bar_search_edit_text;
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // there is no match.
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

      // No lookup happens here, so id is left unchanged and this view can never be reported as
      // missing.
      ConstraintLayout searchCompanies = (ConstraintLayout) rootView;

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

      id = R.id.searching_company_progress;
      LottieAnimationView searchingCompanyProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchingCompanyProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another class fails with
      // ClassCastException.
      return new SearchCompaniesDialogBinding((ConstraintLayout) rootView,
          actionBarSearchEditText, addCompanyButton, appBarLayout, searchCompanies, searchCompany,
          searchCompanyAdd, searchCompanyText, searchingCompanyProgress, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // lacking add_company_button reports that id, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

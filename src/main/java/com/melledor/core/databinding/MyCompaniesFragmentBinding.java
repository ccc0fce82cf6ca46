/*
 * Wraps the my_companies_fragment layout as a typed holder for its FrameLayout root and five child
 * views. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and either returns a fully populated instance or throws, naming the first
 * id it could not find. Fields are final once the constructor runs, so the same views stay
 * reachable for the life of the instance.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class MyCompaniesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomSheetBackgroundLayer;

  @NonNull
  public final LinearLayout companies;

  @NonNull
  public final GridView companiesGridView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final MaterialTextView emptyListText;

  /**
   * Private, so instances come only from bind, which never passes a null view here.
   */
  private MyCompaniesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomSheetBackgroundLayer, @NonNull LinearLayout companies,
      @NonNull GridView companiesGridView, @NonNull ImageView emptyListImage,
      @NonNull MaterialTextView emptyListText) {
    this.rootView = rootView;
    this.bottomSheetBackgroundLayer = bottomSheetBackgroundLayer;
    this.companies = companies;
    this.companiesGridView = companiesGridView;
    this.emptyListImage = emptyListImage;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCompaniesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCompaniesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; the attach happens on
    // the next lines, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_companies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCompaniesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the error
    // path with id still set to the view that was not found.
    missingId: {
      id = R.id.bottomSheetBackgroundLayer;
      View bottomSheetBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackgroundLayer == null) {
        break missingId;
      }

      id = R.id.companies;
      LinearLayout companies = ViewBindings.findChildViewById(rootView, id);
      if (companies == null) {
        break missingId;
      }

      id = R.id.companies_grid_view;
      GridView companiesGridView = ViewBindings.findChildViewById(rootView, id);
      if (companiesGridView == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      MaterialTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new MyCompaniesFragmentBinding((FrameLayout) rootView, bottomSheetBackgroundLayer,
          companies, companiesGridView, emptyListImage, emptyListText);
    }
    // getResourceName gives the full package:type/entry form, so a missing grid view yields a
    // message ending in id/companies_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of exterior_inspection_manager_photos_activity. inflate builds
 * the layout and passes the root to bind. bind looks up nine required children by id, and here the
 * action bar is a plain AppBarLayout rather than a nested binding. The lookups run in a fixed
 * order, and the first missing view stops the search with an exception naming it. The binding is
 * created only when every view is present, and its final fields are assigned once in the private
 * constructor.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ExteriorInspectionManagerPhotosActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Plain AppBarLayout found by id, with its title and toolbar exposed as separate fields.
   */
  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ConstraintLayout explanation;

  @NonNull
  public final ComposeView exteriorButton;

  /**
   * Progress indicator looked up by the camel-case id indeterminateBar, unlike the snake_case ids
   * used for the other views.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final ComposeView okButton;

  @NonNull
  public final ShapeableImageView singleImagePreview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ExteriorInspectionManagerPhotosActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull MaterialTextView actionBarTitle,
      @NonNull ConstraintLayout explanation, @NonNull ComposeView exteriorButton,
      @NonNull ProgressBar indeterminateBar, @NonNull ComposeView okButton,
      @NonNull ShapeableImageView singleImagePreview, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.explanation = explanation;
    this.exteriorButton = exteriorButton;
    this.indeterminateBar = indeterminateBar;
    this.okButton = okButton;
    this.singleImagePreview = singleImagePreview;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExteriorInspectionManagerPhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExteriorInspectionManagerPhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params; the explicit addView
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.exterior_inspection_manager_photos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExteriorInspectionManagerPhotosActivityBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, which the error message then
    // reports.
    int id;
    // Every null lookup jumps out of this labeled block, skipping construction and going straight
    // to the exception.
    missingId: {
      id = R.id.action_bar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.explanation;
      ConstraintLayout explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.exterior_button;
      ComposeView exteriorButton = ViewBindings.findChildViewById(rootView, id);
      if (exteriorButton == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ComposeView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.single_image_preview;
      ShapeableImageView singleImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePreview == null) {
        break missingId;
      }

      // The order matters for the report: if both toolbar and view_pager are missing, the
      // exception names toolbar, because it is checked first.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all nine views were found; a root of another type fails the
      // CoordinatorLayout cast.
      return new ExteriorInspectionManagerPhotosActivityBinding((CoordinatorLayout) rootView,
          actionBar, actionBarTitle, explanation, exteriorButton, indeterminateBar, okButton,
          singleImagePreview, toolbar, viewPager);
    }
    // Turns the failing numeric id into its resource name, so the message reads as a layout name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

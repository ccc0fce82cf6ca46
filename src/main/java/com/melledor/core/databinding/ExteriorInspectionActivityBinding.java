/*
 * Gives typed access to the views of exterior_inspection_activity. inflate builds the layout and
 * hands its root to bind. bind looks up eight required children by id and wraps the action-bar
 * child in its own ActionBarNativeBinding. The lookups are checked in a fixed order, and the first
 * one that is missing ends the search with an exception naming that view. The binding object is
 * created only when all eight are found, and its final fields are set once in the private
 * constructor.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ExteriorInspectionActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final ConstraintLayout explanation;

  @NonNull
  public final ComposeView exteriorButton;

  @NonNull
  public final MaterialTextView headerTextView;

  @NonNull
  public final ComposeView okButton;

  @NonNull
  public final ImageView schemaImageView;

  @NonNull
  public final ShapeableImageView singleImagePreview;

  @NonNull
  public final ViewPager2 viewPager;

  private ExteriorInspectionActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull ConstraintLayout explanation,
      @NonNull ComposeView exteriorButton, @NonNull MaterialTextView headerTextView,
      @NonNull ComposeView okButton, @NonNull ImageView schemaImageView,
      @NonNull ShapeableImageView singleImagePreview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.explanation = explanation;
    this.exteriorButton = exteriorButton;
    this.headerTextView = headerTextView;
    this.okButton = okButton;
    this.schemaImageView = schemaImageView;
    this.singleImagePreview = singleImagePreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExteriorInspectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExteriorInspectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets the parent's layout params; addView
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.exterior_inspection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExteriorInspectionActivityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so the
    // constructor is never reached with a null view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found action-bar view is wrapped in its own binding before the remaining lookups run.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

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

      id = R.id.header_text_view;
      MaterialTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ComposeView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.schema_image_view;
      ImageView schemaImageView = ViewBindings.findChildViewById(rootView, id);
      if (schemaImageView == null) {
        break missingId;
      }

      id = R.id.single_image_preview;
      ShapeableImageView singleImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePreview == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a CoordinatorLayout
      // fails the cast with ClassCastException.
      return new ExteriorInspectionActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          explanation, exteriorButton, headerTextView, okButton, schemaImageView,
          singleImagePreview, viewPager);
    }
    // Converts the numeric id into its resource name for the message. For example, when no
    // ViewPager2 is found, the message names view_pager's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

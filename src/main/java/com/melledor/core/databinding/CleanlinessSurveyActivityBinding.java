/*
 * Binds the cleanliness_survey_activity layout, with a CoordinatorLayout root, to a holder for
 * eight descendants. One of them, actionBar, is wrapped in its own nested ActionBarNativeBinding
 * rather than kept as a raw view. bind looks the views up in a fixed order, and the first id that
 * is missing stops the search. The exception message names only that first missing id, even when
 * later ones are also absent. Both inflate overloads finish by calling bind on the detached root.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class CleanlinessSurveyActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included action bar layout, so its children are reached through this
   * object rather than directly.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  @NonNull
  public final MaterialTextView addInternalPhotos;

  @NonNull
  public final ComposeView buttonsCleanCompose;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final ComposeView okButton;

  private CleanlinessSurveyActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull RecyclerView addImageRecyclerView,
      @NonNull MaterialTextView addInternalPhotos, @NonNull ComposeView buttonsCleanCompose,
      @NonNull ImageView imageClean, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView materialTextView3, @NonNull ComposeView okButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addImageRecyclerView = addImageRecyclerView;
    this.addInternalPhotos = addInternalPhotos;
    this.buttonsCleanCompose = buttonsCleanCompose;
    this.imageClean = imageClean;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanlinessSurveyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanlinessSurveyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cleanliness_survey_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanlinessSurveyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View because it is only passed on to ActionBarNativeBinding.bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // before later ids here are checked.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      // From here each lookup overwrites id first, keeping id equal to the view currently being
      // sought.
      id = R.id.add_image_recycler_view;
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_internal_photos;
      MaterialTextView addInternalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (addInternalPhotos == null) {
        break missingId;
      }

      id = R.id.buttons_clean_compose;
      ComposeView buttonsCleanCompose = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCleanCompose == null) {
        break missingId;
      }

      id = R.id.image_clean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ComposeView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout, otherwise the cast throws
      // ClassCastException.
      return new CleanlinessSurveyActivityBinding((CoordinatorLayout) rootView,
          binding_actionBar, addImageRecyclerView, addInternalPhotos, buttonsCleanCompose,
          imageClean, materialTextView2, materialTextView3, okButton);
    }
    // Example: if image_clean is missing but ok_button is also missing, id still holds
    // image_clean's id, and getResourceName gives a name of the form package:id/image_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the damage confirmation layout, whose root is a CoordinatorLayout, in a holder. Its public
 * fields point straight at the toolbar, the text views, the image list and the Compose-hosted
 * confirm button. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the holder or throws, naming the first id it could not find. The holder keeps only
 * references fixed at construction and holds no other state.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class DamageConfirmationActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  @NonNull
  public final MaterialTextView carRegistration;

  /**
   * A ComposeView hosts Compose content; this holder only exposes the host view and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView confirmButton;

  @NonNull
  public final MaterialTextView explainAddImage;

  @NonNull
  public final MaterialTextView positionDamage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DamageConfirmationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull RecyclerView addImageRecyclerView,
      @NonNull MaterialTextView carRegistration, @NonNull ComposeView confirmButton,
      @NonNull MaterialTextView explainAddImage, @NonNull MaterialTextView positionDamage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.addImageRecyclerView = addImageRecyclerView;
    this.carRegistration = carRegistration;
    this.confirmButton = confirmButton;
    this.explainAddImage = explainAddImage;
    this.positionDamage = positionDamage;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params can be resolved, with attaching always false.
    // Attaching is done by addView below, because inflate with attaching on would return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.damage_confirmation_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageConfirmationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Each step writes its id before the lookup and breaks on null, so after the block id holds
    // the first missing view. The order is fixed: if both car_registration and toolbar are absent,
    // the error names car_registration.
    missingId: {
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.add_image_recycler_view;
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.car_registration;
      MaterialTextView carRegistration = ViewBindings.findChildViewById(rootView, id);
      if (carRegistration == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ComposeView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.explain_add_image;
      MaterialTextView explainAddImage = ViewBindings.findChildViewById(rootView, id);
      if (explainAddImage == null) {
        break missingId;
      }

      id = R.id.position_damage;
      MaterialTextView positionDamage = ViewBindings.findChildViewById(rootView, id);
      if (positionDamage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type throws a
      // ClassCastException here.
      return new DamageConfirmationActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
          addImageRecyclerView, carRegistration, confirmButton, explainAddImage, positionDamage,
          toolbar);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

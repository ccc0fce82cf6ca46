/*
 * Binds the comment_damage_activity layout, rooted at a CoordinatorLayout, to a holder for seven
 * descendants. These are a title text, a ComposeView button, a registration text, a text-input
 * field with its TextInputLayout, a hint text and a MaterialToolbar. inflate always defers to
 * bind, which checks each id in a fixed order. The first missing view becomes the subject of a
 * NullPointerException, so the error names one id at a time.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CommentDamageActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ComposeView addCommentButton;

  @NonNull
  public final MaterialTextView carRegistration;

  /**
   * The editable field, typed as TextInputEditText; its TextInputLayout is held in a separate
   * field, commentInputLayout.
   */
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final MaterialTextView commentDamageHintTextView;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private CommentDamageActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull ComposeView addCommentButton,
      @NonNull MaterialTextView carRegistration, @NonNull TextInputEditText comment,
      @NonNull MaterialTextView commentDamageHintTextView,
      @NonNull TextInputLayout commentInputLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.addCommentButton = addCommentButton;
    this.carRegistration = carRegistration;
    this.comment = comment;
    this.commentDamageHintTextView = commentDamageHintTextView;
    this.commentInputLayout = commentInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDamageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDamageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment through the inflater is disabled so the returned view is always the layout root
    // that bind casts.
    View root = inflater.inflate(R.layout.comment_damage_activity, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDamageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported: action_bar_title is checked first and toolbar
      // last.
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.add_comment_button;
      ComposeView addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.car_registration;
      MaterialTextView carRegistration = ViewBindings.findChildViewById(rootView, id);
      if (carRegistration == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_damage_hint_text_view;
      MaterialTextView commentDamageHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentDamageHintTextView == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Example: if both action_bar_title and toolbar are absent, the break happens at the first
      // check, so the message names action_bar_title and toolbar is never searched.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups succeeded; the CoordinatorLayout cast still fails with
      // ClassCastException if the layout root is of another type.
      return new CommentDamageActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
          addCommentButton, carRegistration, comment, commentDamageHintTextView, commentInputLayout,
          toolbar);
    }
    // id is the value set just before the failing lookup, so the message always matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

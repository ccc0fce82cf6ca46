/*
 * View binding for edit_or_remove_view. It finds two cards with their text views and a title
 * inside the root LinearLayout, and fails as soon as any one is absent. inflate always inflates
 * detached and adds the view by hand before calling bind, so bind works on the layout's own root.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EditOrRemoveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView editCard;

  @NonNull
  public final MaterialTextView editText;

  @NonNull
  public final MaterialCardView removeCard;

  @NonNull
  public final MaterialTextView removeText;

  @NonNull
  public final MaterialTextView title;

  private EditOrRemoveViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView editCard, @NonNull MaterialTextView editText,
      @NonNull MaterialCardView removeCard, @NonNull MaterialTextView removeText,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.editCard = editCard;
    this.editText = editText;
    this.removeCard = removeCard;
    this.removeText = removeText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOrRemoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOrRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_or_remove_view, parent, false);
    // A caller that asks to attach must pass a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOrRemoveViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a search fails the exception names exactly
    // that view.
    int id;
    missingId: {
      // Lookups run in a fixed order: edit_card, edit_text, remove_card, remove_text, title. Only
      // the first missing one is reported.
      id = R.id.edit_card;
      MaterialCardView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.edit_text;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.remove_card;
      MaterialCardView removeCard = ViewBindings.findChildViewById(rootView, id);
      if (removeCard == null) {
        break missingId;
      }

      id = R.id.remove_text;
      MaterialTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new EditOrRemoveViewBinding((LinearLayout) rootView, editCard, editText, removeCard,
          removeText, title);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. A
    // NullPointerException is thrown rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_inside_card layout, a LinearLayout root holding an icon ImageView
 * and a MaterialTextView. Callers either inflate through one of the inflate overloads or pass an
 * existing view to bind. Both paths end in bind, which checks each required child in turn and
 * returns a binding whose final fields point at views already in the tree.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemInsideCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemInsideCard;

  @NonNull
  public final MaterialTextView itemText;

  private ItemInsideCardBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView itemIcon, @NonNull final LinearLayout itemInsideCard,
      @NonNull final MaterialTextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemInsideCard = itemInsideCard;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsideCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsideCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, parent only lends layout parameters; attaching happens below, and
    // only when asked, so a null parent must be paired with false.
    final View root = inflater.inflate(R.layout.item_inside_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsideCardBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run item_icon then item_text, and the first miss breaks out while id still holds
    // that view's id. If both are absent, only item_icon is named.
    missingId: {
      id = R.id.item_icon;
      final ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // itemInsideCard is the root itself, not a separate child, so it is the same object getRoot
      // returns.
      final LinearLayout itemInsideCard = (LinearLayout) rootView;

      id = R.id.item_text;
      final MaterialTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemInsideCardBinding((LinearLayout) rootView, itemIcon, itemInsideCard, itemText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

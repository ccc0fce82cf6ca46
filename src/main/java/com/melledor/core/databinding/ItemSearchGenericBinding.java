/*
 * Binds a generic search-result item whose ConstraintLayout root holds a card and a name text.
 * Both inflate paths end in bind, which finds the card and then the name by id and builds the
 * binding only if both exist. Otherwise bind throws with the missing id's resource name.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final MaterialTextView itemName;

  private ItemSearchGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView itemCard, @NonNull MaterialTextView itemName) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; inflate returns the item root, and attaching is
    // done below when asked.
    View root = inflater.inflate(R.layout.item_search_generic, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGenericBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup updates id before it runs, so a break reports the first view that was not found.
    missingId: {
      id = R.id.item_card;
      MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.item_name;
      MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout; it runs only
      // after both views were found.
      return new ItemSearchGenericBinding((ConstraintLayout) rootView, itemCard, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that names the id, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

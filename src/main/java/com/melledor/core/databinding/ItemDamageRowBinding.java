/*
 * Holds direct references to the views of the item_damage_row layout, whose root is itself the row
 * container, so callers reach its single text view without repeated lookups. Both inflate
 * overloads inflate the layout detached, add it to a parent when asked, and hand the root to bind.
 * bind resolves the child and builds the instance.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemDamageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root for both fields, so the row
   * container and the root are one LinearLayout.
   */
  @NonNull
  public final LinearLayout damageRow;

  @NonNull
  public final MaterialTextView damageTextView;

  private ItemDamageRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout damageRow,
      @NonNull MaterialTextView damageTextView) {
    this.rootView = rootView;
    this.damageRow = damageRow;
    this.damageTextView = damageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps a single path into
    // bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_damage_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageRowBinding bind(@NonNull View rootView) {
    LinearLayout damageRow = (LinearLayout) rootView;

    int id = R.id.damage_text_view;
    MaterialTextView damageTextView = ViewBindings.findChildViewById(rootView, id);
    if (damageTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDamageRowBinding((LinearLayout) rootView, damageRow, damageTextView);
  }
}

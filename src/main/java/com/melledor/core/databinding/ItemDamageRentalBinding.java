/*
 * Holds typed references to the views of the item_damage_rental layout: an arrow button, a damage
 * text, a card row, a RecyclerView and a plain view. The inflate overloads create the layout and
 * pass its root to bind, which resolves the five children by id. bind either returns the holder or
 * throws naming the first id not found. The root must be a LinearLayout.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDamageRentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton arrow;

  @NonNull
  public final MaterialTextView damage;

  @NonNull
  public final LinearLayout damageCard;

  /**
   * Only referenced here; setting its adapter and layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView damagesRental;

  /**
   * Declared as plain View, so any view class with id view in the layout satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemDamageRentalBinding(@NonNull LinearLayout rootView, @NonNull ImageButton arrow,
      @NonNull MaterialTextView damage, @NonNull LinearLayout damageCard,
      @NonNull RecyclerView damagesRental, @NonNull View view) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.damage = damage;
    this.damageCard = damageCard;
    this.damagesRental = damagesRental;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is added at most once, through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_damage_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageRentalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so when one returns null the break leaves id naming
    // that view; with several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.arrow;
      ImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.damage;
      MaterialTextView damage = ViewBindings.findChildViewById(rootView, id);
      if (damage == null) {
        break missingId;
      }

      id = R.id.damage_card;
      LinearLayout damageCard = ViewBindings.findChildViewById(rootView, id);
      if (damageCard == null) {
        break missingId;
      }

      id = R.id.damages_rental;
      RecyclerView damagesRental = ViewBindings.findChildViewById(rootView, id);
      if (damagesRental == null) {
        break missingId;
      }

      id = R.id.view;
      // Requesting a plain View means this lookup can only fail on absence, never on type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to LinearLayout without a
      // check.
      return new ItemDamageRentalBinding((LinearLayout) rootView, arrow, damage, damageCard,
          damagesRental, view);
    }
    // Resolves the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_damage_card layout, whose root is itself the card and
 * contains one text view. bind treats the root view as the card and looks up only the text by id.
 * Both the root field and damageCard therefore refer to the same MaterialCardView.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDamageCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, kept as a separately named field for the card.
   */
  @NonNull
  public final MaterialCardView damageCard;

  @NonNull
  public final MaterialTextView damageTextView;

  private ItemDamageCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView damageCard, @NonNull MaterialTextView damageTextView) {
    this.rootView = rootView;
    this.damageCard = damageCard;
    this.damageTextView = damageTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_damage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageCardBinding bind(@NonNull View rootView) {
    // The root is used as the card directly rather than looked up; a root of another type throws
    // ClassCastException before any lookup.
    MaterialCardView damageCard = (MaterialCardView) rootView;

    int id;
    missingId: {
      // The only child looked up; if it is absent, id still holds its resource id for the message
      // below.
      id = R.id.damage_text_view;
      MaterialTextView damageTextView = ViewBindings.findChildViewById(rootView, id);
      if (damageTextView == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as damageCard.
      return new ItemDamageCardBinding((MaterialCardView) rootView, damageCard, damageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_corporate_network layout: a card, an image, a
 * name text and a SwitchMaterial. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the four children by id, in order, and either builds the holder or throws a
 * NullPointerException naming the first id not found. The root must be a LinearLayout since it is
 * cast unchecked.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCorporateNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView corporateNetworkImage;

  @NonNull
  public final MaterialTextView corporateNetworkName;

  /**
   * The switch is only referenced here; this holder sets no checked state or listener on it, so
   * reading or reacting to it is up to callers.
   */
  @NonNull
  public final SwitchMaterial corporateNetworkUserAcceptance;

  private ItemCorporateNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ShapeableImageView corporateNetworkImage,
      @NonNull MaterialTextView corporateNetworkName,
      @NonNull SwitchMaterial corporateNetworkUserAcceptance) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.corporateNetworkImage = corporateNetworkImage;
    this.corporateNetworkName = corporateNetworkName;
    this.corporateNetworkUserAcceptance = corporateNetworkUserAcceptance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller is responsible for
    // adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only shapes layout params. When
    // attachToParent is true the view is added below, so parent must not be null.
    View root = inflater.inflate(R.layout.item_corporate_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each first stores its id; a null result breaks out of the
    // block with id naming that view, skipping construction.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.corporate_network_image;
      ShapeableImageView corporateNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkImage == null) {
        break missingId;
      }

      id = R.id.corporate_network_name;
      MaterialTextView corporateNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkName == null) {
        break missingId;
      }

      id = R.id.corporate_network_user_acceptance;
      // Typed as SwitchMaterial, so the view with this id must be that class or a subclass; a
      // different class throws ClassCastException rather than returning null.
      SwitchMaterial corporateNetworkUserAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkUserAcceptance == null) {
        break missingId;
      }

      // Reached only when all four views were found; the unchecked cast means a non-LinearLayout
      // root throws ClassCastException here.
      return new ItemCorporateNetworkBinding((LinearLayout) rootView, cardView,
          corporateNetworkImage, corporateNetworkName, corporateNetworkUserAcceptance);
    }
    // Converts the recorded integer id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of the rental_damages_dialog layout, rooted at a FrameLayout, into
 * final fields. inflate builds the tree and passes it to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one missing. On success the private constructor
 * stores the views, and getRoot returns the root for the caller to show.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class RentalDamagesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView addDamageTitle;

  @NonNull
  public final MaterialTextView addExternalDamage;

  @NonNull
  public final MaterialTextView addInternalDamage;

  @NonNull
  public final LinearLayout hideInteriorDamage;

  /**
   * Private, so bind is the only way in and every stored view has passed its null check.
   */
  private RentalDamagesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView addDamageTitle, @NonNull MaterialTextView addExternalDamage,
      @NonNull MaterialTextView addInternalDamage, @NonNull LinearLayout hideInteriorDamage) {
    this.rootView = rootView;
    this.addDamageTitle = addDamageTitle;
    this.addExternalDamage = addExternalDamage;
    this.addInternalDamage = addInternalDamage;
    this.hideInteriorDamage = hideInteriorDamage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDamagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the dialog root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDamagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is added to parent by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rental_damages_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDamagesDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_damage_title;
      MaterialTextView addDamageTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDamageTitle == null) {
        break missingId;
      }

      id = R.id.add_external_damage;
      MaterialTextView addExternalDamage = ViewBindings.findChildViewById(rootView, id);
      if (addExternalDamage == null) {
        break missingId;
      }

      id = R.id.add_internal_damage;
      MaterialTextView addInternalDamage = ViewBindings.findChildViewById(rootView, id);
      if (addInternalDamage == null) {
        break missingId;
      }

      id = R.id.hide_interior_damage;
      LinearLayout hideInteriorDamage = ViewBindings.findChildViewById(rootView, id);
      if (hideInteriorDamage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold.
      return new RentalDamagesDialogBinding((FrameLayout) rootView, addDamageTitle,
          addExternalDamage, addInternalDamage, hideInteriorDamage);
    }
    // id still holds the value set just before the failing check. For example, if
    // add_internal_damage is missing, the message names it and hide_interior_damage is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

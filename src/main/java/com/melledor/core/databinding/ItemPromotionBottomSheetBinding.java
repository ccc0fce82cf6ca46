/*
 * Binds a promotion bottom-sheet layout to typed references for its thirteen inner views. Both
 * inflate overloads end in bind, which looks up each view by id in a fixed order and only builds
 * the object once every lookup has succeeded. If any view is missing, the caller gets no partial
 * binding: bind throws with the resource name of the first id it could not find. The instance
 * keeps only final references, and getRoot hands back the ConstraintLayout that bind was given.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPromotionBottomSheetBinding implements ViewBinding {
  /**
   * Same object that bind received and cast; getRoot returns it and the layout's other views are
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPromotion;

  @NonNull
  public final LinearLayout linearCredits;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView promotionCode;

  @NonNull
  public final MaterialTextView promotionCreditsTimeAndRestants;

  @NonNull
  public final View promotionHorizontalView;

  @NonNull
  public final ShapeableImageView promotionImageOwner;

  @NonNull
  public final MaterialTextView promotionMessage;

  @NonNull
  public final MaterialTextView promotionName;

  @NonNull
  public final MaterialTextView promotionNumberCredits;

  @NonNull
  public final MaterialTextView promotionNumberCreditsRestants;

  @NonNull
  public final MaterialTextView promotionValidFrom;

  @NonNull
  public final View promotionView;

  /**
   * Private so that bind is the only way to build an instance, which means every field below has
   * already been checked for non-null.
   */
  private ItemPromotionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPromotion, @NonNull LinearLayout linearCredits,
      @NonNull LinearLayout linearLayout, @NonNull MaterialTextView promotionCode,
      @NonNull MaterialTextView promotionCreditsTimeAndRestants,
      @NonNull View promotionHorizontalView, @NonNull ShapeableImageView promotionImageOwner,
      @NonNull MaterialTextView promotionMessage, @NonNull MaterialTextView promotionName,
      @NonNull MaterialTextView promotionNumberCredits,
      @NonNull MaterialTextView promotionNumberCreditsRestants,
      @NonNull MaterialTextView promotionValidFrom, @NonNull View promotionView) {
    this.rootView = rootView;
    this.constraintPromotion = constraintPromotion;
    this.linearCredits = linearCredits;
    this.linearLayout = linearLayout;
    this.promotionCode = promotionCode;
    this.promotionCreditsTimeAndRestants = promotionCreditsTimeAndRestants;
    this.promotionHorizontalView = promotionHorizontalView;
    this.promotionImageOwner = promotionImageOwner;
    this.promotionMessage = promotionMessage;
    this.promotionName = promotionName;
    this.promotionNumberCredits = promotionNumberCredits;
    this.promotionNumberCreditsRestants = promotionNumberCreditsRestants;
    this.promotionValidFrom = promotionValidFrom;
    this.promotionView = promotionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated from it; attachToRoot stays
    // false so inflate returns the layout's own root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_promotion_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the view
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.constraint_promotion;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id.
      ConstraintLayout constraintPromotion = ViewBindings.findChildViewById(rootView, id);
      if (constraintPromotion == null) {
        break missingId;
      }

      id = R.id.linear_credits;
      LinearLayout linearCredits = ViewBindings.findChildViewById(rootView, id);
      if (linearCredits == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.promotion_code;
      MaterialTextView promotionCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionCode == null) {
        break missingId;
      }

      id = R.id.promotion_credits_time_and_restants;
      MaterialTextView promotionCreditsTimeAndRestants = ViewBindings.findChildViewById(rootView, id);
      if (promotionCreditsTimeAndRestants == null) {
        break missingId;
      }

      id = R.id.promotion_horizontal_view;
      View promotionHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (promotionHorizontalView == null) {
        break missingId;
      }

      id = R.id.promotion_image_owner;
      ShapeableImageView promotionImageOwner = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageOwner == null) {
        break missingId;
      }

      id = R.id.promotion_message;
      MaterialTextView promotionMessage = ViewBindings.findChildViewById(rootView, id);
      if (promotionMessage == null) {
        break missingId;
      }

      id = R.id.promotion_name;
      MaterialTextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotion_number_credits;
      MaterialTextView promotionNumberCredits = ViewBindings.findChildViewById(rootView, id);
      if (promotionNumberCredits == null) {
        break missingId;
      }

      id = R.id.promotion_number_credits_restants;
      MaterialTextView promotionNumberCreditsRestants = ViewBindings.findChildViewById(rootView, id);
      if (promotionNumberCreditsRestants == null) {
        break missingId;
      }

      id = R.id.promotion_valid_from;
      MaterialTextView promotionValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (promotionValidFrom == null) {
        break missingId;
      }

      id = R.id.promotion_view;
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new ItemPromotionBottomSheetBinding((ConstraintLayout) rootView, constraintPromotion,
          linearCredits, linearLayout, promotionCode, promotionCreditsTimeAndRestants,
          promotionHorizontalView, promotionImageOwner, promotionMessage, promotionName,
          promotionNumberCredits, promotionNumberCreditsRestants, promotionValidFrom, promotionView
          );
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example a missing
    // promotion_code is reported by its id entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps the rule that a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

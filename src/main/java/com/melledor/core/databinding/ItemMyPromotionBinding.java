/*
 * View binding for the item_my_promotion layout. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind finds seven child views by id in a
 * fixed order and returns them with the root LinearLayout. If any view is missing it throws
 * NullPointerException naming the first id not found, so later lookups never run.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemMyPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCredits;

  @NonNull
  public final MaterialCardView promotionCard;

  @NonNull
  public final ShapeableImageView promotionImageOwner;

  @NonNull
  public final MaterialTextView promotionName;

  @NonNull
  public final MaterialTextView promotionNumberCredits;

  @NonNull
  public final MaterialTextView promotionNumberCreditsRestants;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View promotionView;

  private ItemMyPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCredits, @NonNull MaterialCardView promotionCard,
      @NonNull ShapeableImageView promotionImageOwner, @NonNull MaterialTextView promotionName,
      @NonNull MaterialTextView promotionNumberCredits,
      @NonNull MaterialTextView promotionNumberCreditsRestants, @NonNull View promotionView) {
    this.rootView = rootView;
    this.linearCredits = linearCredits;
    this.promotionCard = promotionCard;
    this.promotionImageOwner = promotionImageOwner;
    this.promotionName = promotionName;
    this.promotionNumberCredits = promotionNumberCredits;
    this.promotionNumberCreditsRestants = promotionNumberCreditsRestants;
    this.promotionView = promotionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the code after the block always reports the
    // view whose search failed. If promotion_card is missing, for instance, linear_credits has
    // already been found and the exception names promotion_card.
    missingId: {
      id = R.id.linear_credits;
      LinearLayout linearCredits = ViewBindings.findChildViewById(rootView, id);
      if (linearCredits == null) {
        break missingId;
      }

      id = R.id.promotion_card;
      MaterialCardView promotionCard = ViewBindings.findChildViewById(rootView, id);
      if (promotionCard == null) {
        break missingId;
      }

      id = R.id.promotion_image_owner;
      ShapeableImageView promotionImageOwner = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageOwner == null) {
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

      id = R.id.promotion_view;
      // Any View type matches this lookup, so only a missing id can make it fail.
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ItemMyPromotionBinding((LinearLayout) rootView, linearCredits, promotionCard,
          promotionImageOwner, promotionName, promotionNumberCredits, promotionNumberCreditsRestants,
          promotionView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

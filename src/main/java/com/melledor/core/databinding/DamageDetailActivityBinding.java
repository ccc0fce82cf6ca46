/*
 * Wraps the damage detail layout, rooted in a CoordinatorLayout, in a holder of child references.
 * The fields cover a card, a name text, an empty-list image, container and text, a Lottie
 * animation view, a RecyclerView, and an included layout wrapped in its own
 * ActionBarNativeBinding. inflate builds the view tree and hands its root to bind. bind checks
 * every required id in a fixed order and returns the holder only when all are present; otherwise
 * it throws naming the first absent id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DamageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of an included layout, not a plain view; the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final MaterialCardView damageCard;

  @NonNull
  public final MaterialTextView damageName;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already found every view passed in.
   */
  private DamageDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull MaterialCardView damageCard,
      @NonNull MaterialTextView damageName, @NonNull ImageView emptyListImage,
      @NonNull LinearLayout emptyListMessage, @NonNull TextView emptyListText,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.damageCard = damageCard;
    this.damageName = damageName;
    this.emptyListImage = emptyListImage;
    this.emptyListMessage = emptyListMessage;
    this.emptyListText = emptyListText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done with addView below, so bind gets the layout root
    // rather than the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.damage_detail_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. With both
    // damage_name and recycler_view absent, the error names damage_name.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the remaining lookups. Anything
      // ActionBarNativeBinding.bind throws therefore surfaces before a later missing id could be
      // reported.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.damage_card;
      MaterialCardView damageCard = ViewBindings.findChildViewById(rootView, id);
      if (damageCard == null) {
        break missingId;
      }

      id = R.id.damage_name;
      MaterialTextView damageName = ViewBindings.findChildViewById(rootView, id);
      if (damageName == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      LinearLayout emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with a ClassCastException.
      return new DamageDetailActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          damageCard, damageName, emptyListImage, emptyListMessage, emptyListText, progressBar,
          recyclerView);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

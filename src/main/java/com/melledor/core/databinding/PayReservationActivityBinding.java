/*
 * Holds references to the views of the pay_reservation_activity layout. Inflation always goes
 * through bind, which checks nine children in field order, turns the action bar child into an
 * ActionBarNativeBinding, and constructs the binding only if all are present. A missing child ends
 * binding with a NullPointerException naming its id, and the root is cast to CoordinatorLayout.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PayReservationActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final ComposeView confirmReserveButton;

  @NonNull
  public final MaterialCardView franchiseCard;

  @NonNull
  public final RecyclerView franchisesRecyclerView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final MaterialButton moreInformation;

  /**
   * Typed only as View, so bind accepts whatever widget class the layout uses for this id, as long
   * as it exists.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private PayReservationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull ComposeView confirmReserveButton,
      @NonNull MaterialCardView franchiseCard, @NonNull RecyclerView franchisesRecyclerView,
      @NonNull MaterialTextView headerText, @NonNull ImageView infoImage,
      @NonNull MaterialButton moreInformation, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.confirmReserveButton = confirmReserveButton;
    this.franchiseCard = franchiseCard;
    this.franchisesRecyclerView = franchisesRecyclerView;
    this.headerText = headerText;
    this.infoImage = infoImage;
    this.moreInformation = moreInformation;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayReservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayReservationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root, not the parent; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.pay_reservation_activity, parent, false);
    // Attaching by hand requires a non-null parent; with a null parent and a true flag, addView
    // would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayReservationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id naming the view that was not found; success returns
    // from inside the block.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound as its own binding before the next lookups, so its missing views
      // are reported first.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.confirm_reserve_button;
      ComposeView confirmReserveButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmReserveButton == null) {
        break missingId;
      }

      id = R.id.franchise_card;
      MaterialCardView franchiseCard = ViewBindings.findChildViewById(rootView, id);
      if (franchiseCard == null) {
        break missingId;
      }

      id = R.id.franchises_recycler_view;
      RecyclerView franchisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (franchisesRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.more_information;
      MaterialButton moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // Lookups follow field order, so with several views absent the message names only the first,
      // e.g. view when both view and view2 are missing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after all nine lookups pass.
      return new PayReservationActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          confirmReserveButton, franchiseCard, franchisesRecyclerView, headerText, infoImage,
          moreInformation, view, view2);
    }
    // getResourceName expands the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

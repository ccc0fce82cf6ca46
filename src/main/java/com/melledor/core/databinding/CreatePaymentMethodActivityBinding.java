/*
 * Collects the fifteen required views of the create payment method screen into an immutable holder
 * over a CoordinatorLayout root; one of them is the included action bar. inflate inflates the
 * layout without attaching, optionally adds it to the parent, and passes the root to bind. bind
 * looks up each id in a fixed order and binds the included action bar to its own
 * ActionBarNativeBinding as soon as it is found. It then either builds the holder or reports the
 * first missing id in a NullPointerException.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.view.CardInputWidget;

public final class CreatePaymentMethodActivityBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; the action bar's own children are reached through it.
   */
  @NonNull
  public final ActionBarNativeBinding actionBarPayment;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView cvc;

  @NonNull
  public final MaterialTextView datePayment;

  @NonNull
  public final CircularProgressIndicator downloadPaymentReceiptProgress;

  @NonNull
  public final ShapeableImageView icBrand;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView linearMessage;

  @NonNull
  public final MaterialTextView nameUser;

  /**
   * This view hosts Compose content; this holder only exposes the host view.
   */
  @NonNull
  public final ComposeView newPaymentButton;

  @NonNull
  public final MaterialTextView numberCard;

  @NonNull
  public final ImageView paymentMethodBack;

  @NonNull
  public final ImageView paymentMethodFront;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so no field is ever
   * null.
   */
  private CreatePaymentMethodActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBarPayment, @NonNull FrameLayout card,
      @NonNull CardInputWidget cardInputWidget, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView cvc, @NonNull MaterialTextView datePayment,
      @NonNull CircularProgressIndicator downloadPaymentReceiptProgress,
      @NonNull ShapeableImageView icBrand, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView linearMessage, @NonNull MaterialTextView nameUser,
      @NonNull ComposeView newPaymentButton, @NonNull MaterialTextView numberCard,
      @NonNull ImageView paymentMethodBack, @NonNull ImageView paymentMethodFront) {
    this.rootView = rootView;
    this.actionBarPayment = actionBarPayment;
    this.card = card;
    this.cardInputWidget = cardInputWidget;
    this.cardView = cardView;
    this.cvc = cvc;
    this.datePayment = datePayment;
    this.downloadPaymentReceiptProgress = downloadPaymentReceiptProgress;
    this.icBrand = icBrand;
    this.itemLayout = itemLayout;
    this.linearMessage = linearMessage;
    this.nameUser = nameUser;
    this.newPaymentButton = newPaymentButton;
    this.numberCard = numberCard;
    this.paymentMethodBack = paymentMethodBack;
    this.paymentMethodFront = paymentMethodFront;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding with the narrower CoordinatorLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CreatePaymentMethodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePaymentMethodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the inflater returns the layout root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.create_payment_method_activity, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePaymentMethodActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; with date_payment and number_card
    // both absent, id stays at date_payment and only that name is reported.
    missingId: {
      id = R.id.action_bar_payment;
      View actionBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPayment == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining ids are
      // looked up.
      ActionBarNativeBinding binding_actionBarPayment = ActionBarNativeBinding.bind(actionBarPayment);

      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvc;
      MaterialTextView cvc = ViewBindings.findChildViewById(rootView, id);
      if (cvc == null) {
        break missingId;
      }

      id = R.id.date_payment;
      MaterialTextView datePayment = ViewBindings.findChildViewById(rootView, id);
      if (datePayment == null) {
        break missingId;
      }

      id = R.id.download_payment_receipt_progress;
      CircularProgressIndicator downloadPaymentReceiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadPaymentReceiptProgress == null) {
        break missingId;
      }

      id = R.id.ic_brand;
      ShapeableImageView icBrand = ViewBindings.findChildViewById(rootView, id);
      if (icBrand == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.linear_message;
      TextView linearMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearMessage == null) {
        break missingId;
      }

      id = R.id.name_user;
      MaterialTextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.new_payment_button;
      ComposeView newPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentButton == null) {
        break missingId;
      }

      id = R.id.number_card;
      MaterialTextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.payment_method_back;
      ImageView paymentMethodBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBack == null) {
        break missingId;
      }

      id = R.id.payment_method_front;
      ImageView paymentMethodFront = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFront == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new CreatePaymentMethodActivityBinding((CoordinatorLayout) rootView,
          binding_actionBarPayment, card, cardInputWidget, cardView, cvc, datePayment,
          downloadPaymentReceiptProgress, icBrand, itemLayout, linearMessage, nameUser,
          newPaymentButton, numberCard, paymentMethodBack, paymentMethodFront);
    }
    // Only reached after a break, so id names the view that was null; getResourceName gives its
    // full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

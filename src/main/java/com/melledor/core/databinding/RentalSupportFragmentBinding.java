/*
 * Finds and holds the views of the rental support layout so callers can reach them as typed
 * fields. inflate builds the layout from its resource, optionally adds it to a parent, and passes
 * the root to bind. bind looks up thirteen required children by ID under the root in a fixed
 * order, and builds the holder only when every one is found. Otherwise it throws and names the
 * first missing ID. The holder keeps no other state and binds no data.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout rental_support_fragment.
 */
@SuppressWarnings("javadoc")
public final class RentalSupportFragmentBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mailButton;

  @NonNull
  public final MaterialCardView ownerCard;

  /**
   * Both card dividers are typed as plain View, so only generic View methods are available on
   * them.
   */
  @NonNull
  public final View ownerCardBottomDivider;

  @NonNull
  public final View ownerCardTopDivider;

  @NonNull
  public final TextInputEditText ownerPrivateMessageEditText;

  @NonNull
  public final ImageButton phoneButton;

  @NonNull
  public final TextInputLayout rentalSendPrivateMessage;

  @NonNull
  public final ImageButton sendWhatsapp;

  @NonNull
  public final MaterialTextView supportClientTitle;

  @NonNull
  public final MaterialTextView supportExplanation;

  @NonNull
  public final MaterialTextView supportWhatsapp;

  @NonNull
  public final ShapeableImageView vehicleOwnerImage;

  @NonNull
  public final MaterialTextView vehicleOwnerName;

  /**
   * Private so instances come only from bind, which passes every view after checking it is
   * non-null.
   */
  private RentalSupportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton mailButton, @NonNull MaterialCardView ownerCard,
      @NonNull View ownerCardBottomDivider, @NonNull View ownerCardTopDivider,
      @NonNull TextInputEditText ownerPrivateMessageEditText, @NonNull ImageButton phoneButton,
      @NonNull TextInputLayout rentalSendPrivateMessage, @NonNull ImageButton sendWhatsapp,
      @NonNull MaterialTextView supportClientTitle, @NonNull MaterialTextView supportExplanation,
      @NonNull MaterialTextView supportWhatsapp, @NonNull ShapeableImageView vehicleOwnerImage,
      @NonNull MaterialTextView vehicleOwnerName) {
    this.rootView = rootView;
    this.mailButton = mailButton;
    this.ownerCard = ownerCard;
    this.ownerCardBottomDivider = ownerCardBottomDivider;
    this.ownerCardTopDivider = ownerCardTopDivider;
    this.ownerPrivateMessageEditText = ownerPrivateMessageEditText;
    this.phoneButton = phoneButton;
    this.rentalSendPrivateMessage = rentalSendPrivateMessage;
    this.sendWhatsapp = sendWhatsapp;
    this.supportClientTitle = supportClientTitle;
    this.supportExplanation = supportExplanation;
    this.supportWhatsapp = supportWhatsapp;
    this.vehicleOwnerImage = vehicleOwnerImage;
    this.vehicleOwnerName = vehicleOwnerName;
  }

  /**
   * Returns the root as LinearLayout, a narrower type than the View the interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static RentalSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static RentalSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root's layout params are
    // built for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.rental_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null; a missing required child ends in a NullPointerException instead.
   */
  @NonNull
  public static RentalSupportFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    // A break leaves this block with id still holding the ID that failed, skipping the return and
    // falling through to the error.
    missingId: {
      id = R.id.mail_button;
      // Searches the view tree under rootView and yields null when no child has this ID.
      ImageButton mailButton = ViewBindings.findChildViewById(rootView, id);
      if (mailButton == null) {
        break missingId;
      }

      id = R.id.owner_card;
      MaterialCardView ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.owner_card_bottom_divider;
      View ownerCardBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ownerCardBottomDivider == null) {
        break missingId;
      }

      id = R.id.owner_card_top_divider;
      View ownerCardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (ownerCardTopDivider == null) {
        break missingId;
      }

      id = R.id.owner_private_message_edit_text;
      TextInputEditText ownerPrivateMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerPrivateMessageEditText == null) {
        break missingId;
      }

      id = R.id.phone_button;
      ImageButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.rental_send_private_message;
      TextInputLayout rentalSendPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rentalSendPrivateMessage == null) {
        break missingId;
      }

      id = R.id.send_whatsapp;
      ImageButton sendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsapp == null) {
        break missingId;
      }

      id = R.id.support_client_title;
      MaterialTextView supportClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportClientTitle == null) {
        break missingId;
      }

      id = R.id.support_explanation;
      MaterialTextView supportExplanation = ViewBindings.findChildViewById(rootView, id);
      if (supportExplanation == null) {
        break missingId;
      }

      id = R.id.support_whatsapp;
      MaterialTextView supportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsapp == null) {
        break missingId;
      }

      id = R.id.vehicle_owner_image;
      ShapeableImageView vehicleOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOwnerImage == null) {
        break missingId;
      }

      id = R.id.vehicle_owner_name;
      MaterialTextView vehicleOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOwnerName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails with ClassCastException
      // even when every child exists.
      return new RentalSupportFragmentBinding((LinearLayout) rootView, mailButton, ownerCard,
          ownerCardBottomDivider, ownerCardTopDivider, ownerPrivateMessageEditText, phoneButton,
          rentalSendPrivateMessage, sendWhatsapp, supportClientTitle, supportExplanation,
          supportWhatsapp, vehicleOwnerImage, vehicleOwnerName);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the register_step5_fragment layout, whose root is a FrameLayout. It exposes four
 * ComposeView slots, three linear layouts, an image, a text view, a scroll view and two nested
 * form bindings, ItemBillingFormBinding and ItemResidenceFormBinding. inflate creates the
 * hierarchy and passes it to bind, which resolves all twelve required children by id in a fixed
 * order. Nothing is optional: bind either returns a binding with every field set or throws, and
 * the message names the first missing id in that order.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class RegisterStep5FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final ComposeView continueResidenceButton;

  @NonNull
  public final LinearLayout firstComponent;

  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final ComposeView laterButton;

  @NonNull
  public final ComposeView laterResidenceButton;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearDirection;

  @NonNull
  public final MaterialTextView messageDocument;

  @NonNull
  public final ScrollView messageDocumentScroll;

  /**
   * Bindings for the two included form layouts; their own child views are resolved by their own
   * bind methods, not by this class.
   */
  @NonNull
  public final ItemBillingFormBinding profileBilling;

  @NonNull
  public final ItemResidenceFormBinding profileResidence;

  /**
   * Only bind calls this, and only after every lookup has succeeded; that is what makes the
   * NonNull annotations on the fields hold.
   */
  private RegisterStep5FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView continueButton, @NonNull ComposeView continueResidenceButton,
      @NonNull LinearLayout firstComponent, @NonNull ImageView imageDocument,
      @NonNull ComposeView laterButton, @NonNull ComposeView laterResidenceButton,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearDirection,
      @NonNull MaterialTextView messageDocument, @NonNull ScrollView messageDocumentScroll,
      @NonNull ItemBillingFormBinding profileBilling,
      @NonNull ItemResidenceFormBinding profileResidence) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueResidenceButton = continueResidenceButton;
    this.firstComponent = firstComponent;
    this.imageDocument = imageDocument;
    this.laterButton = laterButton;
    this.laterResidenceButton = laterResidenceButton;
    this.linearButtons = linearButtons;
    this.linearDirection = linearDirection;
    this.messageDocument = messageDocument;
    this.messageDocumentScroll = messageDocumentScroll;
    this.profileBilling = profileBilling;
    this.profileResidence = profileResidence;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and addView below attaches
    // when asked. parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.register_step5_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep5FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so a break leaves id on the first missing view. For
    // example, if linear_buttons and profile_billing are both absent, the search stops at
    // linear_buttons and the exception names it, because profile_billing is checked later.
    missingId: {
      id = R.id.continue_button;
      ComposeView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_residence_button;
      ComposeView continueResidenceButton = ViewBindings.findChildViewById(rootView, id);
      if (continueResidenceButton == null) {
        break missingId;
      }

      id = R.id.first_component;
      LinearLayout firstComponent = ViewBindings.findChildViewById(rootView, id);
      if (firstComponent == null) {
        break missingId;
      }

      id = R.id.image_document;
      ImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.later_button;
      ComposeView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.later_residence_button;
      ComposeView laterResidenceButton = ViewBindings.findChildViewById(rootView, id);
      if (laterResidenceButton == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_direction;
      LinearLayout linearDirection = ViewBindings.findChildViewById(rootView, id);
      if (linearDirection == null) {
        break missingId;
      }

      id = R.id.message_document;
      MaterialTextView messageDocument = ViewBindings.findChildViewById(rootView, id);
      if (messageDocument == null) {
        break missingId;
      }

      id = R.id.message_document_scroll;
      ScrollView messageDocumentScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageDocumentScroll == null) {
        break missingId;
      }

      id = R.id.profile_billing;
      View profileBilling = ViewBindings.findChildViewById(rootView, id);
      if (profileBilling == null) {
        break missingId;
      }
      // The billing form binding is built only after its container view was found. Any failure
      // inside that form comes from ItemBillingFormBinding.bind, not from the message at the end
      // of this method.
      ItemBillingFormBinding binprofileBilling = ItemBillingFormBinding.bind(profileBilling);

      id = R.id.profile_residence;
      View profileResidence = ViewBindings.findChildViewById(rootView, id);
      if (profileResidence == null) {
        break missingId;
      }
      // The residence form is bound last, so a failure inside it can only occur after the billing
      // form has bound.
      ItemResidenceFormBinding binprofileResidence = ItemResidenceFormBinding.bind(profileResidence);

      // Casting rootView assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new RegisterStep5FragmentBinding((FrameLayout) rootView, continueButton,
          continueResidenceButton, firstComponent, imageDocument, laterButton,
          laterResidenceButton, linearButtons, linearDirection, messageDocument,
          messageDocumentScroll, binprofileBilling, binprofileResidence);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

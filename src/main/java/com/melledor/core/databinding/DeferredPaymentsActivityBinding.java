/*
 * Wraps the deferred payments layout, rooted in a LinearLayout, in a holder of twenty child
 * references. There are two parallel option groups, pay-all and pay-percentage. Each has a
 * LinearLayout, title and subtitle texts, a price text, a price card, a radio button and two
 * progress indicators; pay-all also has a sub-price text. A message text, a Compose-hosted
 * continue button and an included toolbar layout bound through ActionBarNativeBinding complete the
 * set. inflate builds the tree and passes its root to bind. bind resolves every id in a fixed
 * order and returns the holder only when all are present.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class DeferredPaymentsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView host; this holder exposes the host view only and sets no Compose content on it.
   */
  @NonNull
  public final ComposeView continueButton;

  /**
   * One of four LinearProgressIndicator fields, named after the title and subtitle texts of the
   * two option groups.
   */
  @NonNull
  public final LinearProgressIndicator loaderPayAllSubtitle;

  @NonNull
  public final LinearProgressIndicator loaderPayAllTitle;

  @NonNull
  public final LinearProgressIndicator loaderPayPercentageSubtitle;

  @NonNull
  public final LinearProgressIndicator loaderPayPercentageTitle;

  @NonNull
  public final MaterialTextView messageDeferredPayment;

  /**
   * payAllComponent and payPercentageComponent are LinearLayout views whose names pair them with
   * the two option groups.
   */
  @NonNull
  public final LinearLayout payAllComponent;

  @NonNull
  public final MaterialTextView payAllPrice;

  @NonNull
  public final MaterialCardView payAllPriceCard;

  /**
   * The two radio buttons are independent fields, and nothing in this holder links them. Any
   * one-of-two selection must come from the layout or the caller.
   */
  @NonNull
  public final MaterialRadioButton payAllRadioButton;

  /**
   * Only the pay-all group has this second price text; the percentage group has no matching field.
   */
  @NonNull
  public final MaterialTextView payAllSubPrice;

  @NonNull
  public final MaterialTextView payAllSubtitle;

  @NonNull
  public final MaterialTextView payAllTitle;

  @NonNull
  public final LinearLayout payPercentageComponent;

  @NonNull
  public final MaterialTextView payPercentagePrice;

  @NonNull
  public final MaterialCardView payPercentagePriceCard;

  @NonNull
  public final MaterialRadioButton payPercentageRadioButton;

  @NonNull
  public final MaterialTextView payPercentageSubtitle;

  @NonNull
  public final MaterialTextView payPercentageTitle;

  /**
   * Named toolbar, but it holds the binding object of an included layout, not a Toolbar view; the
   * included layout's views are reached through it.
   */
  @NonNull
  public final ActionBarNativeBinding toolbar;

  /**
   * Takes the root plus one argument per field, in field order. Many parameters share a type, so
   * swapping two MaterialTextView arguments still compiles but wires the wrong views. Keep the
   * field, parameter, assignment and bind lookup aligned when editing.
   */
  private DeferredPaymentsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView continueButton, @NonNull LinearProgressIndicator loaderPayAllSubtitle,
      @NonNull LinearProgressIndicator loaderPayAllTitle,
      @NonNull LinearProgressIndicator loaderPayPercentageSubtitle,
      @NonNull LinearProgressIndicator loaderPayPercentageTitle,
      @NonNull MaterialTextView messageDeferredPayment, @NonNull LinearLayout payAllComponent,
      @NonNull MaterialTextView payAllPrice, @NonNull MaterialCardView payAllPriceCard,
      @NonNull MaterialRadioButton payAllRadioButton, @NonNull MaterialTextView payAllSubPrice,
      @NonNull MaterialTextView payAllSubtitle, @NonNull MaterialTextView payAllTitle,
      @NonNull LinearLayout payPercentageComponent, @NonNull MaterialTextView payPercentagePrice,
      @NonNull MaterialCardView payPercentagePriceCard,
      @NonNull MaterialRadioButton payPercentageRadioButton,
      @NonNull MaterialTextView payPercentageSubtitle,
      @NonNull MaterialTextView payPercentageTitle, @NonNull ActionBarNativeBinding toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.loaderPayAllSubtitle = loaderPayAllSubtitle;
    this.loaderPayAllTitle = loaderPayAllTitle;
    this.loaderPayPercentageSubtitle = loaderPayPercentageSubtitle;
    this.loaderPayPercentageTitle = loaderPayPercentageTitle;
    this.messageDeferredPayment = messageDeferredPayment;
    this.payAllComponent = payAllComponent;
    this.payAllPrice = payAllPrice;
    this.payAllPriceCard = payAllPriceCard;
    this.payAllRadioButton = payAllRadioButton;
    this.payAllSubPrice = payAllSubPrice;
    this.payAllSubtitle = payAllSubtitle;
    this.payAllTitle = payAllTitle;
    this.payPercentageComponent = payPercentageComponent;
    this.payPercentagePrice = payPercentagePrice;
    this.payPercentagePriceCard = payPercentagePriceCard;
    this.payPercentageRadioButton = payPercentageRadioButton;
    this.payPercentageSubtitle = payPercentageSubtitle;
    this.payPercentageTitle = payPercentageTitle;
    this.toolbar = toolbar;
  }

  /**
   * Narrows getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredPaymentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredPaymentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is always false so inflate returns the
    // layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.deferred_payments_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredPaymentsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Every step sets id before its lookup and breaks on null, so after the block id names the
    // first missing view. Checks follow this fixed order: if loader_pay_all_title and
    // pay_all_price are both absent, loader_pay_all_title is reported.
    missingId: {
      // Checked first, so a layout missing several views reports continue_button before any other.
      id = R.id.continue_button;
      ComposeView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loader_pay_all_subtitle;
      LinearProgressIndicator loaderPayAllSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayAllSubtitle == null) {
        break missingId;
      }

      id = R.id.loader_pay_all_title;
      LinearProgressIndicator loaderPayAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayAllTitle == null) {
        break missingId;
      }

      id = R.id.loader_pay_percentage_subtitle;
      LinearProgressIndicator loaderPayPercentageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayPercentageSubtitle == null) {
        break missingId;
      }

      id = R.id.loader_pay_percentage_title;
      LinearProgressIndicator loaderPayPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayPercentageTitle == null) {
        break missingId;
      }

      id = R.id.message_deferred_payment;
      MaterialTextView messageDeferredPayment = ViewBindings.findChildViewById(rootView, id);
      if (messageDeferredPayment == null) {
        break missingId;
      }

      // The pay-all group is looked up in full before the pay-percentage group, so a missing
      // pay-all view is reported before any percentage view.
      id = R.id.pay_all_component;
      LinearLayout payAllComponent = ViewBindings.findChildViewById(rootView, id);
      if (payAllComponent == null) {
        break missingId;
      }

      id = R.id.pay_all_price;
      MaterialTextView payAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (payAllPrice == null) {
        break missingId;
      }

      id = R.id.pay_all_price_card;
      MaterialCardView payAllPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (payAllPriceCard == null) {
        break missingId;
      }

      id = R.id.pay_all_radio_button;
      MaterialRadioButton payAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (payAllRadioButton == null) {
        break missingId;
      }

      id = R.id.pay_all_sub_price;
      MaterialTextView payAllSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (payAllSubPrice == null) {
        break missingId;
      }

      id = R.id.pay_all_subtitle;
      MaterialTextView payAllSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payAllSubtitle == null) {
        break missingId;
      }

      id = R.id.pay_all_title;
      MaterialTextView payAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (payAllTitle == null) {
        break missingId;
      }

      id = R.id.pay_percentage_component;
      LinearLayout payPercentageComponent = ViewBindings.findChildViewById(rootView, id);
      if (payPercentageComponent == null) {
        break missingId;
      }

      id = R.id.pay_percentage_price;
      MaterialTextView payPercentagePrice = ViewBindings.findChildViewById(rootView, id);
      if (payPercentagePrice == null) {
        break missingId;
      }

      id = R.id.pay_percentage_price_card;
      MaterialCardView payPercentagePriceCard = ViewBindings.findChildViewById(rootView, id);
      if (payPercentagePriceCard == null) {
        break missingId;
      }

      id = R.id.pay_percentage_radio_button;
      MaterialRadioButton payPercentageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (payPercentageRadioButton == null) {
        break missingId;
      }

      id = R.id.pay_percentage_subtitle;
      MaterialTextView payPercentageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (payPercentageSubtitle == null) {
        break missingId;
      }

      id = R.id.pay_percentage_title;
      MaterialTextView payPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPercentageTitle == null) {
        break missingId;
      }

      // The included toolbar is looked up last. Its binding is created only after every direct
      // view has been found, so errors from ActionBarNativeBinding.bind appear only when this
      // layout's own ids all exist.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarNativeBinding binding_toolbar = ActionBarNativeBinding.bind(toolbar);

      // The arguments must follow the constructor's parameter order exactly; eight are
      // MaterialTextView and four are LinearProgressIndicator, so a misordering is not caught at
      // compile time. The cast throws a ClassCastException if the root is not a LinearLayout.
      return new DeferredPaymentsActivityBinding((LinearLayout) rootView, continueButton,
          loaderPayAllSubtitle, loaderPayAllTitle, loaderPayPercentageSubtitle,
          loaderPayPercentageTitle, messageDeferredPayment, payAllComponent, payAllPrice,
          payAllPriceCard, payAllRadioButton, payAllSubPrice, payAllSubtitle, payAllTitle,
          payPercentageComponent, payPercentagePrice, payPercentagePriceCard,
          payPercentageRadioButton, payPercentageSubtitle, payPercentageTitle, binding_toolbar);
    }
    // getResourceName converts the id recorded at the break into its package:type/entry name, so
    // the message identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

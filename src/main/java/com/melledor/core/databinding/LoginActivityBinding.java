/*
 * View binding for the login_activity layout that holds direct, typed references to its views so
 * callers skip repeated findViewById calls. inflate builds the view tree and hands the root to
 * bind, which looks up every required child by id in a fixed order. The first lookup that comes
 * back null leaves a labeled block, and the id of that view is reported in a NullPointerException,
 * so bind never returns a partial binding. The root view itself is cast to LinearLayout and serves
 * both as getRoot's result and as parentLoginLayout.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in parentLoginLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final MaterialTextView flavorName;

  @NonNull
  public final LinearLayout frameLinksLinear;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLinkBooking;

  @NonNull
  public final LinearLayout linearLinkSubscription;

  @NonNull
  public final TextView linkBookingText;

  @NonNull
  public final TextView linkSubscriptionText;

  /**
   * Typed as plain View, so only View members are available on it.
   */
  @NonNull
  public final View linksSpacer;

  /**
   * A ComposeView host, so what it shows is Compose content rather than views declared in the
   * layout.
   */
  @NonNull
  public final ComposeView logInButton;

  @NonNull
  public final TextInputLayout loginEmailTextInput;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final LinearLayout loginMainLinearLayout;

  @NonNull
  public final TextInputLayout loginPasswordTextInput;

  /**
   * Same instance as rootView, since bind takes it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout parentLoginLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialTextView rememberPassword;

  /**
   * Private, so bind is the only way to build one; arguments arrive in the same order as the
   * fields.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText email,
      @NonNull MaterialTextView flavorName, @NonNull LinearLayout frameLinksLinear,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLinkBooking,
      @NonNull LinearLayout linearLinkSubscription, @NonNull TextView linkBookingText,
      @NonNull TextView linkSubscriptionText, @NonNull View linksSpacer,
      @NonNull ComposeView logInButton, @NonNull TextInputLayout loginEmailTextInput,
      @NonNull ImageView loginLogo, @NonNull LinearLayout loginMainLinearLayout,
      @NonNull TextInputLayout loginPasswordTextInput, @NonNull LinearLayout parentLoginLayout,
      @NonNull TextInputEditText password, @NonNull MaterialTextView rememberPassword) {
    this.rootView = rootView;
    this.email = email;
    this.flavorName = flavorName;
    this.frameLinksLinear = frameLinksLinear;
    this.linearLayout3 = linearLayout3;
    this.linearLinkBooking = linearLinkBooking;
    this.linearLinkSubscription = linearLinkSubscription;
    this.linkBookingText = linkBookingText;
    this.linkSubscriptionText = linkSubscriptionText;
    this.linksSpacer = linksSpacer;
    this.logInButton = logInButton;
    this.loginEmailTextInput = loginEmailTextInput;
    this.loginLogo = loginLogo;
    this.loginMainLinearLayout = loginMainLinearLayout;
    this.loginPasswordTextInput = loginPasswordTextInput;
    this.parentLoginLayout = parentLoginLayout;
    this.password = password;
    this.rememberPassword = rememberPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so root stays the inflated
    // layout's own root (inflating with attach true would return the parent) and bind runs on it;
    // with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break jumps past the return to the exception code below; only a fully resolved lookup
    // returns from inside the block.
    missingId: {
      id = R.id.email;
      // findChildViewById searches rootView's descendants, not rootView itself; a null here means
      // the layout lacks this id or it sits outside the tree.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Order matters only for which missing view gets reported: if email exists but flavor_name
      // does not, id is R.id.flavor_name when the block is left.
      id = R.id.flavor_name;
      MaterialTextView flavorName = ViewBindings.findChildViewById(rootView, id);
      if (flavorName == null) {
        break missingId;
      }

      id = R.id.frame_links_linear;
      LinearLayout frameLinksLinear = ViewBindings.findChildViewById(rootView, id);
      if (frameLinksLinear == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_link_booking;
      LinearLayout linearLinkBooking = ViewBindings.findChildViewById(rootView, id);
      if (linearLinkBooking == null) {
        break missingId;
      }

      id = R.id.linear_link_subscription;
      LinearLayout linearLinkSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearLinkSubscription == null) {
        break missingId;
      }

      id = R.id.link_booking_text;
      TextView linkBookingText = ViewBindings.findChildViewById(rootView, id);
      if (linkBookingText == null) {
        break missingId;
      }

      id = R.id.link_subscription_text;
      TextView linkSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (linkSubscriptionText == null) {
        break missingId;
      }

      id = R.id.links_spacer;
      View linksSpacer = ViewBindings.findChildViewById(rootView, id);
      if (linksSpacer == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      ComposeView logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.login_email_text_input;
      TextInputLayout loginEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTextInput == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_main_linear_layout;
      LinearLayout loginMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_password_text_input;
      TextInputLayout loginPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInput == null) {
        break missingId;
      }

      // No id lookup for this one; if the root is not a LinearLayout the cast throws
      // ClassCastException instead of the missing-id error.
      LinearLayout parentLoginLayout = (LinearLayout) rootView;

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remember_password;
      MaterialTextView rememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (rememberPassword == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and parentLoginLayout end up the
      // same object.
      return new LoginActivityBinding((LinearLayout) rootView, email, flavorName, frameLinksLinear,
          linearLayout3, linearLinkBooking, linearLinkSubscription, linkBookingText,
          linkSubscriptionText, linksSpacer, logInButton, loginEmailTextInput, loginLogo,
          loginMainLinearLayout, loginPasswordTextInput, parentLoginLayout, password,
          rememberPassword);
    }
    // getResourceName yields the full package:id/entry form, e.g. a missing flavor_name is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on a non-null binding with every field
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

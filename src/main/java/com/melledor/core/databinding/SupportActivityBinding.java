/*
 * Binds the support screen's layout, whose root is a CoordinatorLayout, to typed public fields so
 * callers reach each view without their own findViewById calls. Both inflate overloads load
 * R.layout.support_activity and hand the root to bind. bind looks up every required id in
 * alphabetical order and wraps each included layout (the action bar and the horizontal dividers)
 * in its own binding class before calling the private constructor. The first id that cannot be
 * found stops bind and throws with that id's resource name, so a built object has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one final reference per required view; all are assigned once in the constructor and never
 * reassigned, so the object does not change after bind returns.
 */
public final class SupportActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included action bar layout rather than a View, so that layout's inner
   * views are reached through this object and not through fields here.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView contacts;

  @NonNull
  public final LinearLayout contactsLinearLayout;

  /**
   * The eight dividerBottom fields and sdkDivider are DividerHorizontalBinding wrappers for
   * included divider layouts; bind finds each one as a plain View and then wraps it, and each is
   * as required as any plain view.
   */
  @NonNull
  public final DividerHorizontalBinding dividerBottomContacts;

  @NonNull
  public final DividerHorizontalBinding dividerBottomFirstEmail;

  @NonNull
  public final DividerHorizontalBinding dividerBottomOwnerPhone;

  @NonNull
  public final DividerHorizontalBinding dividerBottomPhone;

  @NonNull
  public final DividerHorizontalBinding dividerBottomSecondEmail;

  @NonNull
  public final DividerHorizontalBinding dividerBottomSecondPhone;

  @NonNull
  public final DividerHorizontalBinding dividerBottomWeb;

  @NonNull
  public final DividerHorizontalBinding dividerBottomWhatsapp;

  @NonNull
  public final LinearLayout emailButton;

  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final LinearLayout faqsButton;

  @NonNull
  public final MaterialTextView faqsTitle;

  @NonNull
  public final MaterialTextView help;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available without a cast, unlike
   * ownerImage, which is a ShapeableImageView.
   */
  @NonNull
  public final ImageView iconWhatsapp;

  @NonNull
  public final MaterialTextView mailSupport;

  @NonNull
  public final LinearLayout openSourceLicensesButton;

  @NonNull
  public final MaterialTextView openSourceTitle;

  @NonNull
  public final ShapeableImageView ownerImage;

  @NonNull
  public final LinearLayout ownerPhoneLinearLayout;

  @NonNull
  public final MaterialTextView ownerPhoneSupport;

  @NonNull
  public final LinearLayout ownerWhatsappLinearLayout;

  @NonNull
  public final LinearLayout phoneLinearLayout;

  @NonNull
  public final MaterialTextView phoneSupport;

  @NonNull
  public final LinearLayout policyButton;

  /**
   * poweredBy and versionName are plain TextView, unlike the MaterialTextView fields; the local's
   * type in bind has to match the widget class in the layout, or the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final MaterialTextView privacyPolicyTitle;

  @NonNull
  public final DividerHorizontalBinding sdkDivider;

  @NonNull
  public final LinearLayout sdkPolicyButton;

  @NonNull
  public final MaterialTextView sdkTitle;

  @NonNull
  public final LinearLayout secondEmailLinearLayout;

  @NonNull
  public final MaterialTextView secondMailSupport;

  @NonNull
  public final LinearLayout secondPhoneLinearLayout;

  @NonNull
  public final MaterialTextView secondPhoneSupport;

  @NonNull
  public final MaterialTextView termsAndConditionsTitle;

  @NonNull
  public final LinearLayout termsButton;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final LinearLayout webLinearLayout;

  @NonNull
  public final MaterialTextView webSupport;

  @NonNull
  public final MaterialTextView whatsappSupport;

  /**
   * Private, so an instance can only come from bind, which passes a checked non-null view for
   * every parameter; the parameters are sorted alphabetically by name, and bind's argument list
   * must follow that same order.
   */
  private SupportActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView contacts, @NonNull LinearLayout contactsLinearLayout,
      @NonNull DividerHorizontalBinding dividerBottomContacts,
      @NonNull DividerHorizontalBinding dividerBottomFirstEmail,
      @NonNull DividerHorizontalBinding dividerBottomOwnerPhone,
      @NonNull DividerHorizontalBinding dividerBottomPhone,
      @NonNull DividerHorizontalBinding dividerBottomSecondEmail,
      @NonNull DividerHorizontalBinding dividerBottomSecondPhone,
      @NonNull DividerHorizontalBinding dividerBottomWeb,
      @NonNull DividerHorizontalBinding dividerBottomWhatsapp, @NonNull LinearLayout emailButton,
      @NonNull LinearLayout emailLinearLayout, @NonNull LinearLayout faqsButton,
      @NonNull MaterialTextView faqsTitle, @NonNull MaterialTextView help,
      @NonNull ImageView iconWhatsapp, @NonNull MaterialTextView mailSupport,
      @NonNull LinearLayout openSourceLicensesButton, @NonNull MaterialTextView openSourceTitle,
      @NonNull ShapeableImageView ownerImage, @NonNull LinearLayout ownerPhoneLinearLayout,
      @NonNull MaterialTextView ownerPhoneSupport,
      @NonNull LinearLayout ownerWhatsappLinearLayout, @NonNull LinearLayout phoneLinearLayout,
      @NonNull MaterialTextView phoneSupport, @NonNull LinearLayout policyButton,
      @NonNull TextView poweredBy, @NonNull MaterialTextView privacyPolicyTitle,
      @NonNull DividerHorizontalBinding sdkDivider, @NonNull LinearLayout sdkPolicyButton,
      @NonNull MaterialTextView sdkTitle, @NonNull LinearLayout secondEmailLinearLayout,
      @NonNull MaterialTextView secondMailSupport,
      @NonNull LinearLayout secondPhoneLinearLayout,
      @NonNull MaterialTextView secondPhoneSupport,
      @NonNull MaterialTextView termsAndConditionsTitle, @NonNull LinearLayout termsButton,
      @NonNull TextView versionName, @NonNull LinearLayout webLinearLayout,
      @NonNull MaterialTextView webSupport, @NonNull MaterialTextView whatsappSupport) {
    // Plain stores with no checks; the @NonNull annotations are not enforced at runtime, so the
    // non-null guarantee rests entirely on the null checks in bind.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cardView = cardView;
    this.contacts = contacts;
    this.contactsLinearLayout = contactsLinearLayout;
    this.dividerBottomContacts = dividerBottomContacts;
    this.dividerBottomFirstEmail = dividerBottomFirstEmail;
    this.dividerBottomOwnerPhone = dividerBottomOwnerPhone;
    this.dividerBottomPhone = dividerBottomPhone;
    this.dividerBottomSecondEmail = dividerBottomSecondEmail;
    this.dividerBottomSecondPhone = dividerBottomSecondPhone;
    this.dividerBottomWeb = dividerBottomWeb;
    this.dividerBottomWhatsapp = dividerBottomWhatsapp;
    this.emailButton = emailButton;
    this.emailLinearLayout = emailLinearLayout;
    this.faqsButton = faqsButton;
    this.faqsTitle = faqsTitle;
    this.help = help;
    this.iconWhatsapp = iconWhatsapp;
    this.mailSupport = mailSupport;
    this.openSourceLicensesButton = openSourceLicensesButton;
    this.openSourceTitle = openSourceTitle;
    this.ownerImage = ownerImage;
    this.ownerPhoneLinearLayout = ownerPhoneLinearLayout;
    this.ownerPhoneSupport = ownerPhoneSupport;
    this.ownerWhatsappLinearLayout = ownerWhatsappLinearLayout;
    this.phoneLinearLayout = phoneLinearLayout;
    this.phoneSupport = phoneSupport;
    this.policyButton = policyButton;
    this.poweredBy = poweredBy;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.sdkDivider = sdkDivider;
    this.sdkPolicyButton = sdkPolicyButton;
    this.sdkTitle = sdkTitle;
    this.secondEmailLinearLayout = secondEmailLinearLayout;
    this.secondMailSupport = secondMailSupport;
    this.secondPhoneLinearLayout = secondPhoneLinearLayout;
    this.secondPhoneSupport = secondPhoneSupport;
    this.termsAndConditionsTitle = termsAndConditionsTitle;
    this.termsButton = termsButton;
    this.versionName = versionName;
    this.webLinearLayout = webLinearLayout;
    this.webSupport = webSupport;
    this.whatsappSupport = whatsappSupport;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, cast to CoordinatorLayout, so it is the view inflate
    // created or the one a caller passed to bind.
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into LayoutParams,
    // so a caller that later adds the root to a container has to supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
    // layout_ attributes. Attach is always false, so the call returns the inflated root instead of
    // parent, and the root is not added yet.
    View root = inflater.inflate(R.layout.support_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, as long as it is a CoordinatorLayout
   * with every required id somewhere below it.
   */
  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup leave with a single break. id is reassigned before
    // every lookup, so after a break it still holds the id that failed. Only the first missing id
    // in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no match exists or rootView is not a ViewGroup.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to ActionBarNativeBinding.bind, so the
      // views inside the action bar are resolved by that class rather than here.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.card_view;
      // The generic result is cast to the local's declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the break.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contacts;
      MaterialTextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_linear_layout;
      LinearLayout contactsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLinearLayout == null) {
        break missingId;
      }

      id = R.id.divider_bottom_contacts;
      View dividerBottomContacts = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomContacts == null) {
        break missingId;
      }
      // Same pattern as the action bar: each divider include is wrapped right after its own null
      // check, before the next lookup starts.
      DividerHorizontalBinding binding_dividerBottomContacts = DividerHorizontalBinding.bind(dividerBottomContacts);

      id = R.id.divider_bottom_first_email;
      View dividerBottomFirstEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFirstEmail == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomFirstEmail = DividerHorizontalBinding.bind(dividerBottomFirstEmail);

      id = R.id.divider_bottom_owner_phone;
      View dividerBottomOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomOwnerPhone == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomOwnerPhone = DividerHorizontalBinding.bind(dividerBottomOwnerPhone);

      id = R.id.divider_bottom_phone;
      View dividerBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomPhone == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomPhone = DividerHorizontalBinding.bind(dividerBottomPhone);

      id = R.id.divider_bottom_second_email;
      View dividerBottomSecondEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomSecondEmail == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomSecondEmail = DividerHorizontalBinding.bind(dividerBottomSecondEmail);

      id = R.id.divider_bottom_second_phone;
      View dividerBottomSecondPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomSecondPhone == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomSecondPhone = DividerHorizontalBinding.bind(dividerBottomSecondPhone);

      id = R.id.divider_bottom_web;
      View dividerBottomWeb = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomWeb == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomWeb = DividerHorizontalBinding.bind(dividerBottomWeb);

      id = R.id.divider_bottom_whatsapp;
      View dividerBottomWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomWhatsapp == null) {
        break missingId;
      }
      DividerHorizontalBinding binding_dividerBottomWhatsapp = DividerHorizontalBinding.bind(dividerBottomWhatsapp);

      id = R.id.email_button;
      LinearLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_linear_layout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.faqs_button;
      LinearLayout faqsButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      }

      id = R.id.faqs_title;
      MaterialTextView faqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqsTitle == null) {
        break missingId;
      }

      id = R.id.help;
      MaterialTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.icon_whatsapp;
      ImageView iconWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (iconWhatsapp == null) {
        break missingId;
      }

      id = R.id.mail_support;
      MaterialTextView mailSupport = ViewBindings.findChildViewById(rootView, id);
      if (mailSupport == null) {
        break missingId;
      }

      id = R.id.open_source_licenses_button;
      LinearLayout openSourceLicensesButton = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicensesButton == null) {
        break missingId;
      }

      id = R.id.open_source_title;
      MaterialTextView openSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (openSourceTitle == null) {
        break missingId;
      }

      id = R.id.owner_image;
      ShapeableImageView ownerImage = ViewBindings.findChildViewById(rootView, id);
      if (ownerImage == null) {
        break missingId;
      }

      id = R.id.owner_phone_linear_layout;
      LinearLayout ownerPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.owner_phone_support;
      MaterialTextView ownerPhoneSupport = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhoneSupport == null) {
        break missingId;
      }

      id = R.id.owner_whatsapp_linear_layout;
      LinearLayout ownerWhatsappLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerWhatsappLinearLayout == null) {
        break missingId;
      }

      id = R.id.phone_linear_layout;
      LinearLayout phoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.phone_support;
      MaterialTextView phoneSupport = ViewBindings.findChildViewById(rootView, id);
      if (phoneSupport == null) {
        break missingId;
      }

      id = R.id.policy_button;
      LinearLayout policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_title;
      MaterialTextView privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.sdk_divider;
      View sdkDivider = ViewBindings.findChildViewById(rootView, id);
      if (sdkDivider == null) {
        break missingId;
      }
      // Bound the same way as the dividerBottom includes; it sits later only because the lookups
      // follow the same alphabetical order as the constructor.
      DividerHorizontalBinding binding_sdkDivider = DividerHorizontalBinding.bind(sdkDivider);

      id = R.id.sdk_policy_button;
      LinearLayout sdkPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (sdkPolicyButton == null) {
        break missingId;
      }

      id = R.id.sdk_title;
      MaterialTextView sdkTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdkTitle == null) {
        break missingId;
      }

      id = R.id.second_email_linear_layout;
      LinearLayout secondEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondEmailLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_mail_support;
      MaterialTextView secondMailSupport = ViewBindings.findChildViewById(rootView, id);
      if (secondMailSupport == null) {
        break missingId;
      }

      id = R.id.second_phone_linear_layout;
      LinearLayout secondPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_phone_support;
      MaterialTextView secondPhoneSupport = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneSupport == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_title;
      MaterialTextView termsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTitle == null) {
        break missingId;
      }

      id = R.id.terms_button;
      LinearLayout termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.web_linear_layout;
      LinearLayout webLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLinearLayout == null) {
        break missingId;
      }

      id = R.id.web_support;
      MaterialTextView webSupport = ViewBindings.findChildViewById(rootView, id);
      if (webSupport == null) {
        break missingId;
      }

      id = R.id.whatsapp_support;
      MaterialTextView whatsappSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSupport == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root class throws ClassCastException
      // here, after every lookup has passed. Several neighbouring arguments share a type
      // (LinearLayout, MaterialTextView, DividerHorizontalBinding), so swapping two of them would
      // still compile but would wire the wrong view to a field.
      return new SupportActivityBinding((CoordinatorLayout) rootView, binding_actionBar, cardView,
          contacts, contactsLinearLayout, binding_dividerBottomContacts,
          binding_dividerBottomFirstEmail, binding_dividerBottomOwnerPhone, binding_dividerBottomPhone,
          binding_dividerBottomSecondEmail, binding_dividerBottomSecondPhone, binding_dividerBottomWeb,
          binding_dividerBottomWhatsapp, emailButton, emailLinearLayout, faqsButton, faqsTitle, help,
          iconWhatsapp, mailSupport, openSourceLicensesButton, openSourceTitle, ownerImage,
          ownerPhoneLinearLayout, ownerPhoneSupport, ownerWhatsappLinearLayout, phoneLinearLayout,
          phoneSupport, policyButton, poweredBy, privacyPolicyTitle, binding_sdkDivider, sdkPolicyButton,
          sdkTitle, secondEmailLinearLayout, secondMailSupport, secondPhoneLinearLayout, secondPhoneSupport,
          termsAndConditionsTitle, termsButton, versionName, webLinearLayout, webSupport, whatsappSupport);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into a package:type/entry string; for example, a missing card view gives a message ending in
    // :id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind. Callers of inflate see
    // the same exception, because inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

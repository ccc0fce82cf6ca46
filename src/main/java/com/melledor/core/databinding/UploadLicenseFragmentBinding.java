/*
 * Holds typed references to the views of the upload_license_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which can also be given a root that is
 * already inflated. bind resolves each required child by resource ID in a fixed order and wraps
 * the front and back scan-card children in ItemCardScanDocumentBinding. It constructs the instance
 * only when every lookup returns a view, and the first missing view ends the process with a
 * NullPointerException naming its ID. The result exposes as final fields the license checkboxes
 * and help buttons, the date and document fields, the license A auto-complete view and an error
 * TextView.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class UploadLicenseFragmentBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; itemLicense refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView backDrivingLicense;

  /**
   * Binding built over the card_back_license child, through which that card's inner views are
   * reached; cardFrontLicense is the matching binding for the front card.
   */
  @NonNull
  public final ItemCardScanDocumentBinding cardBackLicense;

  @NonNull
  public final ItemCardScanDocumentBinding cardFrontLicense;

  @NonNull
  public final TextInputEditText documentLicense;

  @NonNull
  public final TextInputLayout documentLicenseTextInput;

  @NonNull
  public final TextInputEditText drivingExpeditionADateText;

  @NonNull
  public final TextInputLayout drivingExpeditionADateTextInput;

  @NonNull
  public final TextInputEditText drivingExpeditionDateText;

  @NonNull
  public final TextInputLayout drivingExpeditionDateTextInput;

  /**
   * A child LinearLayout found by ID, separate from the root; expeditionDrivingDateLinear and
   * linearLayoutLicenseA are likewise child containers looked up by ID.
   */
  @NonNull
  public final LinearLayout drivingLicenseEnable;

  @NonNull
  public final TextInputEditText drivingValidityDateText;

  @NonNull
  public final TextInputLayout drivingValidityDateTextInput;

  @NonNull
  public final LinearLayout expeditionDrivingDateLinear;

  @NonNull
  public final MaterialTextView expeditionDrivingLicense;

  @NonNull
  public final MaterialTextView frontalDrivingLicense;

  /**
   * Filled in bind with the root itself rather than a looked-up child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemLicense;

  @NonNull
  public final MaterialCheckBox licenseACheckbox;

  @NonNull
  public final ImageButton licenseAHelpButton;

  @NonNull
  public final MaterialCheckBox licenseBCheckbox;

  @NonNull
  public final ImageButton licenseBHelpButton;

  @NonNull
  public final LinearLayout linearLayoutLicenseA;

  @NonNull
  public final TextInputLayout majorRangeLicenseA;

  /**
   * Declared as a plain TextView, so any TextView subclass under no_license_detected_error
   * satisfies bind.
   */
  @NonNull
  public final TextView noLicenseDetectedError;

  /**
   * Auto-complete text view bound from the type_license_a ID.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView typeLicenseA;

  /**
   * Private, so only bind creates instances. Its 25 parameters are positional and many share a
   * type, such as the several TextInputEditText and TextInputLayout pairs. The argument order in
   * bind must therefore match this list exactly, because swapping two arguments of the same type
   * would still compile and silently cross the fields.
   */
  private UploadLicenseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView backDrivingLicense, @NonNull ItemCardScanDocumentBinding cardBackLicense,
      @NonNull ItemCardScanDocumentBinding cardFrontLicense,
      @NonNull TextInputEditText documentLicense,
      @NonNull TextInputLayout documentLicenseTextInput,
      @NonNull TextInputEditText drivingExpeditionADateText,
      @NonNull TextInputLayout drivingExpeditionADateTextInput,
      @NonNull TextInputEditText drivingExpeditionDateText,
      @NonNull TextInputLayout drivingExpeditionDateTextInput,
      @NonNull LinearLayout drivingLicenseEnable,
      @NonNull TextInputEditText drivingValidityDateText,
      @NonNull TextInputLayout drivingValidityDateTextInput,
      @NonNull LinearLayout expeditionDrivingDateLinear,
      @NonNull MaterialTextView expeditionDrivingLicense,
      @NonNull MaterialTextView frontalDrivingLicense, @NonNull LinearLayout itemLicense,
      @NonNull MaterialCheckBox licenseACheckbox, @NonNull ImageButton licenseAHelpButton,
      @NonNull MaterialCheckBox licenseBCheckbox, @NonNull ImageButton licenseBHelpButton,
      @NonNull LinearLayout linearLayoutLicenseA, @NonNull TextInputLayout majorRangeLicenseA,
      @NonNull TextView noLicenseDetectedError,
      @NonNull AppCompatAutoCompleteTextView typeLicenseA) {
    this.rootView = rootView;
    this.backDrivingLicense = backDrivingLicense;
    this.cardBackLicense = cardBackLicense;
    this.cardFrontLicense = cardFrontLicense;
    this.documentLicense = documentLicense;
    this.documentLicenseTextInput = documentLicenseTextInput;
    this.drivingExpeditionADateText = drivingExpeditionADateText;
    this.drivingExpeditionADateTextInput = drivingExpeditionADateTextInput;
    this.drivingExpeditionDateText = drivingExpeditionDateText;
    this.drivingExpeditionDateTextInput = drivingExpeditionDateTextInput;
    this.drivingLicenseEnable = drivingLicenseEnable;
    this.drivingValidityDateText = drivingValidityDateText;
    this.drivingValidityDateTextInput = drivingValidityDateTextInput;
    this.expeditionDrivingDateLinear = expeditionDrivingDateLinear;
    this.expeditionDrivingLicense = expeditionDrivingLicense;
    this.frontalDrivingLicense = frontalDrivingLicense;
    this.itemLicense = itemLicense;
    this.licenseACheckbox = licenseACheckbox;
    this.licenseAHelpButton = licenseAHelpButton;
    this.licenseBCheckbox = licenseBCheckbox;
    this.licenseBHelpButton = licenseBHelpButton;
    this.linearLayoutLicenseA = linearLayoutLicenseA;
    this.majorRangeLicenseA = majorRangeLicenseA;
    this.noLicenseDetectedError = noLicenseDetectedError;
    this.typeLicenseA = typeLicenseA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater size layout params for
    // parent without adding the view; the next line adds it when asked. With attachToParent true,
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.upload_license_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view still throws even if root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static UploadLicenseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the failing ID for the
    // error built after this block; the String local of the same name does not clash, since Java
    // keeps labels in their own namespace.
    missingId: {
      id = R.id.back_driving_license;
      // The generic lookup's result is cast where it is assigned, so a view of a different class
      // under this ID throws a ClassCastException here instead of yielding null.
      MaterialTextView backDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (backDrivingLicense == null) {
        break missingId;
      }

      id = R.id.card_back_license;
      View cardBackLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardBackLicense == null) {
        break missingId;
      }
      // The nested binding is made only once the child is known to be non-null, and it takes that
      // child as its root.
      ItemCardScanDocumentBinding binding_cardBackLicense = ItemCardScanDocumentBinding.bind(cardBackLicense);

      id = R.id.card_front_license;
      View cardFrontLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontLicense == null) {
        break missingId;
      }
      ItemCardScanDocumentBinding binding_cardFrontLicense = ItemCardScanDocumentBinding.bind(cardFrontLicense);

      id = R.id.document_license;
      TextInputEditText documentLicense = ViewBindings.findChildViewById(rootView, id);
      if (documentLicense == null) {
        break missingId;
      }

      id = R.id.document_license_text_input;
      TextInputLayout documentLicenseTextInput = ViewBindings.findChildViewById(rootView, id);
      if (documentLicenseTextInput == null) {
        break missingId;
      }

      id = R.id.driving_expedition_a_date_text;
      TextInputEditText drivingExpeditionADateText = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpeditionADateText == null) {
        break missingId;
      }

      id = R.id.driving_expedition_a_date_text_input;
      TextInputLayout drivingExpeditionADateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpeditionADateTextInput == null) {
        break missingId;
      }

      id = R.id.driving_expedition_date_text;
      TextInputEditText drivingExpeditionDateText = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpeditionDateText == null) {
        break missingId;
      }

      id = R.id.driving_expedition_date_text_input;
      TextInputLayout drivingExpeditionDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpeditionDateTextInput == null) {
        break missingId;
      }

      id = R.id.driving_license_enable;
      LinearLayout drivingLicenseEnable = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseEnable == null) {
        break missingId;
      }

      id = R.id.driving_validity_date_text;
      TextInputEditText drivingValidityDateText = ViewBindings.findChildViewById(rootView, id);
      if (drivingValidityDateText == null) {
        break missingId;
      }

      id = R.id.driving_validity_date_text_input;
      TextInputLayout drivingValidityDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (drivingValidityDateTextInput == null) {
        break missingId;
      }

      id = R.id.expedition_driving_date_linear;
      LinearLayout expeditionDrivingDateLinear = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDrivingDateLinear == null) {
        break missingId;
      }

      id = R.id.expedition_driving_license;
      MaterialTextView expeditionDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDrivingLicense == null) {
        break missingId;
      }

      id = R.id.frontal_driving_license;
      MaterialTextView frontalDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (frontalDrivingLicense == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no null check applies; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout itemLicense = (LinearLayout) rootView;

      // The license A and license B entries each need both a checkbox and a help button, and a
      // missing one stops binding just like any other field.
      id = R.id.license_a_checkbox;
      MaterialCheckBox licenseACheckbox = ViewBindings.findChildViewById(rootView, id);
      if (licenseACheckbox == null) {
        break missingId;
      }

      id = R.id.license_a_help_button;
      ImageButton licenseAHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseAHelpButton == null) {
        break missingId;
      }

      id = R.id.license_b_checkbox;
      MaterialCheckBox licenseBCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (licenseBCheckbox == null) {
        break missingId;
      }

      id = R.id.license_b_help_button;
      ImageButton licenseBHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseBHelpButton == null) {
        break missingId;
      }

      id = R.id.linear_layout_licenseA;
      LinearLayout linearLayoutLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLicenseA == null) {
        break missingId;
      }

      id = R.id.major_range_license_a;
      TextInputLayout majorRangeLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (majorRangeLicenseA == null) {
        break missingId;
      }

      id = R.id.no_license_detected_error;
      TextView noLicenseDetectedError = ViewBindings.findChildViewById(rootView, id);
      if (noLicenseDetectedError == null) {
        break missingId;
      }

      id = R.id.type_license_a;
      AppCompatAutoCompleteTextView typeLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (typeLicenseA == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; together with itemLicense they supply the 24
      // public fields, and the root is cast again for rootView.
      return new UploadLicenseFragmentBinding((LinearLayout) rootView, backDrivingLicense,
          binding_cardBackLicense, binding_cardFrontLicense, documentLicense,
          documentLicenseTextInput, drivingExpeditionADateText, drivingExpeditionADateTextInput,
          drivingExpeditionDateText, drivingExpeditionDateTextInput, drivingLicenseEnable,
          drivingValidityDateText, drivingValidityDateTextInput, expeditionDrivingDateLinear,
          expeditionDrivingLicense, frontalDrivingLicense, itemLicense, licenseACheckbox,
          licenseAHelpButton, licenseBCheckbox, licenseBHelpButton, linearLayoutLicenseA,
          majorRangeLicenseA, noLicenseDetectedError, typeLicenseA);
    }
    // Example: if type_license_a is the only view absent, the first 22 lookups pass, id ends equal
    // to R.id.type_license_a, and the thrown message is "Missing required view with ID: " followed
    // by that ID's full resource name. When several views are absent, only the earliest one in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

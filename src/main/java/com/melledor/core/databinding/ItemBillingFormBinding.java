/*
 * Gives the billing form layout typed references to its views: name, surname, two address lines,
 * city, locality, postal code, country and CIF fields, plus the residence-data checkbox and the
 * person/company radio controls. Callers do not look up ids themselves. Both inflate overloads
 * lead to bind, which resolves every child by id once and passes the results to the private
 * constructor. The final fields never change after that. If a child is missing, binding stops with
 * an exception naming its resource id, so a layout edit that drops or renames an id fails at bind
 * time instead of later.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field stays
 * non-null for the life of the binding.
 */
public final class ItemBillingFormBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind also stores this same object as billingForm instead of
   * finding it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputEditText field is paired with the TextInputLayout field that follows it. Text is
   * read from the edit text, while hints and errors are shown through the layout.
   */
  @NonNull
  public final TextInputEditText billingAddress;

  @NonNull
  public final TextInputLayout billingAddressTextInput;

  /**
   * Looked up by id like the text fields; nothing in this class reads or reacts to its checked
   * state.
   */
  @NonNull
  public final MaterialCheckBox billingCheckboxResidenceData;

  @NonNull
  public final TextInputEditText billingCif;

  @NonNull
  public final TextInputLayout billingCifTextInput;

  @NonNull
  public final TextInputEditText billingCity;

  @NonNull
  public final TextInputLayout billingCityTextInput;

  @NonNull
  public final TextInputEditText billingCountry;

  @NonNull
  public final TextInputLayout billingCountryTextInput;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget the layout uses for this id.
   */
  @NonNull
  public final View billingDividerBottom;

  /**
   * The same object as rootView, not a separate child; see the cast in bind.
   */
  @NonNull
  public final LinearLayout billingForm;

  /**
   * Found by id below the root, unlike billingForm.
   */
  @NonNull
  public final LinearLayout billingFormData;

  @NonNull
  public final TextInputEditText billingLocality;

  @NonNull
  public final TextInputLayout billingLocalityTextInput;

  @NonNull
  public final TextInputEditText billingName;

  @NonNull
  public final TextInputLayout billingNameTextInput;

  @NonNull
  public final TextInputEditText billingPostalCode;

  @NonNull
  public final TextInputLayout billingPostalCodeTextInput;

  @NonNull
  public final TextInputEditText billingSecondAddress;

  @NonNull
  public final TextInputLayout billingSecondAddressTextInput;

  @NonNull
  public final TextInputEditText billingSurname;

  @NonNull
  public final TextInputLayout billingSurnameTextInput;

  @NonNull
  public final MaterialTextView billingTitle;

  /**
   * The two radio buttons are looked up from the root by their own ids, independently of
   * personTypeRadioGroup, so both buttons and the group are direct references.
   */
  @NonNull
  public final RadioButton companyRadioButton;

  @NonNull
  public final RadioButton personRadioButton;

  @NonNull
  public final RadioGroup personTypeRadioGroup;

  /**
   * Only assigns and does no checks. The non-null guarantee comes entirely from bind, which is its
   * only caller here.
   */
  private ItemBillingFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText billingAddress,
      @NonNull TextInputLayout billingAddressTextInput,
      @NonNull MaterialCheckBox billingCheckboxResidenceData, @NonNull TextInputEditText billingCif,
      @NonNull TextInputLayout billingCifTextInput, @NonNull TextInputEditText billingCity,
      @NonNull TextInputLayout billingCityTextInput, @NonNull TextInputEditText billingCountry,
      @NonNull TextInputLayout billingCountryTextInput, @NonNull View billingDividerBottom,
      @NonNull LinearLayout billingForm, @NonNull LinearLayout billingFormData,
      @NonNull TextInputEditText billingLocality,
      @NonNull TextInputLayout billingLocalityTextInput, @NonNull TextInputEditText billingName,
      @NonNull TextInputLayout billingNameTextInput, @NonNull TextInputEditText billingPostalCode,
      @NonNull TextInputLayout billingPostalCodeTextInput,
      @NonNull TextInputEditText billingSecondAddress,
      @NonNull TextInputLayout billingSecondAddressTextInput,
      @NonNull TextInputEditText billingSurname,
      @NonNull TextInputLayout billingSurnameTextInput, @NonNull MaterialTextView billingTitle,
      @NonNull RadioButton companyRadioButton, @NonNull RadioButton personRadioButton,
      @NonNull RadioGroup personTypeRadioGroup) {
    this.rootView = rootView;
    this.billingAddress = billingAddress;
    this.billingAddressTextInput = billingAddressTextInput;
    this.billingCheckboxResidenceData = billingCheckboxResidenceData;
    this.billingCif = billingCif;
    this.billingCifTextInput = billingCifTextInput;
    this.billingCity = billingCity;
    this.billingCityTextInput = billingCityTextInput;
    this.billingCountry = billingCountry;
    this.billingCountryTextInput = billingCountryTextInput;
    this.billingDividerBottom = billingDividerBottom;
    this.billingForm = billingForm;
    this.billingFormData = billingFormData;
    this.billingLocality = billingLocality;
    this.billingLocalityTextInput = billingLocalityTextInput;
    this.billingName = billingName;
    this.billingNameTextInput = billingNameTextInput;
    this.billingPostalCode = billingPostalCode;
    this.billingPostalCodeTextInput = billingPostalCodeTextInput;
    this.billingSecondAddress = billingSecondAddress;
    this.billingSecondAddressTextInput = billingSecondAddressTextInput;
    this.billingSurname = billingSurname;
    this.billingSurnameTextInput = billingSurnameTextInput;
    this.billingTitle = billingTitle;
    this.companyRadioButton = companyRadioButton;
    this.personRadioButton = personRadioButton;
    this.personTypeRadioGroup = personTypeRadioGroup;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into
   * LayoutParams. A caller adding this view elsewhere has to supply them.
   */
  @NonNull
  public static ItemBillingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // matching LayoutParams and the view is added explicitly below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_billing_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If bind throws, the view stays attached to parent.
    return bind(root);
  }

  /**
   * Makes 25 id lookups in a fixed order and takes the root itself as billingForm. It returns a
   * binding only when every lookup succeeds. Otherwise it throws with the name of the first id
   * that was not found.
   */
  @NonNull
  public static ItemBillingFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return to the error code after the block. On success the
    // resource-name lookup never runs.
    missingId: {
      id = R.id.billing_address;
      TextInputEditText billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.billing_address_text_input;
      TextInputLayout billingAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTextInput == null) {
        break missingId;
      }

      id = R.id.billing_checkbox_residence_data;
      MaterialCheckBox billingCheckboxResidenceData = ViewBindings.findChildViewById(rootView, id);
      if (billingCheckboxResidenceData == null) {
        break missingId;
      }

      // For example, if billing_cif is absent, the three earlier lookups succeed, id becomes
      // R.id.billing_cif, this check breaks out, and the message names billing_cif. Views later in
      // the order are never searched.
      id = R.id.billing_cif;
      TextInputEditText billingCif = ViewBindings.findChildViewById(rootView, id);
      if (billingCif == null) {
        break missingId;
      }

      id = R.id.billing_cif_text_input;
      TextInputLayout billingCifTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingCifTextInput == null) {
        break missingId;
      }

      id = R.id.billing_city;
      TextInputEditText billingCity = ViewBindings.findChildViewById(rootView, id);
      if (billingCity == null) {
        break missingId;
      }

      id = R.id.billing_city_text_input;
      TextInputLayout billingCityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingCityTextInput == null) {
        break missingId;
      }

      id = R.id.billing_country;
      TextInputEditText billingCountry = ViewBindings.findChildViewById(rootView, id);
      if (billingCountry == null) {
        break missingId;
      }

      id = R.id.billing_country_text_input;
      TextInputLayout billingCountryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingCountryTextInput == null) {
        break missingId;
      }

      id = R.id.billing_divider_bottom;
      View billingDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (billingDividerBottom == null) {
        break missingId;
      }

      // A direct cast with no null check. A root of another type throws ClassCastException here
      // instead of the missing-view exception.
      LinearLayout billingForm = (LinearLayout) rootView;

      id = R.id.billing_form_data;
      LinearLayout billingFormData = ViewBindings.findChildViewById(rootView, id);
      if (billingFormData == null) {
        break missingId;
      }

      id = R.id.billing_locality;
      TextInputEditText billingLocality = ViewBindings.findChildViewById(rootView, id);
      if (billingLocality == null) {
        break missingId;
      }

      id = R.id.billing_locality_text_input;
      TextInputLayout billingLocalityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingLocalityTextInput == null) {
        break missingId;
      }

      id = R.id.billing_name;
      TextInputEditText billingName = ViewBindings.findChildViewById(rootView, id);
      if (billingName == null) {
        break missingId;
      }

      id = R.id.billing_name_text_input;
      TextInputLayout billingNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingNameTextInput == null) {
        break missingId;
      }

      id = R.id.billing_postal_code;
      TextInputEditText billingPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (billingPostalCode == null) {
        break missingId;
      }

      id = R.id.billing_postal_code_text_input;
      TextInputLayout billingPostalCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingPostalCodeTextInput == null) {
        break missingId;
      }

      id = R.id.billing_second_address;
      TextInputEditText billingSecondAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingSecondAddress == null) {
        break missingId;
      }

      id = R.id.billing_second_address_text_input;
      TextInputLayout billingSecondAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingSecondAddressTextInput == null) {
        break missingId;
      }

      id = R.id.billing_surname;
      TextInputEditText billingSurname = ViewBindings.findChildViewById(rootView, id);
      if (billingSurname == null) {
        break missingId;
      }

      id = R.id.billing_surname_text_input;
      TextInputLayout billingSurnameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (billingSurnameTextInput == null) {
        break missingId;
      }

      id = R.id.billing_title;
      MaterialTextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.company_radio_button;
      RadioButton companyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (companyRadioButton == null) {
        break missingId;
      }

      id = R.id.person_radio_button;
      RadioButton personRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (personRadioButton == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all 25 ids resolved.
      id = R.id.person_type_radio_group;
      RadioGroup personTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (personTypeRadioGroup == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and billingForm hold the same
      // object.
      return new ItemBillingFormBinding((LinearLayout) rootView, billingAddress,
          billingAddressTextInput, billingCheckboxResidenceData, billingCif, billingCifTextInput,
          billingCity, billingCityTextInput, billingCountry, billingCountryTextInput,
          billingDividerBottom, billingForm, billingFormData, billingLocality, billingLocalityTextInput,
          billingName, billingNameTextInput, billingPostalCode, billingPostalCodeTextInput,
          billingSecondAddress, billingSecondAddressTextInput, billingSurname,
          billingSurnameTextInput, billingTitle, companyRadioButton, personRadioButton,
          personTypeRadioGroup);
    }
    // getResourceName yields a name of the form package:id/entry. If id is not a known resource,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the id name. It is unchecked, so callers of inflate and bind
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

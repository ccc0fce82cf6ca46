/*
 * Binds a residence address form, a LinearLayout holding paired input layouts and edit fields for
 * address, second address, locality, city, postal code and country, plus a title and bottom
 * divider. inflate feeds bind, which looks up each view by id in a fixed order and stops at the
 * first miss with a NullPointerException naming it. One field, residenceForm, is not looked up at
 * all but is the root itself, so two fields share one object. Each edit field and its surrounding
 * TextInputLayout are held separately, so callers can read text from one and set hints or errors
 * on the other.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ItemResidenceFormBinding implements ViewBinding {
  /**
   * The layout root; residenceForm below refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText residenceAddress;

  @NonNull
  public final TextInputLayout residenceAddressTextInput;

  @NonNull
  public final TextInputEditText residenceCity;

  @NonNull
  public final TextInputLayout residenceCityTextInput;

  @NonNull
  public final TextInputEditText residenceCountry;

  @NonNull
  public final TextInputLayout residenceCountryTextInput;

  @NonNull
  public final View residenceDividerBottom;

  /**
   * Same view as rootView, because bind assigns the root to it instead of searching for an id.
   */
  @NonNull
  public final LinearLayout residenceForm;

  @NonNull
  public final LinearLayout residenceFormData;

  @NonNull
  public final TextInputEditText residenceLocality;

  @NonNull
  public final TextInputLayout residenceLocalityTextInput;

  @NonNull
  public final TextInputEditText residencePostalCode;

  @NonNull
  public final TextInputLayout residencePostalCodeTextInput;

  @NonNull
  public final TextInputEditText residenceSecondAddress;

  @NonNull
  public final TextInputLayout residenceSecondAddressTextInput;

  @NonNull
  public final MaterialTextView residenceTitle;

  /**
   * Private; only bind calls it, after every required view has been found.
   */
  private ItemResidenceFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText residenceAddress,
      @NonNull TextInputLayout residenceAddressTextInput, @NonNull TextInputEditText residenceCity,
      @NonNull TextInputLayout residenceCityTextInput,
      @NonNull TextInputEditText residenceCountry,
      @NonNull TextInputLayout residenceCountryTextInput,
      @NonNull View residenceDividerBottom, @NonNull LinearLayout residenceForm,
      @NonNull LinearLayout residenceFormData, @NonNull TextInputEditText residenceLocality,
      @NonNull TextInputLayout residenceLocalityTextInput,
      @NonNull TextInputEditText residencePostalCode,
      @NonNull TextInputLayout residencePostalCodeTextInput,
      @NonNull TextInputEditText residenceSecondAddress,
      @NonNull TextInputLayout residenceSecondAddressTextInput,
      @NonNull MaterialTextView residenceTitle) {
    this.rootView = rootView;
    this.residenceAddress = residenceAddress;
    this.residenceAddressTextInput = residenceAddressTextInput;
    this.residenceCity = residenceCity;
    this.residenceCityTextInput = residenceCityTextInput;
    this.residenceCountry = residenceCountry;
    this.residenceCountryTextInput = residenceCountryTextInput;
    this.residenceDividerBottom = residenceDividerBottom;
    this.residenceForm = residenceForm;
    this.residenceFormData = residenceFormData;
    this.residenceLocality = residenceLocality;
    this.residenceLocalityTextInput = residenceLocalityTextInput;
    this.residencePostalCode = residencePostalCode;
    this.residencePostalCodeTextInput = residencePostalCodeTextInput;
    this.residenceSecondAddress = residenceSecondAddress;
    this.residenceSecondAddressTextInput = residenceSecondAddressTextInput;
    this.residenceTitle = residenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidenceFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidenceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params while inflate still
    // returns the form's own root.
    View root = inflater.inflate(R.layout.item_residence_form, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidenceFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup so that a break carries the first missing id to the error
    // message below; the views after it are never searched.
    missingId: {
      id = R.id.residence_address;
      // findChildViewById only searches below rootView and returns null when the id is absent.
      TextInputEditText residenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (residenceAddress == null) {
        break missingId;
      }

      id = R.id.residence_address_text_input;
      TextInputLayout residenceAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residenceAddressTextInput == null) {
        break missingId;
      }

      id = R.id.residence_city;
      TextInputEditText residenceCity = ViewBindings.findChildViewById(rootView, id);
      if (residenceCity == null) {
        break missingId;
      }

      id = R.id.residence_city_text_input;
      TextInputLayout residenceCityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residenceCityTextInput == null) {
        break missingId;
      }

      id = R.id.residence_country;
      TextInputEditText residenceCountry = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountry == null) {
        break missingId;
      }

      id = R.id.residence_country_text_input;
      TextInputLayout residenceCountryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountryTextInput == null) {
        break missingId;
      }

      id = R.id.residence_divider_bottom;
      View residenceDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (residenceDividerBottom == null) {
        break missingId;
      }

      // The root is taken as residenceForm without a lookup and cannot be missing, but a root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout residenceForm = (LinearLayout) rootView;

      // The lookups resume after the root assignment; id still holds residence_divider_bottom
      // until this line replaces it.
      id = R.id.residence_form_data;
      LinearLayout residenceFormData = ViewBindings.findChildViewById(rootView, id);
      if (residenceFormData == null) {
        break missingId;
      }

      id = R.id.residence_locality;
      TextInputEditText residenceLocality = ViewBindings.findChildViewById(rootView, id);
      if (residenceLocality == null) {
        break missingId;
      }

      id = R.id.residence_locality_text_input;
      TextInputLayout residenceLocalityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residenceLocalityTextInput == null) {
        break missingId;
      }

      id = R.id.residence_postal_code;
      TextInputEditText residencePostalCode = ViewBindings.findChildViewById(rootView, id);
      if (residencePostalCode == null) {
        break missingId;
      }

      id = R.id.residence_postal_code_text_input;
      TextInputLayout residencePostalCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residencePostalCodeTextInput == null) {
        break missingId;
      }

      id = R.id.residence_second_address;
      TextInputEditText residenceSecondAddress = ViewBindings.findChildViewById(rootView, id);
      if (residenceSecondAddress == null) {
        break missingId;
      }

      id = R.id.residence_second_address_text_input;
      TextInputLayout residenceSecondAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (residenceSecondAddressTextInput == null) {
        break missingId;
      }

      id = R.id.residence_title;
      MaterialTextView residenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (residenceTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as residenceForm, so both fields point
      // to the same view.
      return new ItemResidenceFormBinding((LinearLayout) rootView, residenceAddress,
          residenceAddressTextInput, residenceCity, residenceCityTextInput, residenceCountry,
          residenceCountryTextInput, residenceDividerBottom, residenceForm, residenceFormData,
          residenceLocality, residenceLocalityTextInput, residencePostalCode,
          residencePostalCodeTextInput, residenceSecondAddress, residenceSecondAddressTextInput,
          residenceTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the register_step4_fragment layout to typed, final fields so callers can
 * reach them without calling findViewById by hand. An instance comes from one of the two inflate
 * overloads, which inflate the layout and then call bind, or from bind called directly on a root
 * that is already inflated. bind looks up each required child ID in a fixed order, casts the root
 * to ScrollView and hands every reference to the private constructor. The first ID that cannot be
 * found stops the process with a NullPointerException that names that resource, so a binding
 * either holds every view or is never created.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 * Besides the private root it exposes 57 public view fields, each filled once in the constructor.
 * None is ever reassigned, so a reference read from a field stays valid for as long as this view
 * hierarchy lives.
 */
public final class RegisterStep4FragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is the same
   * View object passed to bind, cast to ScrollView there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are declared in alphabetical order of their names, and bind looks the views up in that
   * same order. When a view is added to or removed from the layout, the field, the constructor
   * parameter, the assignment and the lookup in bind all have to change together.
   */
  @NonNull
  public final ShapeableImageView backDniImage;

  @NonNull
  public final TextView backDocumentation;

  @NonNull
  public final TextView backDrivingLicense;

  @NonNull
  public final ShapeableImageView backDrivingLicenseImage;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Plain TextView fields such as this one are declared with the base type even where the layout
   * may hold a subclass, so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView dateDocumentation;

  @NonNull
  public final TextView dateValidityDrivingLicense;

  /**
   * These three dni fields are AppCompatAutoCompleteTextView, not Spinner, despite their names.
   * Code reading them has to use the text-view API, such as getText and setAdapter, rather than
   * spinner selection methods.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dayDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView dayExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView dayExpeditionLicenseA;

  @NonNull
  public final AppCompatAutoCompleteTextView dayExpirationDrivingLicense;

  /**
   * The TextInputLayout fields are container views, separate from the
   * AppCompatAutoCompleteTextView fields. Nothing in this class links a layout to any particular
   * text field, so code that needs the pairing has to rely on the layout resource.
   */
  @NonNull
  public final TextInputLayout dayLicenseA;

  @NonNull
  public final TextInputLayout dayTextInput;

  /**
   * The fields whose names end in Error, here and at expeditionALicenseError,
   * expeditionDrivingLicenseError and expirationDrivingLicenseError, are ordinary TextViews.
   * Showing or hiding them, or setting their text, is left entirely to the code that uses the
   * binding.
   */
  @NonNull
  public final TextView dniDateError;

  @NonNull
  public final ImageButton dniHelpButton;

  @NonNull
  public final MaterialTextView drivingLicense;

  /**
   * drivingLicenseEnable, drivingLicenseEnableHeader and linearLayoutLicenseA are LinearLayout
   * containers. Changing their visibility also affects every child view inside them, while the
   * child fields here still point to those same views.
   */
  @NonNull
  public final LinearLayout drivingLicenseEnable;

  @NonNull
  public final LinearLayout drivingLicenseEnableHeader;

  @NonNull
  public final ImageButton drivingLicenseHelpButton;

  @NonNull
  public final TextView expeditionALicenseError;

  @NonNull
  public final TextInputLayout expeditionDay;

  @NonNull
  public final TextView expeditionDrivingLicense;

  @NonNull
  public final TextView expeditionDrivingLicenseError;

  @NonNull
  public final TextInputLayout expeditionMonth;

  @NonNull
  public final TextInputLayout expeditionYear;

  @NonNull
  public final TextInputLayout expirationDay;

  @NonNull
  public final TextView expirationDrivingLicenseError;

  @NonNull
  public final TextInputLayout expirationMonth;

  @NonNull
  public final TextInputLayout expirationYear;

  @NonNull
  public final ShapeableImageView frontDniImage;

  @NonNull
  public final ShapeableImageView frontDrivingLicenseImage;

  @NonNull
  public final TextView frontalDocumentation;

  @NonNull
  public final TextView frontalDrivingLicense;

  /**
   * Only check box in the binding. Its checked state is not wired to any other view here; any
   * dependency between it and the license A fields has to be set up by the caller.
   */
  @NonNull
  public final MaterialCheckBox licenseACheckbox;

  @NonNull
  public final ImageButton licenseAHelpButton;

  @NonNull
  public final LinearLayout linearLayoutLicenseA;

  /**
   * majorRangeLicenseA is a TextInputLayout like the day, month and year license A layouts. It has
   * no matching AppCompatAutoCompleteTextView field of the same name, apart from typeLicenseA.
   */
  @NonNull
  public final TextInputLayout majorRangeLicenseA;

  @NonNull
  public final AppCompatAutoCompleteTextView monthDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView monthExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView monthExpeditionLicenseA;

  @NonNull
  public final AppCompatAutoCompleteTextView monthExpirationDrivingLicense;

  @NonNull
  public final TextInputLayout monthLicenseA;

  @NonNull
  public final TextInputLayout monthTextInput;

  @NonNull
  public final ImageButton selfieDniHelpButton;

  @NonNull
  public final ShapeableImageView selfieDniImage;

  @NonNull
  public final ImageButton selfieHelpButton;

  @NonNull
  public final ShapeableImageView selfieImage;

  @NonNull
  public final MaterialTextView typeIdentificationTitle;

  /**
   * Unlike the day, month and year license A fields, this text field has no date part in its name.
   * It is still typed as AppCompatAutoCompleteTextView.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView typeLicenseA;

  @NonNull
  public final MaterialTextView uploadSelfie;

  @NonNull
  public final MaterialTextView uploadSelfieDni;

  @NonNull
  public final AppCompatAutoCompleteTextView yearDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView yearExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView yearExpeditionLicenseA;

  @NonNull
  public final AppCompatAutoCompleteTextView yearExpirationDrivingLicense;

  @NonNull
  public final TextInputLayout yearLicenseA;

  @NonNull
  public final TextInputLayout yearTextInput;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * TextView, TextInputLayout and AppCompatAutoCompleteTextView, so passing two of them in swapped
   * order still compiles and silently binds the wrong views. The argument order in bind must match
   * this parameter list exactly.
   */
  private RegisterStep4FragmentBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView backDniImage, @NonNull TextView backDocumentation,
      @NonNull TextView backDrivingLicense, @NonNull ShapeableImageView backDrivingLicenseImage,
      @NonNull MaterialButton continueButton, @NonNull TextView dateDocumentation,
      @NonNull TextView dateValidityDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView dayDniSpinner,
      @NonNull AppCompatAutoCompleteTextView dayExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView dayExpeditionLicenseA,
      @NonNull AppCompatAutoCompleteTextView dayExpirationDrivingLicense,
      @NonNull TextInputLayout dayLicenseA, @NonNull TextInputLayout dayTextInput,
      @NonNull TextView dniDateError, @NonNull ImageButton dniHelpButton,
      @NonNull MaterialTextView drivingLicense, @NonNull LinearLayout drivingLicenseEnable,
      @NonNull LinearLayout drivingLicenseEnableHeader,
      @NonNull ImageButton drivingLicenseHelpButton, @NonNull TextView expeditionALicenseError,
      @NonNull TextInputLayout expeditionDay, @NonNull TextView expeditionDrivingLicense,
      @NonNull TextView expeditionDrivingLicenseError, @NonNull TextInputLayout expeditionMonth,
      @NonNull TextInputLayout expeditionYear, @NonNull TextInputLayout expirationDay,
      @NonNull TextView expirationDrivingLicenseError, @NonNull TextInputLayout expirationMonth,
      @NonNull TextInputLayout expirationYear, @NonNull ShapeableImageView frontDniImage,
      @NonNull ShapeableImageView frontDrivingLicenseImage,
      @NonNull TextView frontalDocumentation, @NonNull TextView frontalDrivingLicense,
      @NonNull MaterialCheckBox licenseACheckbox, @NonNull ImageButton licenseAHelpButton,
      @NonNull LinearLayout linearLayoutLicenseA, @NonNull TextInputLayout majorRangeLicenseA,
      @NonNull AppCompatAutoCompleteTextView monthDniSpinner,
      @NonNull AppCompatAutoCompleteTextView monthExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView monthExpeditionLicenseA,
      @NonNull AppCompatAutoCompleteTextView monthExpirationDrivingLicense,
      @NonNull TextInputLayout monthLicenseA, @NonNull TextInputLayout monthTextInput,
      @NonNull ImageButton selfieDniHelpButton, @NonNull ShapeableImageView selfieDniImage,
      @NonNull ImageButton selfieHelpButton, @NonNull ShapeableImageView selfieImage,
      @NonNull MaterialTextView typeIdentificationTitle,
      @NonNull AppCompatAutoCompleteTextView typeLicenseA, @NonNull MaterialTextView uploadSelfie,
      @NonNull MaterialTextView uploadSelfieDni,
      @NonNull AppCompatAutoCompleteTextView yearDniSpinner,
      @NonNull AppCompatAutoCompleteTextView yearExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView yearExpeditionLicenseA,
      @NonNull AppCompatAutoCompleteTextView yearExpirationDrivingLicense,
      @NonNull TextInputLayout yearLicenseA, @NonNull TextInputLayout yearTextInput) {
    // Plain field assignments. No view is checked, copied or changed here, because bind has
    // already ensured each argument is non-null.
    this.rootView = rootView;
    this.backDniImage = backDniImage;
    this.backDocumentation = backDocumentation;
    this.backDrivingLicense = backDrivingLicense;
    this.backDrivingLicenseImage = backDrivingLicenseImage;
    this.continueButton = continueButton;
    this.dateDocumentation = dateDocumentation;
    this.dateValidityDrivingLicense = dateValidityDrivingLicense;
    this.dayDniSpinner = dayDniSpinner;
    this.dayExpeditionDrivingLicense = dayExpeditionDrivingLicense;
    this.dayExpeditionLicenseA = dayExpeditionLicenseA;
    this.dayExpirationDrivingLicense = dayExpirationDrivingLicense;
    this.dayLicenseA = dayLicenseA;
    this.dayTextInput = dayTextInput;
    this.dniDateError = dniDateError;
    this.dniHelpButton = dniHelpButton;
    this.drivingLicense = drivingLicense;
    this.drivingLicenseEnable = drivingLicenseEnable;
    this.drivingLicenseEnableHeader = drivingLicenseEnableHeader;
    this.drivingLicenseHelpButton = drivingLicenseHelpButton;
    this.expeditionALicenseError = expeditionALicenseError;
    this.expeditionDay = expeditionDay;
    this.expeditionDrivingLicense = expeditionDrivingLicense;
    this.expeditionDrivingLicenseError = expeditionDrivingLicenseError;
    this.expeditionMonth = expeditionMonth;
    this.expeditionYear = expeditionYear;
    this.expirationDay = expirationDay;
    this.expirationDrivingLicenseError = expirationDrivingLicenseError;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
    this.frontDniImage = frontDniImage;
    this.frontDrivingLicenseImage = frontDrivingLicenseImage;
    this.frontalDocumentation = frontalDocumentation;
    this.frontalDrivingLicense = frontalDrivingLicense;
    this.licenseACheckbox = licenseACheckbox;
    this.licenseAHelpButton = licenseAHelpButton;
    this.linearLayoutLicenseA = linearLayoutLicenseA;
    this.majorRangeLicenseA = majorRangeLicenseA;
    this.monthDniSpinner = monthDniSpinner;
    this.monthExpeditionDrivingLicense = monthExpeditionDrivingLicense;
    this.monthExpeditionLicenseA = monthExpeditionLicenseA;
    this.monthExpirationDrivingLicense = monthExpirationDrivingLicense;
    this.monthLicenseA = monthLicenseA;
    this.monthTextInput = monthTextInput;
    this.selfieDniHelpButton = selfieDniHelpButton;
    this.selfieDniImage = selfieDniImage;
    this.selfieHelpButton = selfieHelpButton;
    this.selfieImage = selfieImage;
    this.typeIdentificationTitle = typeIdentificationTitle;
    this.typeLicenseA = typeLicenseA;
    this.uploadSelfie = uploadSelfie;
    this.uploadSelfieDni = uploadSelfieDni;
    this.yearDniSpinner = yearDniSpinner;
    this.yearExpeditionDrivingLicense = yearExpeditionDrivingLicense;
    this.yearExpeditionLicenseA = yearExpeditionLicenseA;
    this.yearExpirationDrivingLicense = yearExpirationDrivingLicense;
    this.yearLicenseA = yearLicenseA;
    this.yearTextInput = yearTextInput;
  }

  /**
   * Returns the ScrollView given to bind. This is the view a caller attaches to, or returns as,
   * its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. Without a parent, the inflater cannot
   * build layout params for the root from a container, so any layout_* attributes on the root
   * element are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static RegisterStep4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When it is false, parent may be null, and if it is given, it is used only so the inflater
   * can create the root's layout params.
   */
  @NonNull
  public static RegisterStep4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. With
    // attachToRoot set to true, LayoutInflater.inflate returns the parent instead of the inflated
    // root, and bind would then receive the parent and fail the ScrollView cast. Passing parent
    // still lets the inflater generate matching layout params.
    View root = inflater.inflate(R.layout.register_step4_fragment, parent, false);
    // Attaching is done here by hand after inflation, so the returned root is always the layout's
    // own root view while it is still added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent before bind runs. If bind throws because an ID is
    // missing, the partly unusable view stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any View, whether freshly inflated or taken from an existing hierarchy. rootView must
   * be a ScrollView that contains every required ID among its descendants. A root of another type
   * passes all lookups but fails with a ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static RegisterStep4FragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. Because it is assigned before each lookup, it still
    // holds the failing ID after a break, and the code after the block uses it to build the
    // message.
    int id;
    // A labeled block used as a forward jump. Any missing view breaks out to the throw after the
    // block, and only a complete set of views reaches the return inside it. Lookups stop at the
    // first missing ID, so only that one is reported, even if several are absent.
    missingId: {
      // Order of lookups matches the constructor's parameter order. For example, if both
      // back_dni_image and continue_button are missing, the exception names back_dni_image,
      // because it is checked first.
      id = R.id.back_dni_image;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // never matches rootView itself, and it returns null when rootView is not a ViewGroup. The
      // result is generic, so a view found under this ID but of a different class fails with a
      // ClassCastException at this assignment, not a NullPointerException.
      ShapeableImageView backDniImage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID, for example because the layout variant
      // in use for the current configuration leaves it out.
      if (backDniImage == null) {
        break missingId;
      }

      id = R.id.back_documentation;
      TextView backDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (backDocumentation == null) {
        break missingId;
      }

      id = R.id.back_driving_license;
      TextView backDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (backDrivingLicense == null) {
        break missingId;
      }

      id = R.id.back_driving_license_image;
      ShapeableImageView backDrivingLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (backDrivingLicenseImage == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.date_documentation;
      TextView dateDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (dateDocumentation == null) {
        break missingId;
      }

      id = R.id.date_validity_driving_license;
      TextView dateValidityDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (dateValidityDrivingLicense == null) {
        break missingId;
      }

      // The dni date fields are looked up here as text views; their types must match what the
      // layout declares under day_dni_spinner, month_dni_spinner and year_dni_spinner, or the
      // assignment throws a ClassCastException.
      id = R.id.day_dni_spinner;
      AppCompatAutoCompleteTextView dayDniSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayDniSpinner == null) {
        break missingId;
      }

      id = R.id.day_expedition_driving_license;
      AppCompatAutoCompleteTextView dayExpeditionDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (dayExpeditionDrivingLicense == null) {
        break missingId;
      }

      id = R.id.day_expedition_license_a;
      AppCompatAutoCompleteTextView dayExpeditionLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (dayExpeditionLicenseA == null) {
        break missingId;
      }

      id = R.id.day_expiration_driving_license;
      AppCompatAutoCompleteTextView dayExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (dayExpirationDrivingLicense == null) {
        break missingId;
      }

      id = R.id.day_license_a;
      TextInputLayout dayLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (dayLicenseA == null) {
        break missingId;
      }

      id = R.id.day_text_input;
      TextInputLayout dayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInput == null) {
        break missingId;
      }

      id = R.id.dni_date_error;
      TextView dniDateError = ViewBindings.findChildViewById(rootView, id);
      if (dniDateError == null) {
        break missingId;
      }

      id = R.id.dni_help_button;
      ImageButton dniHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (dniHelpButton == null) {
        break missingId;
      }

      id = R.id.driving_license;
      MaterialTextView drivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicense == null) {
        break missingId;
      }

      id = R.id.driving_license_enable;
      LinearLayout drivingLicenseEnable = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseEnable == null) {
        break missingId;
      }

      id = R.id.driving_license_enable_header;
      LinearLayout drivingLicenseEnableHeader = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseEnableHeader == null) {
        break missingId;
      }

      id = R.id.driving_license_help_button;
      ImageButton drivingLicenseHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseHelpButton == null) {
        break missingId;
      }

      id = R.id.expedition_a_license_error;
      TextView expeditionALicenseError = ViewBindings.findChildViewById(rootView, id);
      if (expeditionALicenseError == null) {
        break missingId;
      }

      id = R.id.expedition_day;
      TextInputLayout expeditionDay = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDay == null) {
        break missingId;
      }

      id = R.id.expedition_driving_license;
      TextView expeditionDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDrivingLicense == null) {
        break missingId;
      }

      id = R.id.expedition_driving_license_error;
      TextView expeditionDrivingLicenseError = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDrivingLicenseError == null) {
        break missingId;
      }

      id = R.id.expedition_month;
      TextInputLayout expeditionMonth = ViewBindings.findChildViewById(rootView, id);
      if (expeditionMonth == null) {
        break missingId;
      }

      id = R.id.expedition_year;
      TextInputLayout expeditionYear = ViewBindings.findChildViewById(rootView, id);
      if (expeditionYear == null) {
        break missingId;
      }

      id = R.id.expiration_day;
      TextInputLayout expirationDay = ViewBindings.findChildViewById(rootView, id);
      if (expirationDay == null) {
        break missingId;
      }

      id = R.id.expiration_driving_license_error;
      TextView expirationDrivingLicenseError = ViewBindings.findChildViewById(rootView, id);
      if (expirationDrivingLicenseError == null) {
        break missingId;
      }

      id = R.id.expiration_month;
      TextInputLayout expirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (expirationMonth == null) {
        break missingId;
      }

      id = R.id.expiration_year;
      TextInputLayout expirationYear = ViewBindings.findChildViewById(rootView, id);
      if (expirationYear == null) {
        break missingId;
      }

      id = R.id.front_dni_image;
      ShapeableImageView frontDniImage = ViewBindings.findChildViewById(rootView, id);
      if (frontDniImage == null) {
        break missingId;
      }

      id = R.id.front_driving_license_image;
      ShapeableImageView frontDrivingLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (frontDrivingLicenseImage == null) {
        break missingId;
      }

      id = R.id.frontal_documentation;
      TextView frontalDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (frontalDocumentation == null) {
        break missingId;
      }

      id = R.id.frontal_driving_license;
      TextView frontalDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (frontalDrivingLicense == null) {
        break missingId;
      }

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

      // This ID mixes letter case as it stands, unlike the other IDs. A rename in the layout
      // changes the constant that R.id exposes, so this line has to change with it.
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

      id = R.id.month_dni_spinner;
      AppCompatAutoCompleteTextView monthDniSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthDniSpinner == null) {
        break missingId;
      }

      id = R.id.month_expedition_driving_license;
      AppCompatAutoCompleteTextView monthExpeditionDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (monthExpeditionDrivingLicense == null) {
        break missingId;
      }

      id = R.id.month_expedition_license_a;
      AppCompatAutoCompleteTextView monthExpeditionLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (monthExpeditionLicenseA == null) {
        break missingId;
      }

      id = R.id.month_expiration_driving_license;
      AppCompatAutoCompleteTextView monthExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (monthExpirationDrivingLicense == null) {
        break missingId;
      }

      id = R.id.month_license_a;
      TextInputLayout monthLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (monthLicenseA == null) {
        break missingId;
      }

      id = R.id.month_text_input;
      TextInputLayout monthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (monthTextInput == null) {
        break missingId;
      }

      id = R.id.selfie_dni_help_button;
      ImageButton selfieDniHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieDniHelpButton == null) {
        break missingId;
      }

      id = R.id.selfie_dni_image;
      ShapeableImageView selfieDniImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieDniImage == null) {
        break missingId;
      }

      id = R.id.selfie_help_button;
      ImageButton selfieHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieHelpButton == null) {
        break missingId;
      }

      id = R.id.selfie_image;
      ShapeableImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = R.id.type_identification_title;
      MaterialTextView typeIdentificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.type_license_a;
      AppCompatAutoCompleteTextView typeLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (typeLicenseA == null) {
        break missingId;
      }

      id = R.id.upload_selfie;
      MaterialTextView uploadSelfie = ViewBindings.findChildViewById(rootView, id);
      if (uploadSelfie == null) {
        break missingId;
      }

      id = R.id.upload_selfie_dni;
      MaterialTextView uploadSelfieDni = ViewBindings.findChildViewById(rootView, id);
      if (uploadSelfieDni == null) {
        break missingId;
      }

      id = R.id.year_dni_spinner;
      AppCompatAutoCompleteTextView yearDniSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearDniSpinner == null) {
        break missingId;
      }

      id = R.id.year_expedition_driving_license;
      AppCompatAutoCompleteTextView yearExpeditionDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (yearExpeditionDrivingLicense == null) {
        break missingId;
      }

      id = R.id.year_expedition_license_a;
      AppCompatAutoCompleteTextView yearExpeditionLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (yearExpeditionLicenseA == null) {
        break missingId;
      }

      id = R.id.year_expiration_driving_license;
      AppCompatAutoCompleteTextView yearExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (yearExpirationDrivingLicense == null) {
        break missingId;
      }

      id = R.id.year_license_a;
      TextInputLayout yearLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (yearLicenseA == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 57 child views were found, so
      // every constructor argument is non-null.
      id = R.id.year_text_input;
      TextInputLayout yearTextInput = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInput == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child lookup has succeeded. A root of the
      // wrong type therefore still goes through all the lookups first and then fails with a
      // ClassCastException instead of the missing-ID message.
      return new RegisterStep4FragmentBinding((ScrollView) rootView, backDniImage, backDocumentation,
          backDrivingLicense, backDrivingLicenseImage, continueButton, dateDocumentation,
          dateValidityDrivingLicense, dayDniSpinner, dayExpeditionDrivingLicense,
          dayExpeditionLicenseA, dayExpirationDrivingLicense, dayLicenseA, dayTextInput,
          dniDateError, dniHelpButton, drivingLicense, drivingLicenseEnable,
          drivingLicenseEnableHeader, drivingLicenseHelpButton, expeditionALicenseError,
          expeditionDay, expeditionDrivingLicense, expeditionDrivingLicenseError, expeditionMonth,
          expeditionYear, expirationDay, expirationDrivingLicenseError, expirationMonth,
          expirationYear, frontDniImage, frontDrivingLicenseImage, frontalDocumentation,
          frontalDrivingLicense, licenseACheckbox, licenseAHelpButton, linearLayoutLicenseA,
          majorRangeLicenseA, monthDniSpinner, monthExpeditionDrivingLicense,
          monthExpeditionLicenseA, monthExpirationDrivingLicense, monthLicenseA, monthTextInput,
          selfieDniHelpButton, selfieDniImage, selfieHelpButton, selfieImage,
          typeIdentificationTitle, typeLicenseA, uploadSelfie, uploadSelfieDni, yearDniSpinner,
          yearExpeditionDrivingLicense, yearExpeditionLicenseA, yearExpirationDrivingLicense,
          yearLicenseA, yearTextInput);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, for example a name ending in id/back_dni_image, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, not a checked exception, so callers of
    // bind and inflate are not forced to handle it. A layout that lacks any required ID fails at
    // creation time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

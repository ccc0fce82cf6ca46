/*
 * Holds typed references to the views of the profile_document_fragment layout, so calling code
 * reads fields instead of repeating id lookups. Instances come only from the static methods:
 * inflate builds the tree from R.layout.profile_document_fragment and passes its root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves each id in a fixed order, stops at
 * the first one it cannot find and throws a NullPointerException naming that resource, so an
 * instance exists only when every lookup succeeded. The fields are set once in the private
 * constructor and never reassigned, so they stay tied to the tree whose root getRoot returns.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, whose getRoot lets shared code hold any binding and still reach its top
 * view; the class is final and the constructor private, so bind is the one place where instances
 * are checked and created.
 */
public final class ProfileDocumentFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree, private and exposed only through getRoot; its FrameLayout type comes
   * from the cast in bind, which throws ClassCastException if the layout's root element is any
   * other class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and NonNull, a promise kept because bind leaves its labelled
   * block on any null lookup and reaches the constructor only with every argument found.
   */
  @NonNull
  public final ShapeableImageView backDniImage;

  @NonNull
  public final ShapeableImageView backDrivingLicenseImage;

  /**
   * dayDniSpinner, monthDniSpinner and yearDniSpinner form a day, month and year triple of
   * AppCompatAutoCompleteTextView fields; the expedition and expiration driving-license fields
   * follow the same three-part pattern.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dayDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView dayExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView dayExpirationDrivingLicense;

  /**
   * dni, dniInfo and dniNotification are all LinearLayout fields, so a mistaken swap between them
   * compiles and only shows up as the wrong view changing on screen.
   */
  @NonNull
  public final LinearLayout dni;

  @NonNull
  public final LinearLayout dniInfo;

  /**
   * dniNotification, dniNotificationIcon and dniNotificationText are looked up one by one; bind
   * checks only that each id exists under rootView, not that the icon and text sit inside the
   * notification layout.
   */
  @NonNull
  public final LinearLayout dniNotification;

  @NonNull
  public final ImageView dniNotificationIcon;

  @NonNull
  public final TextView dniNotificationText;

  @NonNull
  public final MaterialTextView documentDrivingLicenseTitle;

  /**
   * A TextInputLayout found under its own id, a different object from dayExpeditionDrivingLicense;
   * code that sets a hint or error here and code that reads typed text there hold separate
   * references.
   */
  @NonNull
  public final TextInputLayout documentExpeditionDateDayDriving;

  @NonNull
  public final TextView documentExpeditionDateDrivingLicense;

  @NonNull
  public final TextInputLayout documentExpeditionDateMonthDriving;

  @NonNull
  public final TextInputLayout documentExpeditionDateYearDriving;

  @NonNull
  public final TextView documentFrontalDni;

  @NonNull
  public final TextView documentFrontalDrivingLicense;

  @NonNull
  public final TextView documentNifValidityDate;

  @NonNull
  public final TextView documentReverseDni;

  @NonNull
  public final TextView documentReverseDrivingLicense;

  /**
   * documentSelectorDay, documentSelectorMonth and documentSelectorYear are TextInputLayout fields
   * like the document validity and expedition date fields, and are resolved independently of the
   * dni spinner triple.
   */
  @NonNull
  public final TextInputLayout documentSelectorDay;

  @NonNull
  public final TextInputLayout documentSelectorMonth;

  @NonNull
  public final TextInputLayout documentSelectorYear;

  @NonNull
  public final MaterialTextView documentTitleDni;

  @NonNull
  public final TextView documentTitleSelfie;

  @NonNull
  public final TextView documentTitleSelfieAndDni;

  @NonNull
  public final TextInputLayout documentValidityDateDay;

  @NonNull
  public final TextInputLayout documentValidityDateMonth;

  @NonNull
  public final TextInputLayout documentValidityDateYear;

  /**
   * Field and resource id share the spelling document_validiy_date_driving_license, so the field
   * name and the id in the layout must change together or bind will stop finding the view.
   */
  @NonNull
  public final TextView documentValidiyDateDrivingLicense;

  @NonNull
  public final LinearLayout drivingLicense;

  @NonNull
  public final LinearLayout drivingLicenseInfo;

  @NonNull
  public final LinearLayout drivingLicenseNotification;

  @NonNull
  public final ImageView drivingLicenseNotificationIcon;

  @NonNull
  public final TextView drivingLicenseNotificationText;

  /**
   * The only ConstraintLayout in the binding; every other container here is a LinearLayout, so
   * code expecting LinearLayout params cannot be reused on it unchanged.
   */
  @NonNull
  public final ConstraintLayout drivingLicenseValidity;

  /**
   * expeditionDrivingLicenseError and expirationDrivingLicenseError are plain TextViews, separate
   * from the TextInputLayout fields, so text shown in them is independent of any error state set
   * on those layouts.
   */
  @NonNull
  public final TextView expeditionDrivingLicenseError;

  @NonNull
  public final TextView expirationDrivingLicenseError;

  /**
   * frontDniImage, frontDrivingLicenseImage, the back images and the two selfie images are all
   * ShapeableImageView, while the notification and validity icons are plain ImageView.
   */
  @NonNull
  public final ShapeableImageView frontDniImage;

  @NonNull
  public final ShapeableImageView frontDrivingLicenseImage;

  /**
   * The only ProgressBar here, and its resource id is spelled indeterminateBar exactly rather than
   * in the snake_case form the other ids use, so searching the layout by a snake_case name will
   * not find it.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final AppCompatAutoCompleteTextView monthDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView monthExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView monthExpirationDrivingLicense;

  /**
   * noMoreLicense, titleDni, titleDriving and the valid-since texts are MaterialTextView, a
   * TextView subclass, so they can be passed wherever a TextView is expected.
   */
  @NonNull
  public final MaterialTextView noMoreLicense;

  /**
   * The only MaterialButton in the binding and the only field typed as a button.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ShapeableImageView selfieDniImage;

  @NonNull
  public final ShapeableImageView selfieImage;

  @NonNull
  public final MaterialTextView titleDni;

  @NonNull
  public final MaterialTextView titleDriving;

  /**
   * validLicensePrimary is a LinearLayout while validLicenseSecondary is a MaterialTextView, so
   * the two cannot be handled through one type narrower than View.
   */
  @NonNull
  public final LinearLayout validLicensePrimary;

  @NonNull
  public final MaterialTextView validLicenseSecondary;

  @NonNull
  public final ImageView validPrimarySinceIcon;

  @NonNull
  public final MaterialTextView validPrimarySinceTitle;

  /**
   * validSinceDocument and validSinceDriving each sit next to an ImageView field of matching name;
   * bind resolves texts and icons separately and does not relate them.
   */
  @NonNull
  public final MaterialTextView validSinceDocument;

  @NonNull
  public final ImageView validSinceDocumentIcon;

  @NonNull
  public final MaterialTextView validSinceDriving;

  @NonNull
  public final MaterialTextView validSinceDrivingSecondary;

  @NonNull
  public final ImageView validSinceIcon;

  @NonNull
  public final AppCompatAutoCompleteTextView yearDniSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView yearExpeditionDrivingLicense;

  @NonNull
  public final AppCompatAutoCompleteTextView yearExpirationDrivingLicense;

  /**
   * Private so construction goes only through bind; it stores arguments without checking them and
   * relies on bind for the non-null guarantee its parameters declare. Fields, parameters and
   * lookups follow one alphabetical order of field names, and since many parameters share a type,
   * two swapped arguments would compile and bind the wrong views.
   */
  private ProfileDocumentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView backDniImage, @NonNull ShapeableImageView backDrivingLicenseImage,
      @NonNull AppCompatAutoCompleteTextView dayDniSpinner,
      @NonNull AppCompatAutoCompleteTextView dayExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView dayExpirationDrivingLicense,
      @NonNull LinearLayout dni, @NonNull LinearLayout dniInfo, @NonNull LinearLayout dniNotification,
      @NonNull ImageView dniNotificationIcon, @NonNull TextView dniNotificationText,
      @NonNull MaterialTextView documentDrivingLicenseTitle,
      @NonNull TextInputLayout documentExpeditionDateDayDriving,
      @NonNull TextView documentExpeditionDateDrivingLicense,
      @NonNull TextInputLayout documentExpeditionDateMonthDriving,
      @NonNull TextInputLayout documentExpeditionDateYearDriving,
      @NonNull TextView documentFrontalDni, @NonNull TextView documentFrontalDrivingLicense,
      @NonNull TextView documentNifValidityDate, @NonNull TextView documentReverseDni,
      @NonNull TextView documentReverseDrivingLicense,
      @NonNull TextInputLayout documentSelectorDay,
      @NonNull TextInputLayout documentSelectorMonth,
      @NonNull TextInputLayout documentSelectorYear, @NonNull MaterialTextView documentTitleDni,
      @NonNull TextView documentTitleSelfie, @NonNull TextView documentTitleSelfieAndDni,
      @NonNull TextInputLayout documentValidityDateDay,
      @NonNull TextInputLayout documentValidityDateMonth,
      @NonNull TextInputLayout documentValidityDateYear,
      @NonNull TextView documentValidiyDateDrivingLicense, @NonNull LinearLayout drivingLicense,
      @NonNull LinearLayout drivingLicenseInfo, @NonNull LinearLayout drivingLicenseNotification,
      @NonNull ImageView drivingLicenseNotificationIcon,
      @NonNull TextView drivingLicenseNotificationText,
      @NonNull ConstraintLayout drivingLicenseValidity,
      @NonNull TextView expeditionDrivingLicenseError,
      @NonNull TextView expirationDrivingLicenseError, @NonNull ShapeableImageView frontDniImage,
      @NonNull ShapeableImageView frontDrivingLicenseImage,
      @NonNull ProgressBar indeterminateBar,
      @NonNull AppCompatAutoCompleteTextView monthDniSpinner,
      @NonNull AppCompatAutoCompleteTextView monthExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView monthExpirationDrivingLicense,
      @NonNull MaterialTextView noMoreLicense, @NonNull MaterialButton saveButton,
      @NonNull ShapeableImageView selfieDniImage, @NonNull ShapeableImageView selfieImage,
      @NonNull MaterialTextView titleDni, @NonNull MaterialTextView titleDriving,
      @NonNull LinearLayout validLicensePrimary,
      @NonNull MaterialTextView validLicenseSecondary,
      @NonNull ImageView validPrimarySinceIcon,
      @NonNull MaterialTextView validPrimarySinceTitle,
      @NonNull MaterialTextView validSinceDocument,
      @NonNull ImageView validSinceDocumentIcon,
      @NonNull MaterialTextView validSinceDriving,
      @NonNull MaterialTextView validSinceDrivingSecondary, @NonNull ImageView validSinceIcon,
      @NonNull AppCompatAutoCompleteTextView yearDniSpinner,
      @NonNull AppCompatAutoCompleteTextView yearExpeditionDrivingLicense,
      @NonNull AppCompatAutoCompleteTextView yearExpirationDrivingLicense) {
    // Assignments mirror parameter order one to one; nothing else happens here, so a new view
    // needs a field, a parameter, an assignment, a lookup in bind and an argument in its
    // constructor call.
    this.rootView = rootView;
    this.backDniImage = backDniImage;
    this.backDrivingLicenseImage = backDrivingLicenseImage;
    this.dayDniSpinner = dayDniSpinner;
    this.dayExpeditionDrivingLicense = dayExpeditionDrivingLicense;
    this.dayExpirationDrivingLicense = dayExpirationDrivingLicense;
    this.dni = dni;
    this.dniInfo = dniInfo;
    this.dniNotification = dniNotification;
    this.dniNotificationIcon = dniNotificationIcon;
    this.dniNotificationText = dniNotificationText;
    this.documentDrivingLicenseTitle = documentDrivingLicenseTitle;
    this.documentExpeditionDateDayDriving = documentExpeditionDateDayDriving;
    this.documentExpeditionDateDrivingLicense = documentExpeditionDateDrivingLicense;
    this.documentExpeditionDateMonthDriving = documentExpeditionDateMonthDriving;
    this.documentExpeditionDateYearDriving = documentExpeditionDateYearDriving;
    this.documentFrontalDni = documentFrontalDni;
    this.documentFrontalDrivingLicense = documentFrontalDrivingLicense;
    this.documentNifValidityDate = documentNifValidityDate;
    this.documentReverseDni = documentReverseDni;
    this.documentReverseDrivingLicense = documentReverseDrivingLicense;
    this.documentSelectorDay = documentSelectorDay;
    this.documentSelectorMonth = documentSelectorMonth;
    this.documentSelectorYear = documentSelectorYear;
    this.documentTitleDni = documentTitleDni;
    this.documentTitleSelfie = documentTitleSelfie;
    this.documentTitleSelfieAndDni = documentTitleSelfieAndDni;
    this.documentValidityDateDay = documentValidityDateDay;
    this.documentValidityDateMonth = documentValidityDateMonth;
    this.documentValidityDateYear = documentValidityDateYear;
    this.documentValidiyDateDrivingLicense = documentValidiyDateDrivingLicense;
    this.drivingLicense = drivingLicense;
    this.drivingLicenseInfo = drivingLicenseInfo;
    this.drivingLicenseNotification = drivingLicenseNotification;
    this.drivingLicenseNotificationIcon = drivingLicenseNotificationIcon;
    this.drivingLicenseNotificationText = drivingLicenseNotificationText;
    this.drivingLicenseValidity = drivingLicenseValidity;
    this.expeditionDrivingLicenseError = expeditionDrivingLicenseError;
    this.expirationDrivingLicenseError = expirationDrivingLicenseError;
    this.frontDniImage = frontDniImage;
    this.frontDrivingLicenseImage = frontDrivingLicenseImage;
    this.indeterminateBar = indeterminateBar;
    this.monthDniSpinner = monthDniSpinner;
    this.monthExpeditionDrivingLicense = monthExpeditionDrivingLicense;
    this.monthExpirationDrivingLicense = monthExpirationDrivingLicense;
    this.noMoreLicense = noMoreLicense;
    this.saveButton = saveButton;
    this.selfieDniImage = selfieDniImage;
    this.selfieImage = selfieImage;
    this.titleDni = titleDni;
    this.titleDriving = titleDriving;
    this.validLicensePrimary = validLicensePrimary;
    this.validLicenseSecondary = validLicenseSecondary;
    this.validPrimarySinceIcon = validPrimarySinceIcon;
    this.validPrimarySinceTitle = validPrimarySinceTitle;
    this.validSinceDocument = validSinceDocument;
    this.validSinceDocumentIcon = validSinceDocumentIcon;
    this.validSinceDriving = validSinceDriving;
    this.validSinceDrivingSecondary = validSinceDrivingSecondary;
    this.validSinceIcon = validSinceIcon;
    this.yearDniSpinner = yearDniSpinner;
    this.yearExpeditionDrivingLicense = yearExpeditionDrivingLicense;
    this.yearExpirationDrivingLicense = yearExpirationDrivingLicense;
  }

  /**
   * Returns the same FrameLayout on every call, the root that bind received; the covariant return
   * type saves callers a cast from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's own layout attributes are
   * not resolved against any parent and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ProfileDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ProfileDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent; a non-null
    // parent is still used to build layout params for that root, which bind then wraps.
    View root = inflater.inflate(R.layout.profile_document_fragment, parent, false);
    // Adding the root by hand after inflation keeps the value handed to bind the layout's
    // FrameLayout even when the caller asks for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so they share bind's checks and its exception when a view is
    // absent.
    return bind(root);
  }

  /**
   * rootView must be the layout's FrameLayout root with every listed id beneath it; it accepts
   * trees from inflate or already inflated elsewhere, and each call makes a new binding object.
   */
  @NonNull
  public static ProfileDocumentFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name the resource.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with one break to
    // the error code after it; the block's last statement returns, so only a break reaches that
    // code.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // back_dni_image is found but back_driving_license_image is not, the next break leaves id
      // equal to R.id.back_driving_license_image and the message names that entry.
      id = R.id.back_dni_image;
      // findChildViewById is generic, so the cast to ShapeableImageView happens at this
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of taking the missing-view path.
      ShapeableImageView backDniImage = ViewBindings.findChildViewById(rootView, id);
      if (backDniImage == null) {
        break missingId;
      }

      id = R.id.back_driving_license_image;
      ShapeableImageView backDrivingLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (backDrivingLicenseImage == null) {
        break missingId;
      }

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

      id = R.id.day_expiration_driving_license;
      AppCompatAutoCompleteTextView dayExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (dayExpirationDrivingLicense == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field names, so when several views are absent only
      // the first in that order is reported, and the next one appears only on a later run.
      id = R.id.dni;
      LinearLayout dni = ViewBindings.findChildViewById(rootView, id);
      if (dni == null) {
        break missingId;
      }

      id = R.id.dni_info;
      LinearLayout dniInfo = ViewBindings.findChildViewById(rootView, id);
      if (dniInfo == null) {
        break missingId;
      }

      id = R.id.dni_notification;
      LinearLayout dniNotification = ViewBindings.findChildViewById(rootView, id);
      if (dniNotification == null) {
        break missingId;
      }

      id = R.id.dni_notification_icon;
      ImageView dniNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (dniNotificationIcon == null) {
        break missingId;
      }

      id = R.id.dni_notification_text;
      TextView dniNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (dniNotificationText == null) {
        break missingId;
      }

      id = R.id.document_driving_license_title;
      MaterialTextView documentDrivingLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentDrivingLicenseTitle == null) {
        break missingId;
      }

      id = R.id.document_expedition_date_day_driving;
      TextInputLayout documentExpeditionDateDayDriving = ViewBindings.findChildViewById(rootView, id);
      if (documentExpeditionDateDayDriving == null) {
        break missingId;
      }

      id = R.id.document_expedition_date_driving_license;
      TextView documentExpeditionDateDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (documentExpeditionDateDrivingLicense == null) {
        break missingId;
      }

      id = R.id.document_expedition_date_month_driving;
      TextInputLayout documentExpeditionDateMonthDriving = ViewBindings.findChildViewById(rootView, id);
      if (documentExpeditionDateMonthDriving == null) {
        break missingId;
      }

      id = R.id.document_expedition_date_year_driving;
      TextInputLayout documentExpeditionDateYearDriving = ViewBindings.findChildViewById(rootView, id);
      if (documentExpeditionDateYearDriving == null) {
        break missingId;
      }

      id = R.id.document_frontal_dni;
      TextView documentFrontalDni = ViewBindings.findChildViewById(rootView, id);
      if (documentFrontalDni == null) {
        break missingId;
      }

      id = R.id.document_frontal_driving_license;
      TextView documentFrontalDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (documentFrontalDrivingLicense == null) {
        break missingId;
      }

      id = R.id.document_nif_validity_date;
      TextView documentNifValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (documentNifValidityDate == null) {
        break missingId;
      }

      id = R.id.document_reverse_dni;
      TextView documentReverseDni = ViewBindings.findChildViewById(rootView, id);
      if (documentReverseDni == null) {
        break missingId;
      }

      id = R.id.document_reverse_driving_license;
      TextView documentReverseDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (documentReverseDrivingLicense == null) {
        break missingId;
      }

      id = R.id.document_selector_day;
      TextInputLayout documentSelectorDay = ViewBindings.findChildViewById(rootView, id);
      if (documentSelectorDay == null) {
        break missingId;
      }

      id = R.id.document_selector_month;
      TextInputLayout documentSelectorMonth = ViewBindings.findChildViewById(rootView, id);
      if (documentSelectorMonth == null) {
        break missingId;
      }

      id = R.id.document_selector_year;
      TextInputLayout documentSelectorYear = ViewBindings.findChildViewById(rootView, id);
      if (documentSelectorYear == null) {
        break missingId;
      }

      id = R.id.document_title_dni;
      MaterialTextView documentTitleDni = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleDni == null) {
        break missingId;
      }

      id = R.id.document_title_selfie;
      TextView documentTitleSelfie = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleSelfie == null) {
        break missingId;
      }

      id = R.id.document_title_selfie_and_dni;
      TextView documentTitleSelfieAndDni = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleSelfieAndDni == null) {
        break missingId;
      }

      id = R.id.document_validity_date_day;
      TextInputLayout documentValidityDateDay = ViewBindings.findChildViewById(rootView, id);
      if (documentValidityDateDay == null) {
        break missingId;
      }

      id = R.id.document_validity_date_month;
      TextInputLayout documentValidityDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (documentValidityDateMonth == null) {
        break missingId;
      }

      id = R.id.document_validity_date_year;
      TextInputLayout documentValidityDateYear = ViewBindings.findChildViewById(rootView, id);
      if (documentValidityDateYear == null) {
        break missingId;
      }

      id = R.id.document_validiy_date_driving_license;
      TextView documentValidiyDateDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (documentValidiyDateDrivingLicense == null) {
        break missingId;
      }

      id = R.id.driving_license;
      LinearLayout drivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicense == null) {
        break missingId;
      }

      id = R.id.driving_license_info;
      LinearLayout drivingLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseInfo == null) {
        break missingId;
      }

      id = R.id.driving_license_notification;
      LinearLayout drivingLicenseNotification = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNotification == null) {
        break missingId;
      }

      id = R.id.driving_license_notification_icon;
      ImageView drivingLicenseNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNotificationIcon == null) {
        break missingId;
      }

      id = R.id.driving_license_notification_text;
      TextView drivingLicenseNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNotificationText == null) {
        break missingId;
      }

      id = R.id.driving_license_validity;
      ConstraintLayout drivingLicenseValidity = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseValidity == null) {
        break missingId;
      }

      id = R.id.expedition_driving_license_error;
      TextView expeditionDrivingLicenseError = ViewBindings.findChildViewById(rootView, id);
      if (expeditionDrivingLicenseError == null) {
        break missingId;
      }

      id = R.id.expiration_driving_license_error;
      TextView expirationDrivingLicenseError = ViewBindings.findChildViewById(rootView, id);
      if (expirationDrivingLicenseError == null) {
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

      // Uses the camelCase id exactly as declared; if the layout renamed it to a snake_case form,
      // this lookup would return null and bind would throw naming R.id.indeterminateBar.
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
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

      id = R.id.month_expiration_driving_license;
      AppCompatAutoCompleteTextView monthExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (monthExpirationDrivingLicense == null) {
        break missingId;
      }

      id = R.id.no_more_license;
      MaterialTextView noMoreLicense = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLicense == null) {
        break missingId;
      }

      // The save button is checked like every other view; its absence fails the whole bind rather
      // than leaving a null field.
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selfie_dni_image;
      ShapeableImageView selfieDniImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieDniImage == null) {
        break missingId;
      }

      id = R.id.selfie_image;
      ShapeableImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = R.id.title_dni;
      MaterialTextView titleDni = ViewBindings.findChildViewById(rootView, id);
      if (titleDni == null) {
        break missingId;
      }

      id = R.id.title_driving;
      MaterialTextView titleDriving = ViewBindings.findChildViewById(rootView, id);
      if (titleDriving == null) {
        break missingId;
      }

      id = R.id.valid_license_primary;
      LinearLayout validLicensePrimary = ViewBindings.findChildViewById(rootView, id);
      if (validLicensePrimary == null) {
        break missingId;
      }

      id = R.id.valid_license_secondary;
      MaterialTextView validLicenseSecondary = ViewBindings.findChildViewById(rootView, id);
      if (validLicenseSecondary == null) {
        break missingId;
      }

      id = R.id.valid_primary_since_icon;
      ImageView validPrimarySinceIcon = ViewBindings.findChildViewById(rootView, id);
      if (validPrimarySinceIcon == null) {
        break missingId;
      }

      id = R.id.valid_primary_since_title;
      MaterialTextView validPrimarySinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (validPrimarySinceTitle == null) {
        break missingId;
      }

      id = R.id.valid_since_document;
      MaterialTextView validSinceDocument = ViewBindings.findChildViewById(rootView, id);
      if (validSinceDocument == null) {
        break missingId;
      }

      id = R.id.valid_since_document_icon;
      ImageView validSinceDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (validSinceDocumentIcon == null) {
        break missingId;
      }

      id = R.id.valid_since_driving;
      MaterialTextView validSinceDriving = ViewBindings.findChildViewById(rootView, id);
      if (validSinceDriving == null) {
        break missingId;
      }

      id = R.id.valid_since_driving_secondary;
      MaterialTextView validSinceDrivingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (validSinceDrivingSecondary == null) {
        break missingId;
      }

      id = R.id.valid_since_icon;
      ImageView validSinceIcon = ViewBindings.findChildViewById(rootView, id);
      if (validSinceIcon == null) {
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

      id = R.id.year_expiration_driving_license;
      AppCompatAutoCompleteTextView yearExpirationDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (yearExpirationDrivingLicense == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the FrameLayout cast runs last, so a
      // layout with a different root class fails with ClassCastException only after every id was
      // found.
      return new ProfileDocumentFragmentBinding((FrameLayout) rootView, backDniImage,
          backDrivingLicenseImage, dayDniSpinner, dayExpeditionDrivingLicense,
          dayExpirationDrivingLicense, dni, dniInfo, dniNotification, dniNotificationIcon,
          dniNotificationText, documentDrivingLicenseTitle, documentExpeditionDateDayDriving,
          documentExpeditionDateDrivingLicense, documentExpeditionDateMonthDriving,
          documentExpeditionDateYearDriving, documentFrontalDni, documentFrontalDrivingLicense,
          documentNifValidityDate, documentReverseDni, documentReverseDrivingLicense,
          documentSelectorDay, documentSelectorMonth, documentSelectorYear, documentTitleDni,
          documentTitleSelfie, documentTitleSelfieAndDni, documentValidityDateDay,
          documentValidityDateMonth, documentValidityDateYear, documentValidiyDateDrivingLicense,
          drivingLicense, drivingLicenseInfo, drivingLicenseNotification,
          drivingLicenseNotificationIcon, drivingLicenseNotificationText, drivingLicenseValidity,
          expeditionDrivingLicenseError, expirationDrivingLicenseError, frontDniImage,
          frontDrivingLicenseImage, indeterminateBar, monthDniSpinner,
          monthExpeditionDrivingLicense, monthExpirationDrivingLicense, noMoreLicense, saveButton,
          selfieDniImage, selfieImage, titleDni, titleDriving, validLicensePrimary,
          validLicenseSecondary, validPrimarySinceIcon, validPrimarySinceTitle, validSinceDocument,
          validSinceDocumentIcon, validSinceDriving, validSinceDrivingSecondary, validSinceIcon,
          yearDniSpinner, yearExpeditionDrivingLicense, yearExpirationDrivingLicense);
    }
    // getResourceName turns the int id left by the break into its full resource name in
    // package:type/entry form, which is more useful in a crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object;
    // String.concat appends the resolved name to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

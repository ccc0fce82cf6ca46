/*
 * Gives typed access to the views of the register_step6_fragment layout: a public final field for
 * each view the layout exposes, plus six nested bindings for the included header and scan-card
 * layouts. Every static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.register_step6_fragment, so the data-binding library picks the concrete subclass and
 * builds it. That subclass passes the views to the protected constructor, which stores them once.
 * Use inflate when the hierarchy does not exist yet, and bind when the layout's root view has
 * already been inflated.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so the static factories can return this type while the library supplies the instance.
 * The fields are final and assigned only in the constructor, so after a factory returns they can
 * be read without null checks.
 */
public abstract class RegisterStep6FragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView backDocumentation;

  @NonNull
  public final MaterialTextView backDrivingLicense;

  /**
   * The four card fields are bindings for included layouts, not views. Reach their inner widgets
   * through their own fields, and remember they take part in this binding's invalidate and execute
   * passes.
   */
  @NonNull
  public final ItemCardScanDocumentBinding cardBackDocumentation;

  @NonNull
  public final ItemCardScanDocumentBinding cardBackLicense;

  @NonNull
  public final ItemCardScanDocumentBinding cardFrontLicense;

  @NonNull
  public final ItemCardScanDocumentBinding cardFrontalDocumentation;

  @NonNull
  public final MaterialCheckBox checkBoxLicense;

  /**
   * A ComposeView shows nothing until Compose content is set on it, so the fragment must call
   * setContent on both ComposeView fields.
   */
  @NonNull
  public final ComposeView continueButtonLicense;

  @NonNull
  public final View dividerBottomCard;

  @NonNull
  public final TextInputEditText documentIdentity;

  @NonNull
  public final TextInputLayout documentIdentityTextInput;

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
   * Declared as a LinearLayout container. The toggle control in this group is checkBoxLicense.
   */
  @NonNull
  public final LinearLayout drivingLicenseCheckbox;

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
  public final MaterialTextView frontalDocumentation;

  @NonNull
  public final MaterialTextView frontalDrivingLicense;

  /**
   * The two header fields are included bindings like the cards. The subclass fills them from the
   * same parent container.
   */
  @NonNull
  public final ItemTitleAndInfoButtonBinding itemHeaderDocumentation;

  @NonNull
  public final ItemTitleAndInfoButtonBinding itemHeaderLicense;

  @NonNull
  public final ComposeView laterButtonLicense;

  @NonNull
  public final MaterialCheckBox licenseACheckbox;

  @NonNull
  public final ImageButton licenseADateHelpButton;

  @NonNull
  public final ImageButton licenseAHelpButton;

  @NonNull
  public final MaterialCheckBox licenseBCheckbox;

  @NonNull
  public final ImageButton licenseBDateHelpButton;

  @NonNull
  public final ImageButton licenseBHelpButton;

  @NonNull
  public final ImageButton licenseExplanation;

  /**
   * This container holds both included headers, not only the identity fields, so hiding it hides
   * the license header too.
   */
  @NonNull
  public final LinearLayout linearDocumentIdentity;

  @NonNull
  public final LinearLayout linearLayoutLicenseA;

  @NonNull
  public final TextInputLayout majorRangeLicenseA;

  @NonNull
  public final TextInputEditText nationality;

  @NonNull
  public final TextInputLayout nationalityTextInput;

  @NonNull
  public final TextInputEditText nifDateText;

  @NonNull
  public final TextInputLayout nifDateTextInput;

  @NonNull
  public final TextView noLicenseDetectedError;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A dropdown-capable text field. Its adapter and selection handling must be set by the caller,
   * because nothing is attached here.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView typeLicenseA;

  /**
   * The parameter order must match the subclass's argument list exactly. Many neighbouring
   * parameters share a type, so swapping two of them still compiles but wires the wrong view to a
   * field. _localFieldCount tells the base class how many observed sources to track.
   */
  protected RegisterStep6FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView backDocumentation, MaterialTextView backDrivingLicense,
      ItemCardScanDocumentBinding cardBackDocumentation, ItemCardScanDocumentBinding cardBackLicense,
      ItemCardScanDocumentBinding cardFrontLicense,
      ItemCardScanDocumentBinding cardFrontalDocumentation, MaterialCheckBox checkBoxLicense,
      ComposeView continueButtonLicense, View dividerBottomCard, TextInputEditText documentIdentity,
      TextInputLayout documentIdentityTextInput, TextInputEditText documentLicense,
      TextInputLayout documentLicenseTextInput, TextInputEditText drivingExpeditionADateText,
      TextInputLayout drivingExpeditionADateTextInput, TextInputEditText drivingExpeditionDateText,
      TextInputLayout drivingExpeditionDateTextInput, LinearLayout drivingLicenseCheckbox,
      LinearLayout drivingLicenseEnable, TextInputEditText drivingValidityDateText,
      TextInputLayout drivingValidityDateTextInput, LinearLayout expeditionDrivingDateLinear,
      MaterialTextView expeditionDrivingLicense, MaterialTextView frontalDocumentation,
      MaterialTextView frontalDrivingLicense, ItemTitleAndInfoButtonBinding itemHeaderDocumentation,
      ItemTitleAndInfoButtonBinding itemHeaderLicense, ComposeView laterButtonLicense,
      MaterialCheckBox licenseACheckbox, ImageButton licenseADateHelpButton,
      ImageButton licenseAHelpButton, MaterialCheckBox licenseBCheckbox,
      ImageButton licenseBDateHelpButton, ImageButton licenseBHelpButton,
      ImageButton licenseExplanation, LinearLayout linearDocumentIdentity,
      LinearLayout linearLayoutLicenseA, TextInputLayout majorRangeLicenseA,
      TextInputEditText nationality, TextInputLayout nationalityTextInput,
      TextInputEditText nifDateText, TextInputLayout nifDateTextInput,
      TextView noLicenseDetectedError, ScrollView scrollView,
      AppCompatAutoCompleteTextView typeLicenseA) {
    // Java requires the super call first. The base class must hold the root and component before
    // any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.backDocumentation = backDocumentation;
    this.backDrivingLicense = backDrivingLicense;
    this.cardBackDocumentation = cardBackDocumentation;
    this.cardBackLicense = cardBackLicense;
    this.cardFrontLicense = cardFrontLicense;
    this.cardFrontalDocumentation = cardFrontalDocumentation;
    this.checkBoxLicense = checkBoxLicense;
    this.continueButtonLicense = continueButtonLicense;
    this.dividerBottomCard = dividerBottomCard;
    this.documentIdentity = documentIdentity;
    this.documentIdentityTextInput = documentIdentityTextInput;
    this.documentLicense = documentLicense;
    this.documentLicenseTextInput = documentLicenseTextInput;
    this.drivingExpeditionADateText = drivingExpeditionADateText;
    this.drivingExpeditionADateTextInput = drivingExpeditionADateTextInput;
    this.drivingExpeditionDateText = drivingExpeditionDateText;
    this.drivingExpeditionDateTextInput = drivingExpeditionDateTextInput;
    this.drivingLicenseCheckbox = drivingLicenseCheckbox;
    this.drivingLicenseEnable = drivingLicenseEnable;
    this.drivingValidityDateText = drivingValidityDateText;
    this.drivingValidityDateTextInput = drivingValidityDateTextInput;
    this.expeditionDrivingDateLinear = expeditionDrivingDateLinear;
    this.expeditionDrivingLicense = expeditionDrivingLicense;
    this.frontalDocumentation = frontalDocumentation;
    this.frontalDrivingLicense = frontalDrivingLicense;
    this.itemHeaderDocumentation = itemHeaderDocumentation;
    this.itemHeaderLicense = itemHeaderLicense;
    this.laterButtonLicense = laterButtonLicense;
    this.licenseACheckbox = licenseACheckbox;
    this.licenseADateHelpButton = licenseADateHelpButton;
    this.licenseAHelpButton = licenseAHelpButton;
    this.licenseBCheckbox = licenseBCheckbox;
    this.licenseBDateHelpButton = licenseBDateHelpButton;
    this.licenseBHelpButton = licenseBHelpButton;
    this.licenseExplanation = licenseExplanation;
    this.linearDocumentIdentity = linearDocumentIdentity;
    this.linearLayoutLicenseA = linearLayoutLicenseA;
    this.majorRangeLicenseA = majorRangeLicenseA;
    this.nationality = nationality;
    this.nationalityTextInput = nationalityTextInput;
    this.nifDateText = nifDateText;
    this.nifDateTextInput = nifDateTextInput;
    this.noLicenseDetectedError = noLicenseDetectedError;
    this.scrollView = scrollView;
    this.typeLicenseA = typeLicenseA;
  }

  /**
   * Uses the process-wide default component. If the app never set one, that is simply no
   * component, which is what this layout needs.
   */
  @NonNull
  public static RegisterStep6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so there is only one place that names the layout
    // resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload above. It exists so a caller can still supply an explicit
   * binding component.
   */
  @Deprecated
  @NonNull
  public static RegisterStep6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. When attachToRoot is false, root only supplies layout
    // parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<RegisterStep6FragmentBinding>inflateInternal(inflater, R.layout.register_step6_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterStep6FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root is inflated without layout parameters from a container.
    // Use the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterStep6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating with no container and no attachment.
    return ViewDataBinding.<RegisterStep6FragmentBinding>inflateInternal(inflater, R.layout.register_step6_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated register_step6_fragment layout. Binding another view
   * cannot yield this class.
   */
  @NonNull
  public static RegisterStep6FragmentBinding bind(@NonNull View view) {
    // Forwards with the default component, mirroring the inflate path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterStep6FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding. The cast holds because the layout id given maps to
    // this binding class.
    return (RegisterStep6FragmentBinding)bind(component, view, R.layout.register_step6_fragment);
  }
}

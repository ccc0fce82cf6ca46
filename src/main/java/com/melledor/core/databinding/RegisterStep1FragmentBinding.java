/*
 * Binds the first registration step layout to typed fields. inflate loads the layout without
 * attaching it, adds it to a parent only when asked, and then passes the root to bind. bind looks
 * up each required view by ID in a fixed order and builds a nested binding for the included
 * born_date_text_input block. It then hands everything to the private constructor. The first ID
 * that cannot be found stops the lookups and is reported by name in a NullPointerException, so a
 * returned binding always has every field filled. The root is a RelativeLayout, exposed both
 * through getRoot and through the registerStepOne field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

/**
 * UI-binding for the XML layout R.layout.register_step1_fragment.
 */
public final class RegisterStep1FragmentBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
@NonNull 
private final RelativeLayout rootView;

    /**
     * The view {@code access_code}.
     */
@NonNull 
public final TextInputEditText accessCode;

    /**
     * The view {@code access_code_card}.
     */
@NonNull 
public final LinearLayout accessCodeCard;

    /**
     * The view {@code access_code_input}.
     */
@NonNull 
public final TextInputLayout accessCodeInput;

    /**
     * The view {@code access_code_message}.
     */
@NonNull 
public final MaterialTextView accessCodeMessage;

    /**
     * The view {@code access_data}.
     */
@NonNull 
public final MaterialTextView accessData;

    /**
     * The view {@code access_document_identity}.
     */
@NonNull 
public final TextInputEditText accessDocumentIdentity;

    /**
     * The view {@code access_document_identity_input}.
     */
@NonNull 
public final TextInputLayout accessDocumentIdentityInput;

    /**
     * The view {@code born_date_text_input}.
     */
@NonNull 
public final ItemTitleAndTextInputDateBinding bornDateTextInput;

    /**
     * The view {@code check_data_license}.
     */
@NonNull 
public final TextView checkDataLicense;

    /**
     * The view {@code check_data_license_checkbox}.
     */
@NonNull 
public final AppCompatCheckBox checkDataLicenseCheckbox;

    /**
     * The view {@code check_data_license_component}.
     */
@NonNull 
public final LinearLayout checkDataLicenseComponent;

    /**
     * The view {@code check_data_offers}.
     */
@NonNull 
public final MaterialTextView checkDataOffers;

    /**
     * The view {@code check_data_offers_checkbox}.
     */
@NonNull 
public final AppCompatCheckBox checkDataOffersCheckbox;

    /**
     * The view {@code check_data_offers_component}.
     */
@NonNull 
public final LinearLayout checkDataOffersComponent;

    /**
     * The view {@code check_terms_condition}.
     */
@NonNull 
public final MaterialTextView checkTermsCondition;

    /**
     * The view {@code check_terms_condition_checkbox}.
     */
@NonNull 
public final AppCompatCheckBox checkTermsConditionCheckbox;

    /**
     * The view {@code check_terms_condition_component}.
     */
@NonNull 
public final LinearLayout checkTermsConditionComponent;

    /**
     * The view {@code chevron_access_code}.
     */
@NonNull 
public final ImageButton chevronAccessCode;

    /**
     * The view {@code component_validation_codes}.
     */
@NonNull 
public final LinearLayout componentValidationCodes;

    /**
     * The view {@code continue_button}.
     */
@NonNull 
public final ComposeView continueButton;

    /**
     * The view {@code country_code_picker}.
     */
@NonNull 
public final CountryCodePicker countryCodePicker;

    /**
     * The view {@code divider_validation_codes}.
     */
@NonNull 
public final View dividerValidationCodes;

    /**
     * The view {@code email}.
     */
@NonNull 
public final TextInputEditText email;

    /**
     * The view {@code email_text_input}.
     */
@NonNull 
public final TextInputLayout emailTextInput;

    /**
     * The view {@code name}.
     */
@NonNull 
public final TextInputEditText name;

    /**
     * The view {@code name_text_input}.
     */
@NonNull 
public final TextInputLayout nameTextInput;

    /**
     * The view {@code password}.
     */
@NonNull 
public final TextInputEditText password;

    /**
     * The view {@code password_text_input}.
     */
@NonNull 
public final TextInputLayout passwordTextInput;

    /**
     * The view {@code personal_data_text_view}.
     */
@NonNull 
public final TextView personalDataTextView;

    /**
     * The view {@code phone}.
     */
@NonNull 
public final TextInputEditText phone;

    /**
     * The view {@code phone_text_input}.
     */
@NonNull 
public final TextInputLayout phoneTextInput;

    /**
     * The view {@code pin_code_info}.
     */
@NonNull 
public final MaterialTextView pinCodeInfo;

    /**
     * The view {@code pin_text}.
     */
@NonNull 
public final TextInputEditText pinText;

    /**
     * The view {@code pin_text_input}.
     */
@NonNull 
public final TextInputLayout pinTextInput;

    /**
     * The view {@code register_step_one}.
     */
@NonNull 
public final RelativeLayout registerStepOne;

    /**
     * The view {@code scroll_view}.
     */
@NonNull 
public final ScrollView scrollView;

    /**
     * The view {@code surnames}.
     */
@NonNull 
public final TextInputEditText surnames;

    /**
     * The view {@code surnames_text_input}.
     */
@NonNull 
public final TextInputLayout surnamesTextInput;

    /**
     * Private, so instances only come from bind, which has already checked every view. Each
     * parameter is copied into the final field of the same name.
     */
    private RegisterStep1FragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextInputEditText accessCode,
            @NonNull LinearLayout accessCodeCard,
            @NonNull TextInputLayout accessCodeInput,
            @NonNull MaterialTextView accessCodeMessage,
            @NonNull MaterialTextView accessData,
            @NonNull TextInputEditText accessDocumentIdentity,
            @NonNull TextInputLayout accessDocumentIdentityInput,
            @NonNull ItemTitleAndTextInputDateBinding bornDateTextInput,
            @NonNull TextView checkDataLicense,
            @NonNull AppCompatCheckBox checkDataLicenseCheckbox,
            @NonNull LinearLayout checkDataLicenseComponent,
            @NonNull MaterialTextView checkDataOffers,
            @NonNull AppCompatCheckBox checkDataOffersCheckbox,
            @NonNull LinearLayout checkDataOffersComponent,
            @NonNull MaterialTextView checkTermsCondition,
            @NonNull AppCompatCheckBox checkTermsConditionCheckbox,
            @NonNull LinearLayout checkTermsConditionComponent,
            @NonNull ImageButton chevronAccessCode,
            @NonNull LinearLayout componentValidationCodes,
            @NonNull ComposeView continueButton,
            @NonNull CountryCodePicker countryCodePicker,
            @NonNull View dividerValidationCodes,
            @NonNull TextInputEditText email,
            @NonNull TextInputLayout emailTextInput,
            @NonNull TextInputEditText name,
            @NonNull TextInputLayout nameTextInput,
            @NonNull TextInputEditText password,
            @NonNull TextInputLayout passwordTextInput,
            @NonNull TextView personalDataTextView,
            @NonNull TextInputEditText phone,
            @NonNull TextInputLayout phoneTextInput,
            @NonNull MaterialTextView pinCodeInfo,
            @NonNull TextInputEditText pinText,
            @NonNull TextInputLayout pinTextInput,
            @NonNull RelativeLayout registerStepOne,
            @NonNull ScrollView scrollView,
            @NonNull TextInputEditText surnames,
            @NonNull TextInputLayout surnamesTextInput
    ) {
        // Every field is final and set once, so the binding keeps pointing at the views of the
        // tree it was built from. Inflating again yields a new binding rather than updating this
        // one.
        this.rootView = rootView;
        this.accessCode = accessCode;
        this.accessCodeCard = accessCodeCard;
        this.accessCodeInput = accessCodeInput;
        this.accessCodeMessage = accessCodeMessage;
        this.accessData = accessData;
        this.accessDocumentIdentity = accessDocumentIdentity;
        this.accessDocumentIdentityInput = accessDocumentIdentityInput;
        this.bornDateTextInput = bornDateTextInput;
        this.checkDataLicense = checkDataLicense;
        this.checkDataLicenseCheckbox = checkDataLicenseCheckbox;
        this.checkDataLicenseComponent = checkDataLicenseComponent;
        this.checkDataOffers = checkDataOffers;
        this.checkDataOffersCheckbox = checkDataOffersCheckbox;
        this.checkDataOffersComponent = checkDataOffersComponent;
        this.checkTermsCondition = checkTermsCondition;
        this.checkTermsConditionCheckbox = checkTermsConditionCheckbox;
        this.checkTermsConditionComponent = checkTermsConditionComponent;
        this.chevronAccessCode = chevronAccessCode;
        this.componentValidationCodes = componentValidationCodes;
        this.continueButton = continueButton;
        this.countryCodePicker = countryCodePicker;
        this.dividerValidationCodes = dividerValidationCodes;
        this.email = email;
        this.emailTextInput = emailTextInput;
        this.name = name;
        this.nameTextInput = nameTextInput;
        this.password = password;
        this.passwordTextInput = passwordTextInput;
        this.personalDataTextView = personalDataTextView;
        this.phone = phone;
        this.phoneTextInput = phoneTextInput;
        this.pinCodeInfo = pinCodeInfo;
        this.pinText = pinText;
        this.pinTextInput = pinTextInput;
        this.registerStepOne = registerStepOne;
        this.scrollView = scrollView;
        this.surnames = surnames;
        this.surnamesTextInput = surnamesTextInput;
    }

    @Override
    @NonNull

    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout object that bind also stores in registerStepOne. Its
        // type is narrower than the View declared by ViewBinding.
        return rootView;
    }

    @NonNull

    public static RegisterStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is inflated without layout
        // parameters from any parent and is not placed in any hierarchy. The caller must add
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static RegisterStep1FragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
            // The inflater always gets false for attaching, even when a parent is given. The
            // parent is still passed so the root's layout attributes are resolved against it;
            // attaching is done separately below.
            View root = inflater.inflate(R.layout.register_step1_fragment, parent, false);
            // With attachToParent true the parent must not be null, or addView throws a
            // NullPointerException. The view is added before bind runs, so if a view is missing,
            // the root is already inside the parent when the exception is thrown.
            if (attachToParent) {
                parent.addView(root);
            }
            // Both inflate overloads end here, so inflated views and views passed to bind directly
            // go through the same checks.
            return bind(root);
    }

    @NonNull

    public static RegisterStep1FragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
// The labeled block is the single exit for failed lookups: each check breaks out to the throw
// below, while a full run returns from inside the block. For example, if access_code and
// access_code_card are found but access_code_input is not, id holds R.id.access_code_input at the
// break, and that is the name reported.
missingId: {
            id = R.id.access_code;
            // findChildViewById searches the views below rootView, not rootView itself, and its
            // result takes the variable's declared type. A view of another class under this ID
            // throws ClassCastException at this assignment instead of taking the missing path.
            TextInputEditText accessCode = ViewBindings.findChildViewById(rootView, id);
            if (accessCode == null) {
                break missingId;
            }

            // Each step overwrites id before searching, so after a break id names the lookup that
            // just failed, never an earlier one that succeeded.
            id = R.id.access_code_card;
            LinearLayout accessCodeCard = ViewBindings.findChildViewById(rootView, id);
            if (accessCodeCard == null) {
                break missingId;
            }

            id = R.id.access_code_input;
            TextInputLayout accessCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (accessCodeInput == null) {
                break missingId;
            }

            id = R.id.access_code_message;
            MaterialTextView accessCodeMessage = ViewBindings.findChildViewById(rootView, id);
            if (accessCodeMessage == null) {
                break missingId;
            }

            id = R.id.access_data;
            MaterialTextView accessData = ViewBindings.findChildViewById(rootView, id);
            if (accessData == null) {
                break missingId;
            }

            id = R.id.access_document_identity;
            TextInputEditText accessDocumentIdentity = ViewBindings.findChildViewById(rootView, id);
            if (accessDocumentIdentity == null) {
                break missingId;
            }

            id = R.id.access_document_identity_input;
            TextInputLayout accessDocumentIdentityInput = ViewBindings.findChildViewById(rootView, id);
            if (accessDocumentIdentityInput == null) {
                break missingId;
            }

            id = R.id.born_date_text_input;
            // The included layout is fetched as a plain View because only its presence is checked
            // here before it is handed on.
            View bornDateTextInput = ViewBindings.findChildViewById(rootView, id);
            if (bornDateTextInput == null) {
                break missingId;
            }
            // The field stores the nested ItemTitleAndTextInputDateBinding, not the raw View.
            // Anything this call throws is not caught here and does not go through the missingId
            // path, since no break is involved.
            ItemTitleAndTextInputDateBinding binding_bornDateTextInput = ItemTitleAndTextInputDateBinding.bind(bornDateTextInput);

            // Each of the three consent rows has a text, a checkbox and a container component,
            // each looked up separately, so all nine IDs must exist under the root for bind to
            // succeed.
            id = R.id.check_data_license;
            TextView checkDataLicense = ViewBindings.findChildViewById(rootView, id);
            if (checkDataLicense == null) {
                break missingId;
            }

            id = R.id.check_data_license_checkbox;
            AppCompatCheckBox checkDataLicenseCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (checkDataLicenseCheckbox == null) {
                break missingId;
            }

            id = R.id.check_data_license_component;
            LinearLayout checkDataLicenseComponent = ViewBindings.findChildViewById(rootView, id);
            if (checkDataLicenseComponent == null) {
                break missingId;
            }

            id = R.id.check_data_offers;
            MaterialTextView checkDataOffers = ViewBindings.findChildViewById(rootView, id);
            if (checkDataOffers == null) {
                break missingId;
            }

            id = R.id.check_data_offers_checkbox;
            AppCompatCheckBox checkDataOffersCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (checkDataOffersCheckbox == null) {
                break missingId;
            }

            id = R.id.check_data_offers_component;
            LinearLayout checkDataOffersComponent = ViewBindings.findChildViewById(rootView, id);
            if (checkDataOffersComponent == null) {
                break missingId;
            }

            id = R.id.check_terms_condition;
            MaterialTextView checkTermsCondition = ViewBindings.findChildViewById(rootView, id);
            if (checkTermsCondition == null) {
                break missingId;
            }

            id = R.id.check_terms_condition_checkbox;
            AppCompatCheckBox checkTermsConditionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (checkTermsConditionCheckbox == null) {
                break missingId;
            }

            id = R.id.check_terms_condition_component;
            LinearLayout checkTermsConditionComponent = ViewBindings.findChildViewById(rootView, id);
            if (checkTermsConditionComponent == null) {
                break missingId;
            }

            id = R.id.chevron_access_code;
            ImageButton chevronAccessCode = ViewBindings.findChildViewById(rootView, id);
            if (chevronAccessCode == null) {
                break missingId;
            }

            id = R.id.component_validation_codes;
            LinearLayout componentValidationCodes = ViewBindings.findChildViewById(rootView, id);
            if (componentValidationCodes == null) {
                break missingId;
            }

            // Lookups go by ID and class only, so the continue button being a ComposeView changes
            // nothing here; bind only confirms it exists.
            id = R.id.continue_button;
            ComposeView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.country_code_picker;
            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }

            // Declared as a plain View, so any view class under divider_validation_codes is
            // accepted; only its absence fails.
            id = R.id.divider_validation_codes;
            View dividerValidationCodes = ViewBindings.findChildViewById(rootView, id);
            if (dividerValidationCodes == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_text_input;
            TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
            if (emailTextInput == null) {
                break missingId;
            }

            // name and surnames, like email, phone, password and pin_text, each come as an edit
            // text plus its surrounding TextInputLayout, and both halves are required.
            id = R.id.name;
            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_text_input;
            TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (nameTextInput == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_text_input;
            TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextInput == null) {
                break missingId;
            }

            id = R.id.personal_data_text_view;
            TextView personalDataTextView = ViewBindings.findChildViewById(rootView, id);
            if (personalDataTextView == null) {
                break missingId;
            }

            id = R.id.phone;
            TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_text_input;
            TextInputLayout phoneTextInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextInput == null) {
                break missingId;
            }

            id = R.id.pin_code_info;
            MaterialTextView pinCodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeInfo == null) {
                break missingId;
            }

            id = R.id.pin_text;
            TextInputEditText pinText = ViewBindings.findChildViewById(rootView, id);
            if (pinText == null) {
                break missingId;
            }

            id = R.id.pin_text_input;
            TextInputLayout pinTextInput = ViewBindings.findChildViewById(rootView, id);
            if (pinTextInput == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, because the child search never
            // returns rootView itself. No ID is assigned for it, so it can never be the reported
            // missing view, and it is the same object passed to the constructor as the root.
            RelativeLayout registerStepOne = (RelativeLayout) rootView;

            // id moves on to scroll_view, so a failure here reports scroll_view.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.surnames;
            TextInputEditText surnames = ViewBindings.findChildViewById(rootView, id);
            if (surnames == null) {
                break missingId;
            }

            id = R.id.surnames_text_input;
            TextInputLayout surnamesTextInput = ViewBindings.findChildViewById(rootView, id);
            if (surnamesTextInput == null) {
                break missingId;
            }

            // Arguments are positional, and many share a type, such as the TextInputEditText and
            // TextInputLayout pairs. Swapping email and name here would still compile but would
            // put each view in the other's field, so this list must follow the constructor's
            // parameter order.
            return new RegisterStep1FragmentBinding((RelativeLayout) rootView, accessCode,
                    accessCodeCard, accessCodeInput, accessCodeMessage, accessData,
                    accessDocumentIdentity, accessDocumentIdentityInput, binding_bornDateTextInput,
                    checkDataLicense, checkDataLicenseCheckbox, checkDataLicenseComponent,
                    checkDataOffers, checkDataOffersCheckbox, checkDataOffersComponent,
                    checkTermsCondition, checkTermsConditionCheckbox, checkTermsConditionComponent,
                    chevronAccessCode, componentValidationCodes, continueButton, countryCodePicker,
                    dividerValidationCodes, email, emailTextInput, name, nameTextInput, password,
                    passwordTextInput, personalDataTextView, phone, phoneTextInput, pinCodeInfo,
                    pinText, pinTextInput, registerStepOne, scrollView, surnames,
                    surnamesTextInput);
        }
        // Reached only after a break, when id holds the ID of the failed lookup. getResourceName
        // turns that numeric ID into its package:type/entry form; for example, a missing
        // surnames_text_input gives a name ending in id/surnames_text_input.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws here rather than returning, so it never returns a binding with any field
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the second registration step layout, whose root is a ConstraintLayout, to typed fields for
 * its texts, its image, two buttons and the token input. inflate loads the layout unattached, adds
 * it to a parent only when asked, and calls bind. bind checks each ID in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * UI-binding for the XML layout R.layout.register_step2_fragment.
 */
public final class RegisterStep2FragmentBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
@NonNull 
private final ConstraintLayout rootView;

    /**
     * The view {@code header_text}.
     */
@NonNull 
public final MaterialTextView headerText;

    /**
     * The view {@code info_image}.
     */
@NonNull 
public final ImageView infoImage;

    /**
     * The view {@code resend_email_button}.
     */
@NonNull 
public final MaterialButton resendEmailButton;

    /**
     * The view {@code send_button}.
     */
@NonNull 
public final MaterialButton sendButton;

    /**
     * The view {@code spam_message_text}.
     */
@NonNull 
public final MaterialTextView spamMessageText;

    /**
     * The view {@code token}.
     */
@NonNull 
public final TextInputEditText token;

    /**
     * The view {@code validation_code}.
     */
@NonNull 
public final TextInputLayout validationCode;

    /**
     * Private, so only bind calls it, after every lookup has succeeded. resendEmailButton and
     * sendButton are both MaterialButton, so the compiler cannot catch a swap of the two in the
     * call below.
     */
    private RegisterStep2FragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView headerText,
            @NonNull ImageView infoImage,
            @NonNull MaterialButton resendEmailButton,
            @NonNull MaterialButton sendButton,
            @NonNull MaterialTextView spamMessageText,
            @NonNull TextInputEditText token,
            @NonNull TextInputLayout validationCode
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.infoImage = infoImage;
        this.resendEmailButton = resendEmailButton;
        this.sendButton = sendButton;
        this.spamMessageText = spamMessageText;
        this.token = token;
        this.validationCode = validationCode;
    }

    @Override
    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static RegisterStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root is not placed anywhere and the caller must
        // add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static RegisterStep2FragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
            // The inflater is never asked to attach; that is done by hand below. With
            // attachToParent true, a null parent fails at addView with a NullPointerException,
            // before bind runs.
            View root = inflater.inflate(R.layout.register_step2_fragment, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    @NonNull

    public static RegisterStep2FragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
// Each failed check breaks out of this block with id still set to the ID just searched. For
// example, if token is missing, id is R.id.token and validation_code is never searched.
missingId: {
            id = R.id.header_text;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.info_image;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.resend_email_button;
            MaterialButton resendEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (resendEmailButton == null) {
                break missingId;
            }

            id = R.id.send_button;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.spam_message_text;
            MaterialTextView spamMessageText = ViewBindings.findChildViewById(rootView, id);
            if (spamMessageText == null) {
                break missingId;
            }

            // token is the edit text and validation_code its TextInputLayout; both are required
            // and looked up separately among rootView's descendants.
            id = R.id.token;
            TextInputEditText token = ViewBindings.findChildViewById(rootView, id);
            if (token == null) {
                break missingId;
            }

            id = R.id.validation_code;
            TextInputLayout validationCode = ViewBindings.findChildViewById(rootView, id);
            if (validationCode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root class
            // throws ClassCastException here, even if all seven views were found.
            return new RegisterStep2FragmentBinding((ConstraintLayout) rootView, headerText,
                    infoImage, resendEmailButton, sendButton, spamMessageText, token, validationCode
                    );
        }
        // Reached only through a break. getResourceName gives the package:type/entry name of the
        // missing ID, which is appended to the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

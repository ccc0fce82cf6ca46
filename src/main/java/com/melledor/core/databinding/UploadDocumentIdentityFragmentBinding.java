/*
 * Holds typed references to the views of the upload_document_identity_fragment layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that is already inflated. bind looks up each required child by resource ID in a fixed
 * order. It wraps the two scan-card children and the title child in their own binding types. It
 * builds an instance only when every lookup returns a view, and otherwise throws a
 * NullPointerException naming the first ID it could not find. All fields are final, so an instance
 * is a fixed snapshot of one inflated view tree.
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

public final class UploadDocumentIdentityFragmentBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; documentIdentity refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView backDocumentation;

  /**
   * Binding built over the card_back_documentation child, so that card's inner views are reached
   * through this object; cardFrontalDocumentation works the same way for the front card.
   */
  @NonNull
  public final ItemCardScanDocumentBinding cardBackDocumentation;

  @NonNull
  public final ItemCardScanDocumentBinding cardFrontalDocumentation;

  /**
   * Not found by lookup: bind fills this with the root view itself, so it and getRoot() return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout documentIdentity;

  @NonNull
  public final TextInputEditText documentIdentityDocumentEditText;

  @NonNull
  public final TextInputLayout documentIdentityDocumentTextInput;

  @NonNull
  public final TextInputEditText documentIdentityNationalityEditText;

  @NonNull
  public final TextInputLayout documentIdentityNationalityTextInput;

  /**
   * Binding built with ItemTitleAndInfoButtonBinding.bind over the document_identity_title child
   * view.
   */
  @NonNull
  public final ItemTitleAndInfoButtonBinding documentIdentityTitle;

  @NonNull
  public final MaterialTextView frontalDocumentation;

  @NonNull
  public final TextInputEditText nifDateText;

  @NonNull
  public final TextInputLayout nifDateTextInput;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument.
   */
  private UploadDocumentIdentityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView backDocumentation, @NonNull ItemCardScanDocumentBinding cardBackDocumentation,
      @NonNull ItemCardScanDocumentBinding cardFrontalDocumentation,
      @NonNull LinearLayout documentIdentity,
      @NonNull TextInputEditText documentIdentityDocumentEditText,
      @NonNull TextInputLayout documentIdentityDocumentTextInput,
      @NonNull TextInputEditText documentIdentityNationalityEditText,
      @NonNull TextInputLayout documentIdentityNationalityTextInput,
      @NonNull ItemTitleAndInfoButtonBinding documentIdentityTitle,
      @NonNull MaterialTextView frontalDocumentation, @NonNull TextInputEditText nifDateText,
      @NonNull TextInputLayout nifDateTextInput) {
    this.rootView = rootView;
    this.backDocumentation = backDocumentation;
    this.cardBackDocumentation = cardBackDocumentation;
    this.cardFrontalDocumentation = cardFrontalDocumentation;
    this.documentIdentity = documentIdentity;
    this.documentIdentityDocumentEditText = documentIdentityDocumentEditText;
    this.documentIdentityDocumentTextInput = documentIdentityDocumentTextInput;
    this.documentIdentityNationalityEditText = documentIdentityNationalityEditText;
    this.documentIdentityNationalityTextInput = documentIdentityNationalityTextInput;
    this.documentIdentityTitle = documentIdentityTitle;
    this.frontalDocumentation = frontalDocumentation;
    this.nifDateText = nifDateText;
    this.nifDateTextInput = nifDateTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDocumentIdentityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDocumentIdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without adding the view; adding happens on the next line, when asked. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.upload_document_identity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even though root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static UploadDocumentIdentityFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource ID in id before looking it up. A break out of this labelled
    // block therefore leaves id holding the ID that was not found, and the code after the block
    // turns it into the error. The String local named missingId below does not clash with this
    // label, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.back_documentation;
      MaterialTextView backDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (backDocumentation == null) {
        break missingId;
      }

      id = R.id.card_back_documentation;
      View cardBackDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (cardBackDocumentation == null) {
        break missingId;
      }
      // The nested binding is created only after the child is confirmed non-null, and it receives
      // that child view as its root.
      ItemCardScanDocumentBinding binding_cardBackDocumentation = ItemCardScanDocumentBinding.bind(cardBackDocumentation);

      id = R.id.card_frontal_documentation;
      View cardFrontalDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontalDocumentation == null) {
        break missingId;
      }
      ItemCardScanDocumentBinding binding_cardFrontalDocumentation = ItemCardScanDocumentBinding.bind(cardFrontalDocumentation);

      // Taken by casting the root rather than by lookup, so no null check applies; a root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout documentIdentity = (LinearLayout) rootView;

      id = R.id.document_identity_document_edit_text;
      TextInputEditText documentIdentityDocumentEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityDocumentEditText == null) {
        break missingId;
      }

      id = R.id.document_identity_document_text_input;
      TextInputLayout documentIdentityDocumentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityDocumentTextInput == null) {
        break missingId;
      }

      id = R.id.document_identity_nationality_edit_text;
      TextInputEditText documentIdentityNationalityEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityNationalityEditText == null) {
        break missingId;
      }

      id = R.id.document_identity_nationality_text_input;
      TextInputLayout documentIdentityNationalityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityNationalityTextInput == null) {
        break missingId;
      }

      id = R.id.document_identity_title;
      View documentIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityTitle == null) {
        break missingId;
      }
      ItemTitleAndInfoButtonBinding binding_documentIdentityTitle = ItemTitleAndInfoButtonBinding.bind(documentIdentityTitle);

      id = R.id.frontal_documentation;
      MaterialTextView frontalDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (frontalDocumentation == null) {
        break missingId;
      }

      id = R.id.nif_date_text;
      TextInputEditText nifDateText = ViewBindings.findChildViewById(rootView, id);
      if (nifDateText == null) {
        break missingId;
      }

      id = R.id.nif_date_text_input;
      TextInputLayout nifDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nifDateTextInput == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again for the private
      // rootView field.
      return new UploadDocumentIdentityFragmentBinding((LinearLayout) rootView, backDocumentation,
          binding_cardBackDocumentation, binding_cardFrontalDocumentation, documentIdentity,
          documentIdentityDocumentEditText, documentIdentityDocumentTextInput,
          documentIdentityNationalityEditText, documentIdentityNationalityTextInput,
          binding_documentIdentityTitle, frontalDocumentation, nifDateText, nifDateTextInput);
    }
    // Example: if nif_date_text is absent, id still equals R.id.nif_date_text, getResourceName
    // resolves it to its full resource name, and the message becomes "Missing required view with
    // ID: " followed by that name. Because the lookups run in order, only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

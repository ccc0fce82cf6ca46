/*
 * Binds the views of the profile_document_new_fragment layout into one object whose fields give
 * typed access to them, so callers skip repeated id lookups. Both inflate overloads end in bind,
 * and callers may also pass an already-inflated root to bind directly. bind looks up each required
 * child by id in a fixed order, wraps included sub-layouts in their own binding classes, and
 * throws on the first one it cannot find. The resulting object only holds references and does no
 * later lookups.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileDocumentNewFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the layout's
   * top element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed ItemInsideCardBinding or ItemInsideCardWithActionBinding hold the binding of an
   * included sub-layout, not a raw view, so that sub-layout's widgets are reached through the
   * binding's own fields.
   */
  @NonNull
  public final ItemInsideCardBinding documentIdentityMessageError;

  @NonNull
  public final MaterialTextView documentIdentityTitle;

  @NonNull
  public final ItemInsideCardBinding documentLicenseMessageError;

  @NonNull
  public final MaterialTextView documentLicenseTitle;

  @NonNull
  public final ItemInsideCardWithActionBinding documentValidity;

  @NonNull
  public final ItemInsideCardBinding licenseAEmited;

  @NonNull
  public final ItemInsideCardBinding licenseBEmited;

  @NonNull
  public final ItemInsideCardWithActionBinding licenseValidity;

  @NonNull
  public final ItemInsideCardWithActionBinding noMoreLicenses;

  @NonNull
  public final MaterialButton registerDocumentation;

  /**
   * Private so instances come only from bind, which passes each argument only after finding it in
   * the layout.
   */
  private ProfileDocumentNewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInsideCardBinding documentIdentityMessageError,
      @NonNull MaterialTextView documentIdentityTitle,
      @NonNull ItemInsideCardBinding documentLicenseMessageError,
      @NonNull MaterialTextView documentLicenseTitle,
      @NonNull ItemInsideCardWithActionBinding documentValidity,
      @NonNull ItemInsideCardBinding licenseAEmited,
      @NonNull ItemInsideCardBinding licenseBEmited,
      @NonNull ItemInsideCardWithActionBinding licenseValidity,
      @NonNull ItemInsideCardWithActionBinding noMoreLicenses,
      @NonNull MaterialButton registerDocumentation) {
    this.rootView = rootView;
    this.documentIdentityMessageError = documentIdentityMessageError;
    this.documentIdentityTitle = documentIdentityTitle;
    this.documentLicenseMessageError = documentLicenseMessageError;
    this.documentLicenseTitle = documentLicenseTitle;
    this.documentValidity = documentValidity;
    this.licenseAEmited = licenseAEmited;
    this.licenseBEmited = licenseBEmited;
    this.licenseValidity = licenseValidity;
    this.noMoreLicenses = noMoreLicenses;
    this.registerDocumentation = registerDocumentation;
  }

  /**
   * Meets the ViewBinding contract by returning the same top view that was passed to bind, typed
   * narrowly as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDocumentNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root
    // and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDocumentNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params, then adds the view by hand; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_document_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocumentNewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the null check, so breaking out of this block leaves
    // id naming the first missing view for the error code after the block.
    missingId: {
      id = R.id.document_identity_message_error;
      // findChildViewById searches the root's descendants; a null result means the inflated layout
      // has no view with this id.
      View documentIdentityMessageError = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityMessageError == null) {
        break missingId;
      }
      ItemInsideCardBinding binding_documentIdentityMessageError = ItemInsideCardBinding.bind(documentIdentityMessageError);

      id = R.id.document_identity_title;
      MaterialTextView documentIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentIdentityTitle == null) {
        break missingId;
      }

      id = R.id.document_license_message_error;
      View documentLicenseMessageError = ViewBindings.findChildViewById(rootView, id);
      if (documentLicenseMessageError == null) {
        break missingId;
      }
      ItemInsideCardBinding binding_documentLicenseMessageError = ItemInsideCardBinding.bind(documentLicenseMessageError);

      id = R.id.document_license_title;
      MaterialTextView documentLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentLicenseTitle == null) {
        break missingId;
      }

      id = R.id.document_validity;
      View documentValidity = ViewBindings.findChildViewById(rootView, id);
      if (documentValidity == null) {
        break missingId;
      }
      ItemInsideCardWithActionBinding binding_documentValidity = ItemInsideCardWithActionBinding.bind(documentValidity);

      id = R.id.license_a_emited;
      View licenseAEmited = ViewBindings.findChildViewById(rootView, id);
      if (licenseAEmited == null) {
        break missingId;
      }
      ItemInsideCardBinding binding_licenseAEmited = ItemInsideCardBinding.bind(licenseAEmited);

      id = R.id.license_b_emited;
      View licenseBEmited = ViewBindings.findChildViewById(rootView, id);
      if (licenseBEmited == null) {
        break missingId;
      }
      ItemInsideCardBinding binding_licenseBEmited = ItemInsideCardBinding.bind(licenseBEmited);

      id = R.id.license_validity;
      View licenseValidity = ViewBindings.findChildViewById(rootView, id);
      if (licenseValidity == null) {
        break missingId;
      }
      ItemInsideCardWithActionBinding binding_licenseValidity = ItemInsideCardWithActionBinding.bind(licenseValidity);

      id = R.id.no_more_licenses;
      View noMoreLicenses = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLicenses == null) {
        break missingId;
      }
      ItemInsideCardWithActionBinding binding_noMoreLicenses = ItemInsideCardWithActionBinding.bind(noMoreLicenses);

      id = R.id.register_documentation;
      MaterialButton registerDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (registerDocumentation == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; included layouts are passed as their
      // bindings, plain views as found.
      return new ProfileDocumentNewFragmentBinding((ConstraintLayout) rootView,
          binding_documentIdentityMessageError, documentIdentityTitle,
          binding_documentLicenseMessageError, documentLicenseTitle, binding_documentValidity,
          binding_licenseAEmited, binding_licenseBEmited, binding_licenseValidity,
          binding_noMoreLicenses, registerDocumentation);
    }
    // Turns the numeric id left by the break into its full resource name, so a layout lacking
    // register_documentation reports com.melledor.core:id/register_documentation.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

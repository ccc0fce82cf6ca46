/*
 * Holds typed references to the upload_selfies_fragment layout: two photo cards and two header
 * rows, each wrapped in its own nested binding, under a LinearLayout root. The inflate overloads
 * end in bind, which looks up the four child views in order. It throws a NullPointerException
 * naming the first missing ID, and otherwise returns a binding whose fields stay fixed.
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

public final class UploadSelfiesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCardTakePhotoBinding cardSelfie;

  @NonNull
  public final ItemCardTakePhotoBinding cardSelfieWithDocument;

  @NonNull
  public final ItemTitleAndInfoButtonBinding itemHeaderSelfie;

  @NonNull
  public final ItemTitleAndInfoButtonBinding itemHeaderSelfieWithDocument;

  /**
   * Not looked up: bind sets this to the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout selfieDocumentationLinearLayout;

  private UploadSelfiesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCardTakePhotoBinding cardSelfie,
      @NonNull ItemCardTakePhotoBinding cardSelfieWithDocument,
      @NonNull ItemTitleAndInfoButtonBinding itemHeaderSelfie,
      @NonNull ItemTitleAndInfoButtonBinding itemHeaderSelfieWithDocument,
      @NonNull LinearLayout selfieDocumentationLinearLayout) {
    this.rootView = rootView;
    this.cardSelfie = cardSelfie;
    this.cardSelfieWithDocument = cardSelfieWithDocument;
    this.itemHeaderSelfie = itemHeaderSelfie;
    this.itemHeaderSelfieWithDocument = itemHeaderSelfieWithDocument;
    this.selfieDocumentationLinearLayout = selfieDocumentationLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadSelfiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadSelfiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attaching happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upload_selfies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadSelfiesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.card_selfie;
      View cardSelfie = ViewBindings.findChildViewById(rootView, id);
      if (cardSelfie == null) {
        break missingId;
      }
      // The photo-card binding is built only after its child view is confirmed non-null.
      ItemCardTakePhotoBinding binding_cardSelfie = ItemCardTakePhotoBinding.bind(cardSelfie);

      id = R.id.card_selfie_with_document;
      View cardSelfieWithDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardSelfieWithDocument == null) {
        break missingId;
      }
      ItemCardTakePhotoBinding binding_cardSelfieWithDocument = ItemCardTakePhotoBinding.bind(cardSelfieWithDocument);

      id = R.id.item_header_selfie;
      View itemHeaderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSelfie == null) {
        break missingId;
      }
      ItemTitleAndInfoButtonBinding binding_itemHeaderSelfie = ItemTitleAndInfoButtonBinding.bind(itemHeaderSelfie);

      id = R.id.item_header_selfie_with_document;
      View itemHeaderSelfieWithDocument = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSelfieWithDocument == null) {
        break missingId;
      }
      ItemTitleAndInfoButtonBinding binding_itemHeaderSelfieWithDocument = ItemTitleAndInfoButtonBinding.bind(itemHeaderSelfieWithDocument);

      // Cast from the root without a null check; a root of any other class throws a
      // ClassCastException here.
      LinearLayout selfieDocumentationLinearLayout = (LinearLayout) rootView;

      return new UploadSelfiesFragmentBinding((LinearLayout) rootView, binding_cardSelfie,
          binding_cardSelfieWithDocument, binding_itemHeaderSelfie,
          binding_itemHeaderSelfieWithDocument, selfieDocumentationLinearLayout);
    }
    // Example: if card_selfie_with_document is absent, card_selfie has already bound, id equals
    // R.id.card_selfie_with_document, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the register_step4_fragment_new layout, whose root is a ConstraintLayout. It gives typed
 * access to a ComposeView, an image, a text view, a scroll view and a nested
 * UploadSelfiesFragmentBinding. inflate builds the hierarchy and passes it to bind. bind resolves
 * every child by id and throws as soon as one is missing, naming the first id it could not find.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class RegisterStep4FragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final ImageView imageView8;

  /**
   * Binding for the included layout, built by UploadSelfiesFragmentBinding.bind on the child view
   * with id item_selfies.
   */
  @NonNull
  public final UploadSelfiesFragmentBinding itemSelfies;

  @NonNull
  public final MaterialTextView messageSelfie;

  @NonNull
  public final ScrollView messageSelfieScroll;

  private RegisterStep4FragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView continueButton, @NonNull ImageView imageView8,
      @NonNull UploadSelfiesFragmentBinding itemSelfies, @NonNull MaterialTextView messageSelfie,
      @NonNull ScrollView messageSelfieScroll) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imageView8 = imageView8;
    this.itemSelfies = itemSelfies;
    this.messageSelfie = messageSelfie;
    this.messageSelfieScroll = messageSelfieScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep4FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep4FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies parent's layout params, and the addView
    // below does the attaching. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.register_step4_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep4FragmentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first view that was not found below rootView.
    missingId: {
      id = R.id.continue_button;
      ComposeView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.item_selfies;
      View itemSelfies = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfies == null) {
        break missingId;
      }
      // The nested bind runs only after item_selfies was found, and it may itself throw for views
      // missing inside the included layout.
      UploadSelfiesFragmentBinding binditemSelfies = UploadSelfiesFragmentBinding.bind(itemSelfies);

      id = R.id.message_selfie;
      MaterialTextView messageSelfie = ViewBindings.findChildViewById(rootView, id);
      if (messageSelfie == null) {
        break missingId;
      }

      id = R.id.message_selfie_scroll;
      ScrollView messageSelfieScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageSelfieScroll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new RegisterStep4FragmentNewBinding((ConstraintLayout) rootView, continueButton,
          imageView8, binditemSelfies, messageSelfie, messageSelfieScroll);
    }
    // getResourceName turns the stored int id into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the profile_main_fragment layout: a progress bar, billing and
 * residence form sub-layouts, a no-information block with an image, a title and a Compose host, a
 * save-button row and a scroll container. Either inflate overload finishes in bind, which resolves
 * each id in declaration order and fails fast on the first one not found. The object is immutable
 * after construction and keeps only the references bind found.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileMainFragmentBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * Holds the binding of the included billing form rather than a view, so its widgets sit one
   * level deeper, as profileBilling's own fields.
   */
  @NonNull
  public final ItemBillingFormBinding profileBilling;

  @NonNull
  public final ItemResidenceFormBinding profileResidence;

  /**
   * A ComposeView only hosts Compose content; that content has to be set at runtime through
   * setContent, since this binding does not set any.
   */
  @NonNull
  public final ComposeView profileResidenceNoInfoButton;

  @NonNull
  public final ImageView profileResidenceNoInfoImageView;

  @NonNull
  public final MaterialTextView profileResidenceNoInfoTitle;

  /**
   * A second Compose host; like the one above, it shows nothing until content is set on it.
   */
  @NonNull
  public final ComposeView profileSaveChanges;

  @NonNull
  public final LinearLayout saveButtonLinearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private ProfileMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull ItemBillingFormBinding profileBilling,
      @NonNull ItemResidenceFormBinding profileResidence,
      @NonNull ComposeView profileResidenceNoInfoButton,
      @NonNull ImageView profileResidenceNoInfoImageView,
      @NonNull MaterialTextView profileResidenceNoInfoTitle, @NonNull ComposeView profileSaveChanges,
      @NonNull LinearLayout saveButtonLinearLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.profileBilling = profileBilling;
    this.profileResidence = profileResidence;
    this.profileResidenceNoInfoButton = profileResidenceNoInfoButton;
    this.profileResidenceNoInfoImageView = profileResidenceNoInfoImageView;
    this.profileResidenceNoInfoTitle = profileResidenceNoInfoTitle;
    this.profileSaveChanges = profileSaveChanges;
    this.saveButtonLinearLayout = saveButtonLinearLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; passing no parent means no layout params from a container
    // reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching is done afterwards by addView, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.profile_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Keeping the last attempted id in id lets a break from any step report exactly which view was
    // absent; later ids are never tried.
    missingId: {
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.profile_billing;
      View profileBilling = ViewBindings.findChildViewById(rootView, id);
      if (profileBilling == null) {
        break missingId;
      }
      ItemBillingFormBinding binding_profileBilling = ItemBillingFormBinding.bind(profileBilling);

      id = R.id.profile_residence;
      View profileResidence = ViewBindings.findChildViewById(rootView, id);
      if (profileResidence == null) {
        break missingId;
      }
      ItemResidenceFormBinding binding_profileResidence = ItemResidenceFormBinding.bind(profileResidence);

      id = R.id.profile_residence_no_info_button;
      ComposeView profileResidenceNoInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileResidenceNoInfoButton == null) {
        break missingId;
      }

      id = R.id.profile_residence_no_info_image_view;
      ImageView profileResidenceNoInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileResidenceNoInfoImageView == null) {
        break missingId;
      }

      id = R.id.profile_residence_no_info_title;
      MaterialTextView profileResidenceNoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileResidenceNoInfoTitle == null) {
        break missingId;
      }

      id = R.id.profile_save_changes;
      ComposeView profileSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveChanges == null) {
        break missingId;
      }

      id = R.id.save_button_linear_layout;
      LinearLayout saveButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All nine lookups succeeded; the two included forms are passed as their bindings and the
      // rest as the views found.
      return new ProfileMainFragmentBinding((FrameLayout) rootView, indeterminateBar,
          binding_profileBilling, binding_profileResidence, profileResidenceNoInfoButton,
          profileResidenceNoInfoImageView, profileResidenceNoInfoTitle, profileSaveChanges,
          saveButtonLinearLayout, scrollView);
    }
    // Resolves the id left by the break to a name such as com.melledor.core:id/scroll_view for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

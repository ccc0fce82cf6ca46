/*
 * Holds typed references for the profile_register_documentation_activity layout, whose
 * LinearLayout root contains an action bar, several included sections and a Compose host. Apart
 * from registerData, each child is an included layout and is stored as its own binding, such as
 * UploadDocumentIdentityFragmentBinding or UploadSelfiesFragmentBinding. inflate builds the view
 * tree and hands it to bind, which locates each child by id in order and throws with the name of
 * the first one missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ProfileRegisterDocumentationActivityBinding implements ViewBinding {
  /**
   * Root view; bind casts to LinearLayout, so a layout whose top element is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included action bar layout; its widgets are reached through this object's
   * fields, not found again by id.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final UploadDocumentIdentityFragmentBinding itemDocumentIdentity;

  @NonNull
  public final ItemTitleAndInfoButtonBinding itemHeaderLicense;

  @NonNull
  public final UploadLicenseFragmentBinding itemLicense;

  @NonNull
  public final ItemCheckboxAndInfoBinding itemLicenseCheckbox;

  @NonNull
  public final UploadSelfiesFragmentBinding itemSelfies;

  /**
   * The only plain view among the children: a Compose host whose content must be set at runtime.
   */
  @NonNull
  public final ComposeView registerData;

  /**
   * Private; instances exist only once bind has found all seven children.
   */
  private ProfileRegisterDocumentationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarNativeBinding actionBar,
      @NonNull UploadDocumentIdentityFragmentBinding itemDocumentIdentity,
      @NonNull ItemTitleAndInfoButtonBinding itemHeaderLicense,
      @NonNull UploadLicenseFragmentBinding itemLicense,
      @NonNull ItemCheckboxAndInfoBinding itemLicenseCheckbox,
      @NonNull UploadSelfiesFragmentBinding itemSelfies, @NonNull ComposeView registerData) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.itemDocumentIdentity = itemDocumentIdentity;
    this.itemHeaderLicense = itemHeaderLicense;
    this.itemLicense = itemLicense;
    this.itemLicenseCheckbox = itemLicenseCheckbox;
    this.itemSelfies = itemSelfies;
    this.registerData = registerData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRegisterDocumentationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding getRoot() to a hierarchy or
    // using it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRegisterDocumentationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached afterwards with addView
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_register_documentation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRegisterDocumentationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the step in progress, so when a lookup returns null the break carries that id out
    // to the error message below.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.item_document_identity;
      View itemDocumentIdentity = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentIdentity == null) {
        break missingId;
      }
      UploadDocumentIdentityFragmentBinding binding_itemDocumentIdentity = UploadDocumentIdentityFragmentBinding.bind(itemDocumentIdentity);

      id = R.id.item_header_license;
      View itemHeaderLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLicense == null) {
        break missingId;
      }
      ItemTitleAndInfoButtonBinding binding_itemHeaderLicense = ItemTitleAndInfoButtonBinding.bind(itemHeaderLicense);

      id = R.id.item_license;
      View itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }
      UploadLicenseFragmentBinding binding_itemLicense = UploadLicenseFragmentBinding.bind(itemLicense);

      id = R.id.item_license_checkbox;
      View itemLicenseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseCheckbox == null) {
        break missingId;
      }
      ItemCheckboxAndInfoBinding binding_itemLicenseCheckbox = ItemCheckboxAndInfoBinding.bind(itemLicenseCheckbox);

      id = R.id.item_selfies;
      View itemSelfies = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfies == null) {
        break missingId;
      }
      UploadSelfiesFragmentBinding binding_itemSelfies = UploadSelfiesFragmentBinding.bind(itemSelfies);

      id = R.id.register_data;
      ComposeView registerData = ViewBindings.findChildViewById(rootView, id);
      if (registerData == null) {
        break missingId;
      }

      // Only reached after every child was found; six included layouts go in as bindings and
      // registerData as a view.
      return new ProfileRegisterDocumentationActivityBinding((LinearLayout) rootView,
          binding_actionBar, binding_itemDocumentIdentity, binding_itemHeaderLicense,
          binding_itemLicense, binding_itemLicenseCheckbox, binding_itemSelfies, registerData);
    }
    // Converts the failing id to its resource name, for example com.melledor.core:id/item_selfies,
    // and throws so no incomplete binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

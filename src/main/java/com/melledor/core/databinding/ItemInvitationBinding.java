/*
 * Binds the item_invitation layout, a LinearLayout root holding an info ImageView, a
 * ShapeableImageView and a MaterialTextView name. Both inflate overloads route through bind, so a
 * view inflated here and one inflated elsewhere are checked the same way. bind resolves each child
 * by id and throws naming the first absent one. Otherwise it returns an instance whose fields stay
 * fixed for its lifetime.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemInvitationBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns the same object as
   * companyLinearInvitation.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyIconInfoInvitation;

  @NonNull
  public final ShapeableImageView companyImageInvitation;

  @NonNull
  public final LinearLayout companyLinearInvitation;

  @NonNull
  public final MaterialTextView companyNameInvitation;

  private ItemInvitationBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView companyIconInfoInvitation,
      @NonNull final ShapeableImageView companyImageInvitation,
      @NonNull final LinearLayout companyLinearInvitation,
      @NonNull final MaterialTextView companyNameInvitation) {
    this.rootView = rootView;
    this.companyIconInfoInvitation = companyIconInfoInvitation;
    this.companyImageInvitation = companyImageInvitation;
    this.companyLinearInvitation = companyLinearInvitation;
    this.companyNameInvitation = companyNameInvitation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached so parent only provides layout parameters; it is attached
    // below only when attachToParent is true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Three lookups run in order: company_icon_info_invitation, company_image_invitation,
    // company_name_invitation. Each sets id just before its lookup, so the break always leaves id
    // on the view that was not found.
    missingId: {
      id = R.id.company_icon_info_invitation;
      final ImageView companyIconInfoInvitation = ViewBindings.findChildViewById(rootView, id);
      if (companyIconInfoInvitation == null) {
        break missingId;
      }

      id = R.id.company_image_invitation;
      final ShapeableImageView companyImageInvitation = ViewBindings.findChildViewById(rootView, id);
      if (companyImageInvitation == null) {
        break missingId;
      }

      final LinearLayout companyLinearInvitation = (LinearLayout) rootView;

      id = R.id.company_name_invitation;
      final MaterialTextView companyNameInvitation = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInvitation == null) {
        break missingId;
      }

      return new ItemInvitationBinding((LinearLayout) rootView, companyIconInfoInvitation,
          companyImageInvitation, companyLinearInvitation, companyNameInvitation);
    }
    // This is reached only through a break, so id names an absent child. Callers see a
    // NullPointerException carrying that resource name rather than a null field later.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

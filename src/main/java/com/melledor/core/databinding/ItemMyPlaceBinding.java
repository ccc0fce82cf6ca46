/*
 * View binding for the item_my_place layout. inflate creates the layout and passes its root to
 * bind. bind looks up the five required child views by id and wraps them with the root
 * LinearLayout in one object. If any view is missing, bind stops and throws, naming the first
 * missing id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMyPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final MaterialTextView name;

  private ItemMyPlaceBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView address,
      @NonNull AppCompatImageButton editButton, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout itemLayout, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.editButton = editButton;
    this.iconImageView = iconImageView;
    this.itemLayout = itemLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and it gets the parent only for layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_my_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of the labeled block leaves id set
    // to the view that was not found.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ItemMyPlaceBinding((LinearLayout) rootView, address, editButton, iconImageView,
          itemLayout, name);
    }
    // For example, if edit_button is absent, id holds R.id.edit_button and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a row layout holding an image and a title, so callers get typed references to its views
 * instead of looking them up by id. Both inflate methods end in bind, and a caller can also pass
 * an already inflated view straight to bind. bind checks that each child exists and then builds a
 * holder whose fields never change afterwards.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTitleAndDocumentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  private ItemTitleAndDocumentPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull ShapeableImageView itemImage,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.item = item;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleAndDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleAndDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // still returning the inflated root rather than the parent. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_and_document_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleAndDocumentPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root itself serves as the item field, so rootView must be a LinearLayout or this cast
      // throws ClassCastException before any child is checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_image;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemTitleAndDocumentPhotoBinding((LinearLayout) rootView, item, itemImage,
          itemTitle);
    }
    // Reached only through a break, when id still holds the last id tried; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

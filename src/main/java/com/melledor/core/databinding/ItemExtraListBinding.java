/*
 * Binds the item_extra_list layout, a LinearLayout root holding a check box, a separate ImageView,
 * a shaped image and two text views. The inflate overloads create the root detached, attach it
 * when asked, and pass it to bind. bind resolves the five children by id in a fixed order and
 * builds the instance only when every one is found.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemExtraListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox extraChecked;

  @NonNull
  public final ImageView extraReadChecked;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView nameExtra;

  @NonNull
  public final MaterialTextView priceExtra;

  private ItemExtraListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox extraChecked, @NonNull ImageView extraReadChecked,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView nameExtra,
      @NonNull MaterialTextView priceExtra) {
    this.rootView = rootView;
    this.extraChecked = extraChecked;
    this.extraReadChecked = extraReadChecked;
    this.image = image;
    this.nameExtra = nameExtra;
    this.priceExtra = priceExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build LayoutParams that suit that
    // parent. The view is added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_extra_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, in the order extra_checked, extra_read_checked, image,
    // name_extra, price_extra. If only price_extra is missing, the first four succeed and the
    // message names price_extra.
    int id;
    missingId: {
      id = R.id.extra_checked;
      MaterialCheckBox extraChecked = ViewBindings.findChildViewById(rootView, id);
      if (extraChecked == null) {
        break missingId;
      }

      id = R.id.extra_read_checked;
      ImageView extraReadChecked = ViewBindings.findChildViewById(rootView, id);
      if (extraReadChecked == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_extra;
      MaterialTextView nameExtra = ViewBindings.findChildViewById(rootView, id);
      if (nameExtra == null) {
        break missingId;
      }

      id = R.id.price_extra;
      MaterialTextView priceExtra = ViewBindings.findChildViewById(rootView, id);
      if (priceExtra == null) {
        break missingId;
      }

      // All five lookups are non-null here, and the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ItemExtraListBinding((LinearLayout) rootView, extraChecked, extraReadChecked,
          image, nameExtra, priceExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

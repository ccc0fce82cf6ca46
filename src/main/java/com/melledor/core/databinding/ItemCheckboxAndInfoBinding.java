/*
 * Binds a row layout holding a checkbox and an image button. The root is a LinearLayout that is
 * exposed both as the root and as item. Both inflate overloads end in bind, which finds the two
 * children by id and throws naming the first missing id. The view references are set once in the
 * private constructor and never change.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemCheckboxAndInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageButton itemButton;

  @NonNull
  public final MaterialCheckBox itemCheckbox;

  /**
   * Only assigns. bind is the only caller and has already checked both child lookups.
   */
  private ItemCheckboxAndInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageButton itemButton, @NonNull MaterialCheckBox itemCheckbox) {
    this.rootView = rootView;
    this.item = item;
    this.itemButton = itemButton;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxAndInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxAndInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only to build LayoutParams. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_checkbox_and_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root as item and looks up item_button, then item_checkbox. It returns a binding only
   * when both are found.
   */
  @NonNull
  public static ItemCheckboxAndInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself, cast with no lookup. A non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_button;
      ImageButton itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // Reached only if item_button was found. If this lookup fails, the exception names
      // item_checkbox.
      id = R.id.item_checkbox;
      MaterialCheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      return new ItemCheckboxAndInfoBinding((LinearLayout) rootView, item, itemButton,
          itemCheckbox);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

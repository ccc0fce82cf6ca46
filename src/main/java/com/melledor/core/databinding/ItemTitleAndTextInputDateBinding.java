/*
 * Gives typed access to a form row made of a title, a date text field inside its input layout, and
 * an error text. Every inflate call goes through bind. bind looks up each child under the root by
 * id in a fixed order and fails on the first one it cannot find. On success, every field holds a
 * non-null view for the life of the binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemTitleAndTextInputDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dateText;

  @NonNull
  public final TextInputLayout dateTextInput;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView itemTextError;

  @NonNull
  public final TextView itemTitle;

  private ItemTitleAndTextInputDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dateText, @NonNull TextInputLayout dateTextInput,
      @NonNull LinearLayout item, @NonNull TextView itemTextError, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateTextInput = dateTextInput;
    this.item = item;
    this.itemTextError = itemTextError;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleAndTextInputDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleAndTextInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout parameters. The view is then
    // added by hand so bind always starts from the inflated root, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_title_and_text_input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleAndTextInputDateBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.date_text;
      TextInputEditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_text_input;
      TextInputLayout dateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInput == null) {
        break missingId;
      }

      // Reached only once both date fields are found. A root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view error.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_text_error;
      TextView itemTextError = ViewBindings.findChildViewById(rootView, id);
      if (itemTextError == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // rootView and item refer to the same LinearLayout; getRoot returns the former.
      return new ItemTitleAndTextInputDateBinding((LinearLayout) rootView, dateText, dateTextInput,
          item, itemTextError, itemTitle);
    }
    // Example: if date_text and date_text_input are found but item_text_error is absent, id still
    // holds R.id.item_text_error. The message names that view even if item_title is absent too,
    // because the lookup stopped before reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

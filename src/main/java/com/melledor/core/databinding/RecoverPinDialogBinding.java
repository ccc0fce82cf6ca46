/*
 * View binding for a ScrollView-rooted layout with three PIN input layouts and their edit texts, a
 * message text view, a linear layout, and a radio group with two radio buttons. inflate always
 * inflates the layout detached, attaches it if asked, then calls bind. bind resolves all eleven
 * children by id in a fixed order and throws on the first one missing, so every field of a
 * constructed instance is non-null. getRoot returns the ScrollView.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RecoverPinDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText currentPinEditText;

  @NonNull
  public final TextInputLayout currentPinInputText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView messageChangePin;

  @NonNull
  public final TextInputEditText newPinEditText;

  @NonNull
  public final TextInputLayout newPinInputText;

  @NonNull
  public final MaterialRadioButton pinRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputEditText repeatPinEditText;

  @NonNull
  public final TextInputLayout repeatPinInput;

  @NonNull
  public final MaterialRadioButton tokenRadioButton;

  /**
   * The constructor is private, so instances come only from bind after all of its lookups have
   * succeeded.
   */
  private RecoverPinDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText currentPinEditText,
      @NonNull TextInputLayout currentPinInputText, @NonNull LinearLayout linearLayout,
      @NonNull TextView messageChangePin, @NonNull TextInputEditText newPinEditText,
      @NonNull TextInputLayout newPinInputText, @NonNull MaterialRadioButton pinRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull TextInputEditText repeatPinEditText,
      @NonNull TextInputLayout repeatPinInput, @NonNull MaterialRadioButton tokenRadioButton) {
    this.rootView = rootView;
    this.currentPinEditText = currentPinEditText;
    this.currentPinInputText = currentPinInputText;
    this.linearLayout = linearLayout;
    this.messageChangePin = messageChangePin;
    this.newPinEditText = newPinEditText;
    this.newPinInputText = newPinInputText;
    this.pinRadioButton = pinRadioButton;
    this.radioGroup = radioGroup;
    this.repeatPinEditText = repeatPinEditText;
    this.repeatPinInput = repeatPinInput;
    this.tokenRadioButton = tokenRadioButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own ScrollView root for bind;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.recover_pin_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPinDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error after the block can name the one that
    // failed.
    int id;
    // Lookups run in the alphabetical order of the field names, and the first miss breaks out of
    // this block. For example, if pin_radio_button is absent, six lookups succeed, id equals
    // R.id.pin_radio_button at the break, and radio_group and the later ids are never checked.
    missingId: {
      id = R.id.current_pin_edit_text;
      // findChildViewById searches the root's children and their descendants, so views nested
      // inside the linear layout or radio group are still found.
      TextInputEditText currentPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPinEditText == null) {
        break missingId;
      }

      id = R.id.current_pin_input_text;
      // Each edit text and its TextInputLayout are resolved separately, and both must be present.
      TextInputLayout currentPinInputText = ViewBindings.findChildViewById(rootView, id);
      if (currentPinInputText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_change_pin;
      TextView messageChangePin = ViewBindings.findChildViewById(rootView, id);
      if (messageChangePin == null) {
        break missingId;
      }

      id = R.id.new_pin_edit_text;
      TextInputEditText newPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPinEditText == null) {
        break missingId;
      }

      id = R.id.new_pin_input_text;
      TextInputLayout newPinInputText = ViewBindings.findChildViewById(rootView, id);
      if (newPinInputText == null) {
        break missingId;
      }

      id = R.id.pin_radio_button;
      MaterialRadioButton pinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pinRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.repeat_pin_edit_text;
      TextInputEditText repeatPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPinEditText == null) {
        break missingId;
      }

      id = R.id.repeat_pin_input;
      TextInputLayout repeatPinInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPinInput == null) {
        break missingId;
      }

      id = R.id.token_radio_button;
      MaterialRadioButton tokenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenRadioButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with another root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new RecoverPinDialogBinding((ScrollView) rootView, currentPinEditText,
          currentPinInputText, linearLayout, messageChangePin, newPinEditText, newPinInputText,
          pinRadioButton, radioGroup, repeatPinEditText, repeatPinInput, tokenRadioButton);
    }
    // The message carries the full resource name, e.g.
    // "com.melledor.core:id/current_pin_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that resource name, so no partly
    // built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

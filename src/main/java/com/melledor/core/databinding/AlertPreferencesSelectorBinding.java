/*
 * Holds direct references to the button, the two radio buttons and the title in the preferences
 * selector alert layout, whose root is a LinearLayout. inflate builds the view tree and delegates
 * to bind, which resolves each child by id in a fixed order. bind returns a complete instance or
 * throws on the first view it cannot find.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class AlertPreferencesSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialRadioButton radioButtonFirst;

  @NonNull
  public final MaterialRadioButton radioButtonSecond;

  @NonNull
  public final MaterialTextView title;

  private AlertPreferencesSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialRadioButton radioButtonFirst,
      @NonNull MaterialRadioButton radioButtonSecond, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPreferencesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPreferencesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view by
    // hand. A null parent together with attachToParent set to true would fail at addView.
    View root = inflater.inflate(R.layout.alert_preferences_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPreferencesSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, first radio, second radio, then title. If several views are
    // absent, only the first in this order is named, because id still holds its value when the
    // break leaves the block.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.radio_button_first;
      MaterialRadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radio_button_second;
      MaterialRadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the four children were already checked to
      // be non-null.
      return new AlertPreferencesSelectorBinding((LinearLayout) rootView, button, radioButtonFirst,
          radioButtonSecond, title);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

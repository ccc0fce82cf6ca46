/*
 * Holds direct references to the three child views of the add-company alert layout, whose root is
 * a ConstraintLayout. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id and throws as soon as one is absent, so a returned instance has all fields set.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class AlertAddCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView alertIconTitle;

  @NonNull
  public final MaterialTextView alertMessage;

  @NonNull
  public final MaterialTextView alertTitle;

  private AlertAddCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView alertIconTitle, @NonNull MaterialTextView alertMessage,
      @NonNull MaterialTextView alertTitle) {
    this.rootView = rootView;
    this.alertIconTitle = alertIconTitle;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent's layout params are applied,
    // then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_add_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view, which the code after the block reports.
    missingId: {
      id = R.id.alert_icon_title;
      ShapeableImageView alertIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertIconTitle == null) {
        break missingId;
      }

      id = R.id.alert_message;
      MaterialTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      MaterialTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout.
      return new AlertAddCompanyBinding((ConstraintLayout) rootView, alertIconTitle, alertMessage,
          alertTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

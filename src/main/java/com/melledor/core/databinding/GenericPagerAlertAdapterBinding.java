/*
 * Gives typed access to the generic_pager_alert_adapter layout: a LinearLayout root holding an
 * image and two text views, message and title. inflate builds the tree and calls bind, which finds
 * all three children or throws a NullPointerException naming the first missing id.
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
import com.google.android.material.textview.MaterialTextView;

public final class GenericPagerAlertAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView title;

  private GenericPagerAlertAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MaterialTextView message, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPagerAlertAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPagerAlertAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always this layout's root; attaching happens
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_pager_alert_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPagerAlertAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order image, message, title; the first one missing breaks out with its id
    // kept for the message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout.
      return new GenericPagerAlertAdapterBinding((LinearLayout) rootView, image, message, title);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

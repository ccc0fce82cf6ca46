/*
 * Binds a layout whose ConstraintLayout root holds an ImageView and a ComposeView, and exposes
 * both as final fields. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind resolves each child by id and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never has a null field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class NoElectronicQrFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ComposeView showQrCode;

  private NoElectronicQrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ComposeView showQrCode) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.showQrCode = showQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoElectronicQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoElectronicQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so that parent's layout params apply, but it is not
    // attached there. With attach set, LayoutInflater would return parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.no_electronic_qr_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoElectronicQrFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.show_qr_code;
      ComposeView showQrCode = ViewBindings.findChildViewById(rootView, id);
      if (showQrCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NoElectronicQrFragmentBinding((ConstraintLayout) rootView, imageView, showQrCode);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

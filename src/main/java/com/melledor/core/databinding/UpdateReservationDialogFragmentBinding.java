/*
 * Holds the LinearLayout root of update_reservation_dialog_fragment and its two child views, found
 * once by id. inflate builds the view tree and delegates to bind, which looks up each view and
 * fails fast, naming the missing id, if either is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class UpdateReservationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final FragmentContainerView myFragmentContainer;

  private UpdateReservationDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView6, @NonNull FragmentContainerView myFragmentContainer) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.myFragmentContainer = myFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateReservationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateReservationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.update_reservation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateReservationDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, which the exception message then names; reaching the return means both views were found.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.my_fragment_container;
      FragmentContainerView myFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myFragmentContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new UpdateReservationDialogFragmentBinding((LinearLayout) rootView, imageView6,
          myFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the check_availability_fragment layout, rooted at a FrameLayout, to a typed holder for its
 * one ComposeView. Inflation never attaches through the inflater. The view is added to the parent
 * afterwards if requested, then bind resolves the child. A missing child ends in a
 * NullPointerException carrying the resource name of the absent id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class CheckAvailabilityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView checkAvailabilityCompose;

  private CheckAvailabilityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView checkAvailabilityCompose) {
    this.rootView = rootView;
    this.checkAvailabilityCompose = checkAvailabilityCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckAvailabilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckAvailabilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root itself, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.check_availability_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckAvailabilityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup exits the block with id holding the missing view, so only one error path
    // exists.
    missingId: {
      id = R.id.check_availability_compose;
      ComposeView checkAvailabilityCompose = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilityCompose == null) {
        break missingId;
      }

      return new CheckAvailabilityFragmentBinding((FrameLayout) rootView,
          checkAvailabilityCompose);
    }
    // getResourceName turns the numeric id into its readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an activity layout whose LinearLayout root carries a ComposeView. inflate loads the layout
 * and calls bind. bind looks up the ComposeView by ID and exposes the root twice, through getRoot
 * and as the main field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class InspectExteriorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView inspectExteriorCompose;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout main;

  private InspectExteriorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView inspectExteriorCompose, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.inspectExteriorCompose = inspectExteriorCompose;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectExteriorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectExteriorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind; attaching to parent, when requested,
    // is a separate addView.
    View root = inflater.inflate(R.layout.inspect_exterior_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectExteriorActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.inspect_exterior_compose;
      ComposeView inspectExteriorCompose = ViewBindings.findChildViewById(rootView, id);
      if (inspectExteriorCompose == null) {
        break missingId;
      }

      // Taken from rootView directly: findChildViewById searches only below the root, so a lookup
      // for the root's own ID would not find it.
      LinearLayout main = (LinearLayout) rootView;

      return new InspectExteriorActivityBinding((LinearLayout) rootView, inspectExteriorCompose,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the create reserve screen's LinearLayout root and its single ComposeView in an immutable
 * holder. inflate inflates without attaching, optionally adds the root to the parent, and bind
 * looks up the one required id or throws.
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

public final class CreateReserveActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView createReserveCompose;

  private CreateReserveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView createReserveCompose) {
    this.rootView = rootView;
    this.createReserveCompose = createReserveCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReserveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateReserveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here makes inflate return the layout root, which bind expects; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.create_reserve_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReserveActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_reserve_compose;
      ComposeView createReserveCompose = ViewBindings.findChildViewById(rootView, id);
      if (createReserveCompose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CreateReserveActivityBinding((LinearLayout) rootView, createReserveCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when create_reserve_compose is absent, so the message always names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

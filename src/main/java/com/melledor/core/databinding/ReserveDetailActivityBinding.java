/*
 * Gives typed access to the reserve detail layout, whose LinearLayout root holds one ComposeView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks the ComposeView
 * up by id and either wraps both views in a new instance or throws. bind can also be called on a
 * view inflated elsewhere.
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

public final class ReserveDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView reserveDetailCompose;

  private ReserveDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView reserveDetailCompose) {
    this.rootView = rootView;
    this.reserveDetailCompose = reserveDetailCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReserveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching is done
    // by hand below, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reserve_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReserveDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path after it, while a
    // successful lookup returns from inside it.
    missingId: {
      id = R.id.reserve_detail_compose;
      ComposeView reserveDetailCompose = ViewBindings.findChildViewById(rootView, id);
      if (reserveDetailCompose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ReserveDetailActivityBinding((LinearLayout) rootView, reserveDetailCompose);
    }
    // The resource name of the id that was not found goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reserves and subscriptions layout, which has a FrameLayout root and one required
 * ComposeView. Inflation always builds the tree unattached, adds it to the parent only on request,
 * and hands the root to bind. bind is the one place that checks the child exists, so inflating and
 * binding fail the same way, with a NullPointerException naming the missing id.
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

public final class ReservesAndSubscriptionsFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView reservesAndSubscriptionsCompose;

  private ReservesAndSubscriptionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView reservesAndSubscriptionsCompose) {
    this.rootView = rootView;
    this.reservesAndSubscriptionsCompose = reservesAndSubscriptionsCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservesAndSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservesAndSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params. The root is then added only once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.reserves_and_subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservesAndSubscriptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reserves_and_subscriptions_compose;
      ComposeView reservesAndSubscriptionsCompose = ViewBindings.findChildViewById(rootView, id);
      if (reservesAndSubscriptionsCompose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ReservesAndSubscriptionsFragmentBinding((FrameLayout) rootView,
          reservesAndSubscriptionsCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subscription screen layout, a LinearLayout root holding one ComposeView, through plain
 * view binding. inflate inflates the layout detached, adds it to the parent when asked, and passes
 * the root to bind. bind looks up the ComposeView by id and throws an exception naming that id if
 * it is absent.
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

public final class SubscriptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView subscriptionComposeView;

  private SubscriptionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView subscriptionComposeView) {
    this.rootView = rootView;
    this.subscriptionComposeView = subscriptionComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; addView below attaches it, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.subscription_compose_view;
      ComposeView subscriptionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionComposeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new SubscriptionActivityBinding((LinearLayout) rootView, subscriptionComposeView);
    }
    // The only lookup made is subscription_compose_view, so that is always the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

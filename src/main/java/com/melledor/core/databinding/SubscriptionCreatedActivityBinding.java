/*
 * Binds the subscription-created layout, a LinearLayout root holding one ComposeView, through
 * plain view binding. inflate inflates the layout detached, attaches it to the parent when asked,
 * and passes the root to bind. bind looks up the ComposeView by id and throws an exception naming
 * that id when it is not found.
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

public final class SubscriptionCreatedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView subscriptionCreatedCompose;

  private SubscriptionCreatedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView subscriptionCreatedCompose) {
    this.rootView = rootView;
    this.subscriptionCreatedCompose = subscriptionCreatedCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCreatedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCreatedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is what comes back; addView below attaches it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_created_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCreatedActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.subscription_created_compose;
      ComposeView subscriptionCreatedCompose = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCreatedCompose == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the root is another type.
      return new SubscriptionCreatedActivityBinding((LinearLayout) rootView,
          subscriptionCreatedCompose);
    }
    // subscription_created_compose is the only id looked up, so it is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the in-travel subscription layout, a FrameLayout root holding one ComposeView, through
 * plain view binding. inflate inflates the layout detached, attaches it to the parent when asked,
 * and passes the root to bind. bind looks up the ComposeView by id and throws an exception naming
 * that id if it is missing.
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

public final class SubscriptionInTravelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView subscriptionTravelCompose;

  private SubscriptionInTravelFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView subscriptionTravelCompose) {
    this.rootView = rootView;
    this.subscriptionTravelCompose = subscriptionTravelCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInTravelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned; addView below attaches it, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_in_travel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInTravelFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.subscription_travel_compose;
      ComposeView subscriptionTravelCompose = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTravelCompose == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new SubscriptionInTravelFragmentBinding((FrameLayout) rootView,
          subscriptionTravelCompose);
    }
    // subscription_travel_compose is the only lookup, so it is always the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

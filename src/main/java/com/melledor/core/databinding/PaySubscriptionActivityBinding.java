/*
 * Holds typed references to the root LinearLayout of pay_subscription_activity and its one
 * ComposeView. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, and hand the root to bind, which finds the ComposeView by id.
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

/**
 * A view binding class for the layout file {@code pay_subscription_activity.xml}.
 *
 * <p>In order to get an instance of this class, call {@link #inflate} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}. To bind an already-inflated root view,
 * call {@link #bind(View)}.</p>
 */
public final class PaySubscriptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView paySubscriptionCompose;

  private PaySubscriptionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView paySubscriptionCompose) {
    this.rootView = rootView;
    this.paySubscriptionCompose = paySubscriptionCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySubscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so attaching is done only by the explicit addView below;
    // parent is still passed so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.pay_subscription_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySubscriptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing pay_subscription_compose child breaks out of the block to the throw, which names
    // the resource in a NullPointerException. The root is cast to LinearLayout, so any other root
    // type fails with ClassCastException.
    missingId: {
      id = R.id.pay_subscription_compose;
      ComposeView paySubscriptionCompose = ViewBindings.findChildViewById(rootView, id);
      if (paySubscriptionCompose == null) {
        break missingId;
      }

      return new PaySubscriptionActivityBinding((LinearLayout) rootView, paySubscriptionCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subscription list layout: a FrameLayout root with a RecyclerView for the list, a
 * message and an image for the empty state, and a FrameLayout for loading. inflate inflates the
 * layout detached, attaches it to the parent when asked, and passes the root to bind. bind looks
 * up the four children in a fixed order and builds the holder only when all are present. Otherwise
 * it throws an exception naming the first id that was not found.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class SubscriptionListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView emptySubscriptionsMessage;

  @NonNull
  public final ImageView emptyVehicleListImage;

  @NonNull
  public final FrameLayout loadingSubscriptions;

  @NonNull
  public final RecyclerView subscriptionList;

  private SubscriptionListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView emptySubscriptionsMessage,
      @NonNull ImageView emptyVehicleListImage, @NonNull FrameLayout loadingSubscriptions,
      @NonNull RecyclerView subscriptionList) {
    this.rootView = rootView;
    this.emptySubscriptionsMessage = emptySubscriptionsMessage;
    this.emptyVehicleListImage = emptyVehicleListImage;
    this.loadingSubscriptions = loadingSubscriptions;
    this.subscriptionList = subscriptionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the method still returns the layout
    // root; addView below attaches it, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.subscription_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the image and the list are missing, the
      // message names empty_vehicle_list_image, because the search stops there.
      id = R.id.empty_subscriptions_message;
      MaterialTextView emptySubscriptionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptySubscriptionsMessage == null) {
        break missingId;
      }

      id = R.id.empty_vehicle_list_image;
      ImageView emptyVehicleListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyVehicleListImage == null) {
        break missingId;
      }

      id = R.id.loading_subscriptions;
      FrameLayout loadingSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubscriptions == null) {
        break missingId;
      }

      id = R.id.subscription_list;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new SubscriptionListFragmentBinding((FrameLayout) rootView,
          emptySubscriptionsMessage, emptyVehicleListImage, loadingSubscriptions, subscriptionList);
    }
    // getResourceName gives the id in its full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the terms list screen: a CoordinatorLayout root holding the included action bar, two text
 * views, a RecyclerView and a LinearLayout item. Both inflate overloads load
 * R.layout.terms_list_activity and delegate to bind. bind resolves the five required children in
 * alphabetical order, wraps the action bar include in ActionBarNativeBinding and throws naming the
 * first missing id. Instances exist only through bind, so every public field is non-null.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class TermsListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View, since action_bar is an included layout whose views are
   * resolved by its own binding class.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final MaterialTextView corporateNetworkName;

  @NonNull
  public final MaterialTextView corporateNetworkTermsTitle;

  @NonNull
  public final RecyclerView corporateNetworksTermsRecyclerView;

  @NonNull
  public final LinearLayout generalTermsItem;

  /**
   * Private and called only from bind after every lookup succeeds; the call there must pass
   * arguments in this parameter order.
   */
  private TermsListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull MaterialTextView corporateNetworkName,
      @NonNull MaterialTextView corporateNetworkTermsTitle,
      @NonNull RecyclerView corporateNetworksTermsRecyclerView,
      @NonNull LinearLayout generalTermsItem) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.corporateNetworkName = corporateNetworkName;
    this.corporateNetworkTermsTitle = corporateNetworkTermsTitle;
    this.corporateNetworksTermsRecyclerView = corporateNetworksTermsRecyclerView;
    this.generalTermsItem = generalTermsItem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than parent, which is what
    // bind needs. parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.terms_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the failed lookup, and the lines after the block turn it into
    // the exception message.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.corporate_network_name;
      MaterialTextView corporateNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkName == null) {
        break missingId;
      }

      id = R.id.corporate_network_terms_title;
      MaterialTextView corporateNetworkTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkTermsTitle == null) {
        break missingId;
      }

      id = R.id.corporate_networks_terms_recycler_view;
      RecyclerView corporateNetworksTermsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworksTermsRecyclerView == null) {
        break missingId;
      }

      id = R.id.general_terms_item;
      LinearLayout generalTermsItem = ViewBindings.findChildViewById(rootView, id);
      if (generalTermsItem == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; any other root class throws ClassCastException here.
      return new TermsListActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          corporateNetworkName, corporateNetworkTermsTitle, corporateNetworksTermsRecyclerView,
          generalTermsItem);
    }
    // For example, a layout without general_terms_item produces a message ending in
    // :id/general_terms_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

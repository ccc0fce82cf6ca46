/*
 * Finds the three required child views of the corporate networks fragment layout by id and wraps
 * them, with the FrameLayout root, in an immutable holder. inflate always inflates without
 * attaching, adds the root to the parent afterwards when asked, then delegates to bind. bind
 * either returns a complete holder or throws.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class CorporatesNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout corporateNetworks;

  @NonNull
  public final RecyclerView corporateNetworksRecyclerView;

  @NonNull
  public final ProgressBar indeterminateBar;

  private CorporatesNetworkFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout corporateNetworks,
      @NonNull RecyclerView corporateNetworksRecyclerView,
      @NonNull ProgressBar indeterminateBar) {
    this.rootView = rootView;
    this.corporateNetworks = corporateNetworks;
    this.corporateNetworksRecyclerView = corporateNetworksRecyclerView;
    this.indeterminateBar = indeterminateBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporatesNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporatesNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.corporates_network_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporatesNetworkFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view
    // and later views are never searched.
    missingId: {
      id = R.id.corporate_networks;
      LinearLayout corporateNetworks = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworks == null) {
        break missingId;
      }

      id = R.id.corporate_networks_recycler_view;
      RecyclerView corporateNetworksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworksRecyclerView == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CorporatesNetworkFragmentBinding((FrameLayout) rootView, corporateNetworks,
          corporateNetworksRecyclerView, indeterminateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name (package, type and entry), for
    // example ending in corporate_networks_recycler_view if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

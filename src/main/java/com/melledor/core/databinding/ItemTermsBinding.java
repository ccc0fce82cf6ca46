/*
 * Binds the item_terms layout by finding its one required child by id and treating the root
 * LinearLayout itself as corporateNetworkView; it throws at once when the child is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView corporateNetworkName;

  @NonNull
  public final LinearLayout corporateNetworkView;

  private ItemTermsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView corporateNetworkName,
      @NonNull LinearLayout corporateNetworkView) {
    this.rootView = rootView;
    this.corporateNetworkName = corporateNetworkName;
    this.corporateNetworkView = corporateNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a missing child breaks out to build the error, and
    // otherwise the method returns inside the block.
    missingId: {
      id = R.id.corporate_network_name;
      MaterialTextView corporateNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (corporateNetworkName == null) {
        break missingId;
      }

      // The root doubles as corporateNetworkView, so bind requires a LinearLayout root or the cast
      // fails.
      LinearLayout corporateNetworkView = (LinearLayout) rootView;

      return new ItemTermsBinding((LinearLayout) rootView, corporateNetworkName, corporateNetworkView
      );
    }
    // getResourceName turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

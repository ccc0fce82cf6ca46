/*
 * Gives typed access to the franchise_activity layout: a LinearLayout root holding a single
 * ComposeView. inflate builds the tree and calls bind, which requires the ComposeView child to be
 * present and otherwise throws a NullPointerException naming its id.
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

public final class FranchiseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView franchiseCompose;

  private FranchiseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView franchiseCompose) {
    this.rootView = rootView;
    this.franchiseCompose = franchiseCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FranchiseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FranchiseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is always the layout's own LinearLayout;
    // when attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.franchise_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FranchiseActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the lookup fails, control breaks out of this block with id still set, and the error path
    // below reports that id.
    missingId: {
      id = R.id.franchise_compose;
      ComposeView franchiseCompose = ViewBindings.findChildViewById(rootView, id);
      if (franchiseCompose == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FranchiseActivityBinding((LinearLayout) rootView, franchiseCompose);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

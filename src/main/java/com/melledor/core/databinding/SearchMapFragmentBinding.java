/*
 * Gives typed access to three views of the search_map_fragment layout (the search text field, the
 * places list and the toolbar) using plain view binding rather than data binding. Both inflate
 * paths end in bind. bind looks each child up by id in a fixed order and throws on the first one
 * that is absent, so a returned binding always holds all three views.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchMapFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText actionBarSearchEditText;

  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private SearchMapFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText actionBarSearchEditText, @NonNull RecyclerView placesList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarSearchEditText = actionBarSearchEditText;
    this.placesList = placesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so that addView below
    // adds the root itself, and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.search_map_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMapFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below while id still holds
    // the id just searched. Reaching the return means every view was found.
    missingId: {
      id = R.id.action_bar_search_edit_text;
      TextInputEditText actionBarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchEditText == null) {
        break missingId;
      }

      id = R.id.places_list;
      RecyclerView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root fails with
      // ClassCastException.
      return new SearchMapFragmentBinding((CoordinatorLayout) rootView, actionBarSearchEditText,
          placesList, toolbar);
    }
    // getResourceName turns the numeric id that failed into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

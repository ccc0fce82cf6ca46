/*
 * Gives typed access to the search_item_activity layout: a ConstraintLayout root with an included
 * action bar, a SearchView and a RecyclerView. inflate creates the root detached, attaches it to
 * the parent when asked, and passes it to bind. bind finds each child by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class SearchItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout instead of a plain view, so the included layout's own
   * children are reachable through it.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final SearchView countrySearch;

  @NonNull
  public final RecyclerView recyclerViewItems;

  private SearchItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull SearchView countrySearch,
      @NonNull RecyclerView recyclerViewItems) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.countrySearch = countrySearch;
    this.recyclerViewItems = recyclerViewItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.search_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View because the included layout's root is wrapped by its own binding
      // below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binds the included layout as soon as it is found, so any failure inside
      // ActionBarNativeBinding.bind surfaces before country_search is checked.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.country_search;
      SearchView countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_items;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SearchItemActivityBinding((ConstraintLayout) rootView, binding_actionBar,
          countrySearch, recyclerViewItems);
    }
    // id still names the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

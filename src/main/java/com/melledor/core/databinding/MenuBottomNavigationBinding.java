/*
 * Wraps the menu_bottom_navigation layout, whose root must be a FrameLayout, and exposes its menu
 * GridView. Callers either inflate, which creates the view tree and then runs bind, or call bind
 * on a tree they already have. bind is the only place that looks the grid up, and it fails with a
 * NullPointerException naming the missing id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class MenuBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView menuGridView;

  private MenuBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull GridView menuGridView) {
    this.rootView = rootView;
    this.menuGridView = menuGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.menu_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block when the required view is missing.
    int id;
    missingId: {
      id = R.id.menu_grid_view;
      GridView menuGridView = ViewBindings.findChildViewById(rootView, id);
      if (menuGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
      return new MenuBottomNavigationBinding((FrameLayout) rootView, menuGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

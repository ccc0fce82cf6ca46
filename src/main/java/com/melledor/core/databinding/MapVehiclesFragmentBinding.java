/*
 * Finds the six id'd views of map_vehicles_fragment once and keeps them in final fields, so
 * callers read them without further lookups. inflate builds the view tree and passes it to bind;
 * bind looks up each id among the root's descendants and either builds the holder or throws,
 * naming the first id it could not find. The root itself must be a LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of map_vehicles_fragment: the title or the tabs over the pager of vehicles and
 * categories, and the message shown when there is nothing to list.
 */
public final class MapVehiclesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final MaterialTextView noDataMessage;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private MapVehiclesFragmentBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull LinearLayout noData, @NonNull MaterialTextView noDataMessage, @NonNull TabLayout profileTabLayout, @NonNull MaterialTextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.noData = noData;
    this.noDataMessage = noDataMessage;
    this.profileTabLayout = profileTabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapVehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapVehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root rather than the
    // parent, then attaches it by hand; a non-null parent still supplies layout params.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.map_vehicles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapVehiclesFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported by name if that view is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the id that failed, while finding all six returns from inside the block. Lookups run in this
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      MaterialTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.profile_tab_layout;
      TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new MapVehiclesFragmentBinding((LinearLayout) rootView, divider, noData, noDataMessage, profileTabLayout, title, viewPager);
    }
    // getResourceName gives the full package:type/name form, so the message names the view, for
    // example one ending in id/view_pager when the pager is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

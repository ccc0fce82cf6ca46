/*
 * Binds the item_map_place layout, a RelativeLayout root with two TextViews, a
 * FloatingActionButton and an ImageView. Inflation and direct binding share one path through bind,
 * which checks each required child and throws with the name of the first absent one. The container
 * field and getRoot hold the same root object.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemMapPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView alias;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FloatingActionButton googleMapsButton;

  @NonNull
  public final ImageView imageView3;

  private ItemMapPlaceBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView address, @NonNull final TextView alias,
      @NonNull final RelativeLayout container,
      @NonNull final FloatingActionButton googleMapsButton, @NonNull final ImageView imageView3) {
    this.rootView = rootView;
    this.address = address;
    this.alias = alias;
    this.container = container;
    this.googleMapsButton = googleMapsButton;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPlaceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPlaceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; a true attachToParent then adds
    // it below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_map_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPlaceBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run address, alias, google_maps_button, imageView3. For example, a layout lacking
    // both alias and imageView3 gets a message naming alias, since the block exits at the first
    // miss.
    missingId: {
      id = R.id.address;
      final TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alias;
      final TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before google_maps_button and imageView3 are checked.
      final RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.google_maps_button;
      final FloatingActionButton googleMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      final ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new ItemMapPlaceBinding((RelativeLayout) rootView, address, alias, container,
          googleMapsButton, imageView3);
    }
    // id is unchanged since the failed lookup, so getResourceName yields the absent view's name,
    // for instance package:id/imageView3.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

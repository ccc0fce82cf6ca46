/*
 * View binding for the item_navigation_menu layout. inflate creates the layout, adds it to the
 * parent only on request, and then calls bind. bind looks up six child views by id and treats the
 * root FrameLayout itself as the item view. It returns them all in one object, or throws
 * NullPointerException naming the first required id that is missing.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final ImageView badgeItem;

  @NonNull
  public final MaterialTextView badgeItemText;

  @NonNull
  public final FloatingActionButton floatingItem;

  @NonNull
  public final ImageView iconItem;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final MaterialTextView titleItem;

  private ItemNavigationMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge,
      @NonNull ImageView badgeItem, @NonNull MaterialTextView badgeItemText,
      @NonNull FloatingActionButton floatingItem, @NonNull ImageView iconItem,
      @NonNull FrameLayout item, @NonNull MaterialTextView titleItem) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeItem = badgeItem;
    this.badgeItemText = badgeItemText;
    this.floatingItem = floatingItem;
    this.iconItem = iconItem;
    this.item = item;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on failure it names the missing view; the item step
    // does not change id because it cannot fail.
    missingId: {
      id = R.id.badge;
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_item;
      ImageView badgeItem = ViewBindings.findChildViewById(rootView, id);
      if (badgeItem == null) {
        break missingId;
      }

      id = R.id.badge_item_text;
      MaterialTextView badgeItemText = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemText == null) {
        break missingId;
      }

      id = R.id.floating_item;
      FloatingActionButton floatingItem = ViewBindings.findChildViewById(rootView, id);
      if (floatingItem == null) {
        break missingId;
      }

      id = R.id.icon_item;
      ImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      // The root doubles as the item view, so no lookup or null check is needed; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout item = (FrameLayout) rootView;

      id = R.id.title_item;
      MaterialTextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // rootView and item are passed as the same FrameLayout.
      return new ItemNavigationMenuBinding((FrameLayout) rootView, badge, badgeItem, badgeItemText,
          floatingItem, iconItem, item, titleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

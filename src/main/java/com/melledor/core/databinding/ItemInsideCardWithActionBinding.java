/*
 * Gives typed access to the item_inside_card_with_action layout, a LinearLayout root with an
 * ImageButton action, an icon ImageView and a MaterialTextView. inflate builds the tree from that
 * layout and always passes it through bind. bind resolves the three children and fails fast with
 * the missing view's resource name. The root is reachable twice, through getRoot and through
 * itemInsideCardWithAction.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemInsideCardWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemAction;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemInsideCardWithAction;

  @NonNull
  public final MaterialTextView itemText;

  private ItemInsideCardWithActionBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton itemAction, @NonNull final ImageView itemIcon,
      @NonNull final LinearLayout itemInsideCardWithAction,
      @NonNull final MaterialTextView itemText) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemIcon = itemIcon;
    this.itemInsideCardWithAction = itemInsideCardWithAction;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsideCardWithActionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsideCardWithActionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws. With
    // false, a non-null parent still supplies layout parameters.
    final View root = inflater.inflate(R.layout.item_inside_card_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsideCardWithActionBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run item_action, item_icon, item_text. For example, with the action present but the
    // icon absent, id equals R.id.item_icon when the break runs. getResourceName then turns it
    // into a name of the form package:id/item_icon for the message.
    missingId: {
      id = R.id.item_action;
      final ImageButton itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.item_icon;
      final ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // This cast runs before item_text is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even if item_text is also missing.
      final LinearLayout itemInsideCardWithAction = (LinearLayout) rootView;

      id = R.id.item_text;
      final MaterialTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemInsideCardWithActionBinding((LinearLayout) rootView, itemAction, itemIcon,
          itemInsideCardWithAction, itemText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

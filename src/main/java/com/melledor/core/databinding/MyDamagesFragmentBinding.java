/*
 * Wraps the my_damages_fragment layout as a typed holder for its LinearLayout root and six
 * children. One child, info_alert, is an included layout, and it is exposed as its own
 * InfoAlertCardBinding rather than as a plain view. bind resolves the children in declared order,
 * wrapping the included card as soon as it is found. It then builds the holder only if every
 * lookup succeeded and otherwise throws with the missing id's resource name.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class MyDamagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyListText;

  /**
   * Nested binding for the included card; its children are reached through this object, not
   * through this class.
   */
  @NonNull
  public final InfoAlertCardBinding infoAlert;

  @NonNull
  public final LinearLayout recyclerList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only through bind, so every argument has already been found.
   */
  private MyDamagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyListImage, @NonNull LinearLayout emptyListMessage,
      @NonNull TextView emptyListText, @NonNull InfoAlertCardBinding infoAlert,
      @NonNull LinearLayout recyclerList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListMessage = emptyListMessage;
    this.emptyListText = emptyListText;
    this.infoAlert = infoAlert;
    this.recyclerList = recyclerList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDamagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDamagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.my_damages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDamagesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      LinearLayout emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.info_alert;
      // Fetched as a plain View because only its id is needed here before it is handed to the card
      // binding.
      View infoAlert = ViewBindings.findChildViewById(rootView, id);
      if (infoAlert == null) {
        break missingId;
      }
      // Wrapped immediately, so this runs before the remaining lookups; if a later lookup fails,
      // the wrapper is discarded along with the partial results.
      InfoAlertCardBinding binding_infoAlert = InfoAlertCardBinding.bind(infoAlert);

      id = R.id.recycler_list;
      LinearLayout recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the root has a
      // different type.
      return new MyDamagesFragmentBinding((LinearLayout) rootView, emptyListImage,
          emptyListMessage, emptyListText, binding_infoAlert, recyclerList, recyclerView);
    }
    // id still names whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

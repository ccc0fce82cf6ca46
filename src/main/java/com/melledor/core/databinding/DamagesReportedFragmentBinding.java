/*
 * Wraps the damages-reported layout, rooted in a LinearLayout, in a holder. It exposes the
 * empty-list image, container and text, a LinearLayout and RecyclerView pair, and an included
 * warning card bound through WarningAlertCardBinding. inflate creates the tree and passes its root
 * to bind. bind finds each required id in order and either builds the holder or throws naming the
 * first id it could not find.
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

public final class DamagesReportedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LinearLayout recyclerList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding object for an included layout rather than a view; the card's inner views are reached
   * through it.
   */
  @NonNull
  public final WarningAlertCardBinding warningAlert;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DamagesReportedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyListImage, @NonNull LinearLayout emptyListMessage,
      @NonNull TextView emptyListText, @NonNull LinearLayout recyclerList,
      @NonNull RecyclerView recyclerView, @NonNull WarningAlertCardBinding warningAlert) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListMessage = emptyListMessage;
    this.emptyListText = emptyListText;
    this.recyclerList = recyclerList;
    this.recyclerView = recyclerView;
    this.warningAlert = warningAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamagesReportedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamagesReportedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root; attaching is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.damages_reported_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamagesReportedFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Lookups run in a fixed order and each sets id first, so a break leaves id at the first
    // missing view. For example, with empty_list_text and warning_alert both absent,
    // empty_list_text is reported.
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

      id = R.id.warning_alert;
      View warningAlert = ViewBindings.findChildViewById(rootView, id);
      if (warningAlert == null) {
        break missingId;
      }
      // Bound only after every other view has been found. A failure inside
      // WarningAlertCardBinding.bind can therefore occur only once this layout's own ids are all
      // present.
      WarningAlertCardBinding binding_warningAlert = WarningAlertCardBinding.bind(warningAlert);

      // The cast requires the root to be a LinearLayout; another type throws a ClassCastException.
      return new DamagesReportedFragmentBinding((LinearLayout) rootView, emptyListImage,
          emptyListMessage, emptyListText, recyclerList, recyclerView, binding_warningAlert);
    }
    // getResourceName yields the package:type/entry form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the rental_damages_activity layout, whose root must be a
 * CoordinatorLayout. The inflate overloads build the view tree from that layout and pass it to
 * bind. bind looks up each required child by id in a fixed order and wraps the included warning
 * alert in its own WarningAlertCardBinding. It throws a NullPointerException naming the first id
 * it cannot find. Callers read views straight from the final fields and attach the tree through
 * getRoot.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree passed to bind; inflating again yields a new instance with new views.
 */
public final class RentalDamagesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ComposeView addDamageButton;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Exposes the binding of the included warning card rather than a View, so its inner views are
   * reached through this nested object.
   */
  @NonNull
  public final WarningAlertCardBinding warningAlert;

  private RentalDamagesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull ComposeView addDamageButton,
      @NonNull ImageView emptyListImage, @NonNull LinearLayout emptyListMessage,
      @NonNull TextView emptyListText, @NonNull ProgressBar indeterminateBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull WarningAlertCardBinding warningAlert) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.addDamageButton = addDamageButton;
    this.emptyListImage = emptyListImage;
    this.emptyListMessage = emptyListMessage;
    this.emptyListText = emptyListText;
    this.indeterminateBar = indeterminateBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.warningAlert = warningAlert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDamagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDamagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent without adding it. addView below then attaches the root only on request, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_damages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDamagesActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.add_damage_button;
      ComposeView addDamageButton = ViewBindings.findChildViewById(rootView, id);
      if (addDamageButton == null) {
        break missingId;
      }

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

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_alert;
      // Fetched as a plain View because it is the root of the included warning layout, which
      // WarningAlertCardBinding.bind then resolves.
      View warningAlert = ViewBindings.findChildViewById(rootView, id);
      if (warningAlert == null) {
        break missingId;
      }
      WarningAlertCardBinding binding_warningAlert = WarningAlertCardBinding.bind(warningAlert);

      // The cast requires the inflated root to be a CoordinatorLayout; a view from another layout
      // with all the same ids would still fail here.
      return new RentalDamagesActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
          addDamageButton, emptyListImage, emptyListMessage, emptyListText, indeterminateBar,
          recyclerView, toolbar, binding_warningAlert);
    }
    // Reached only by a break, so id holds the first lookup that failed. For example, if the
    // toolbar is absent, the seven earlier lookups passed and the message ends with the toolbar
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

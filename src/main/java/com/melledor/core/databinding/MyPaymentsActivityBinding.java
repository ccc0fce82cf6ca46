/*
 * Wraps the my_payments_activity layout as a typed holder for its ConstraintLayout root and seven
 * children. These include a toolbar with a title view, a progress bar, a RecyclerView for the list
 * and a group of views shown when the list is empty. The inflate overloads create the tree and
 * delegate to bind. bind looks each child up by id in a fixed order and builds the holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 * Every public field is final and non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing the layout.
 */
public final class MyPaymentsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final ImageView emptyPlacesListImage;

  @NonNull
  public final TextView emptyPlacesListText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView myPaymentsList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so the only way to obtain an instance is through bind's complete lookup.
   */
  private MyPaymentsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull LinearLayout emptyListMessage,
      @NonNull ImageView emptyPlacesListImage, @NonNull TextView emptyPlacesListText,
      @NonNull ProgressBar indeterminateBar, @NonNull RecyclerView myPaymentsList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.emptyListMessage = emptyListMessage;
    this.emptyPlacesListImage = emptyPlacesListImage;
    this.emptyPlacesListText = emptyPlacesListText;
    this.indeterminateBar = indeterminateBar;
    this.myPaymentsList = myPaymentsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout, so callers may use constraint APIs on it directly.
    return rootView;
  }

  @NonNull
  public static MyPaymentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPaymentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added next, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.my_payments_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and externally supplied trees get the same checks.
    return bind(root);
  }

  @NonNull
  public static MyPaymentsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id keeps the
    // failing value.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // with the title and toolbar both absent, action_bar_title is named.
      id = R.id.action_bar_title;
      MaterialTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      LinearLayout emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.empty_places_list_image;
      ImageView emptyPlacesListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlacesListImage == null) {
        break missingId;
      }

      id = R.id.empty_places_list_text;
      TextView emptyPlacesListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlacesListText == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.my_payments_list;
      RecyclerView myPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsList == null) {
        break missingId;
      }

      // Final lookup; only if the toolbar is also found does control reach the constructor.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, which throws ClassCastException if the supplied root is another
      // type.
      return new MyPaymentsActivityBinding((ConstraintLayout) rootView, actionBarTitle,
          emptyListMessage, emptyPlacesListImage, emptyPlacesListText, indeterminateBar,
          myPaymentsList, toolbar);
    }
    // Resolving the name only on failure keeps the success path free of resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

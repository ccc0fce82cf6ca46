/*
 * Holds typed references to the views of the policy-and-terms detail screen, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers with an already inflated root can call bind directly. bind looks up each required child
 * by id and either returns a fully populated instance or throws with the resource name of the
 * first id it could not find. Because instances come only from bind, every public field is
 * non-null once an instance exists.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PolicyAndTermsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView noInfoAvailable;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ComposeView webview;

  /**
   * Private so that bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private PolicyAndTermsDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull LinearLayout emptyListMessage,
      @NonNull ProgressBar indeterminateBar, @NonNull TextView noInfoAvailable,
      @NonNull MaterialToolbar toolbar, @NonNull ComposeView webview) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.emptyListMessage = emptyListMessage;
    this.indeterminateBar = indeterminateBar;
    this.noInfoAvailable = noInfoAvailable;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, already cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static PolicyAndTermsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent; it must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyAndTermsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, with attach
    // forced to false. The add below then happens at most once; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.policy_and_terms_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyAndTermsDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id. A
    // successful run returns inside the block, so the code after it runs only on failure.
    missingId: {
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

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.no_info_available;
      TextView noInfoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noInfoAvailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      ComposeView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new PolicyAndTermsDetailActivityBinding((CoordinatorLayout) rootView, actionBarTitle,
          emptyListMessage, indeterminateBar, noInfoAvailable, toolbar, webview);
    }
    // getResourceName gives the full "package:type/name" form of the id, so the message names the
    // exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

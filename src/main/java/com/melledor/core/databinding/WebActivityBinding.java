/*
 * Binds the web_activity layout, whose root is a CoordinatorLayout, exposing eight child views:
 * the title text, toolbar, indeterminate ProgressBar, two status TextViews, two LinearLayout
 * message containers and a ComposeView. Callers either inflate the layout through an inflate
 * overload or hand an inflated root to bind; both paths end in bind. bind looks up each child by
 * id in declaration order and constructs the holder only when every one is found, otherwise it
 * throws a NullPointerException naming the first missing id. Every public field is therefore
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

/**
 * Holds no state beyond the final view references, so a single instance stays valid for as long as
 * its view tree does.
 */
public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView actionBarTitle;

  /**
   * Kept as a container so a whole message block can be shown or hidden with one visibility
   * change.
   */
  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView noInfoAvailable;

  @NonNull
  public final TextView noWebAvailable;

  @NonNull
  public final LinearLayout noWebviewMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A ComposeView, so its content is set from Compose code rather than through classic View APIs.
   */
  @NonNull
  public final ComposeView webview;

  /**
   * Private; bind supplies every argument after checking each one against null.
   */
  private WebActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView actionBarTitle, @NonNull LinearLayout emptyListMessage,
      @NonNull ProgressBar indeterminateBar, @NonNull TextView noInfoAvailable,
      @NonNull TextView noWebAvailable, @NonNull LinearLayout noWebviewMessage,
      @NonNull MaterialToolbar toolbar, @NonNull ComposeView webview) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.emptyListMessage = emptyListMessage;
    this.indeterminateBar = indeterminateBar;
    this.noInfoAvailable = noInfoAvailable;
    this.noWebAvailable = noWebAvailable;
    this.noWebviewMessage = noWebviewMessage;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater can still use the parent's layout params; the add
    // happens below only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in the same order as the fields; the first null breaks out with its id
    // kept, so later views are not checked.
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

      // Each assignment to id before a lookup is what lets the error message name the failing
      // view; adding a lookup without updating id would report the wrong name.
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

      id = R.id.no_web_available;
      TextView noWebAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noWebAvailable == null) {
        break missingId;
      }

      id = R.id.no_webview_message;
      LinearLayout noWebviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (noWebviewMessage == null) {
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

      // The root is cast to CoordinatorLayout, so the layout's top element must be one or a
      // ClassCastException is thrown.
      return new WebActivityBinding((CoordinatorLayout) rootView, actionBarTitle, emptyListMessage,
          indeterminateBar, noInfoAvailable, noWebAvailable, noWebviewMessage, toolbar, webview);
    }
    // getResourceName converts the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

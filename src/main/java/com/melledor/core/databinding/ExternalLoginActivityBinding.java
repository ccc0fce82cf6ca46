package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

/**
 * View Binding class for the external_login_activity.xml layout file.
 */
public final class ExternalLoginActivityBinding implements ViewBinding {
  /**
   * The root view of the R.layout.external_login_activity layout file. This view is a
   * {@link androidx.coordinatorlayout.widget.CoordinatorLayout} instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The layout binding used for the included {@code R.layout.action_bar_native} view. Use this to
   * access the views inside this layout file.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final WebView webview;

  /**
   * This constructor is private and used only by the {@link #bind(View)} method to initialize this
   * class. You should not use this constructor directly. If you want to create a new instance if
   * this class, use one of the {@code inflate} methods.
   *
   * @param actionBar This argument needs to be non-null and is used to access the {@code
   *        R.layout.action_bar_native} layout views. Use this parameter only to access the views
   *        inside this object.
   */
  private ExternalLoginActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarNativeBinding actionBar, @NonNull ProgressBar indeterminateBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.indeterminateBar = indeterminateBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand. With attach set, the inflater would
    // return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.external_login_activity, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLoginActivityBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the error can name the view that was not found.
    int id;
    // Any missing view breaks out to the throw below. Only a complete set reaches the return.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound before the other views are checked. A later missing view still
      // fails the whole bind.
      ActionBarNativeBinding binding_actionBar = ActionBarNativeBinding.bind(actionBar);

      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ExternalLoginActivityBinding((CoordinatorLayout) rootView, binding_actionBar,
          indeterminateBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, for example the package, "id/"
    // and "webview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

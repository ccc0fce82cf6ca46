/*
 * Binds the test_activity layout, whose root is a LinearLayout holding one ComposeView, into a
 * typed holder. Both inflate overloads inflate the layout unattached, add the root to the parent
 * themselves when asked, and pass it to bind. bind looks the Compose child up by id and throws
 * with the resource name if it is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView testCompose;

  private TestActivityBinding(@NonNull LinearLayout rootView, @NonNull ComposeView testCompose) {
    this.rootView = rootView;
    this.testCompose = testCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.test_compose;
      // findChildViewById searches below rootView for the id, so the ComposeView must be a
      // descendant of the root.
      ComposeView testCompose = ViewBindings.findChildViewById(rootView, id);
      if (testCompose == null) {
        break missingId;
      }

      // The cast assumes rootView came from test_activity. Any other root type fails here with
      // ClassCastException.
      return new TestActivityBinding((LinearLayout) rootView, testCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

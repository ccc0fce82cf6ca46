/*
 * Binds the item_lidar layout, whose only exposed member is its LinearLayout root; no child views
 * are looked up. inflate builds the tree and hands it to bind, which casts the root and wraps it,
 * so parentLayout and getRoot return the same object.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melledor.core.R;

public final class ItemLidarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  private ItemLidarBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLidarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLidarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so a non-null parent supplies layout parameters; attaching below needs
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.item_lidar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLidarBinding bind(@NonNull final View rootView) {
    // The explicit check gives a NullPointerException labelled rootView instead of failing at the
    // cast. A root that is not a LinearLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final LinearLayout parentLayout = (LinearLayout) rootView;
    return new ItemLidarBinding((LinearLayout) rootView, parentLayout);
  }
}

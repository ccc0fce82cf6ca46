/*
 * Wraps an inflated extend_reserve_activity layout whose root is a ConstraintLayout and exposes no
 * child views; inflate builds the view, and bind wraps it.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melledor.core.R;

public final class ExtendReserveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ExtendReserveActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendReserveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendReserveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root still gets the parent's layout params. addView then
    // attaches only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.extend_reserve_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendReserveActivityBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, because the annotation is not enforced at run time; a root that is
    // not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExtendReserveActivityBinding((ConstraintLayout) rootView);
  }
}

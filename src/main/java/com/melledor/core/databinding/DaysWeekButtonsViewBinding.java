/*
 * Holds the root LinearLayout of its layout and no child references, since no child fields are
 * exposed. inflate builds the tree and hands it to bind, which checks and casts the root.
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

public final class DaysWeekButtonsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DaysWeekButtonsViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysWeekButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysWeekButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, so it returns the layout root; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.days_week_buttons_view, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysWeekButtonsViewBinding bind(@NonNull View rootView) {
    // Nothing else here would touch rootView, so a null would otherwise be cast and kept silently;
    // this check fails early and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a LinearLayout.
    return new DaysWeekButtonsViewBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a layout rooted in a LinearLayout that exposes no child views, so the holder carries only
 * that root. inflate creates the tree and bind checks and casts it.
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

public final class DaysWeekButtonsView15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DaysWeekButtonsView15Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysWeekButtonsView15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysWeekButtonsView15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.days_week_buttons_view_15, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysWeekButtonsView15Binding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView. Without this check, a null
    // would be cast and stored, so it is rejected here with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new DaysWeekButtonsView15Binding((LinearLayout) rootView);
  }
}

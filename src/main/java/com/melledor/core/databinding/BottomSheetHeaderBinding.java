/*
 * Holds a view-binding reference to bottom_sheet_header. Its root FrameLayout contains a
 * CoordinatorLayout, a bottom-sheet FrameLayout and a touch-outside view. inflate always inflates
 * detached and adds the root to the parent afterwards only if asked, then passes the root to bind.
 * bind finds each required child by id and builds an immutable holder. There is no dirty state or
 * rebinding; the fields are plain final references.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class BottomSheetHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; containerBottomSheet points to this same view object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerBottomSheet;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final View touchOutside;

  private BottomSheetHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerBottomSheet, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.containerBottomSheet = containerBottomSheet;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout params. Adding the view
    // afterwards makes attachToParent true require a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The root itself doubles as containerBottomSheet, so a root that is not a FrameLayout fails
      // here with ClassCastException before any lookup.
      FrameLayout containerBottomSheet = (FrameLayout) rootView;

      // Each lookup sets id first, so a break reports the first missing child in the order
      // coordinator, design_bottom_sheet, touch_outside.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new BottomSheetHeaderBinding((FrameLayout) rootView, containerBottomSheet,
          coordinator, designBottomSheet, touchOutside);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

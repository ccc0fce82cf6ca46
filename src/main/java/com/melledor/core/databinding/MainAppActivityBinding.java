/*
 * Binds the main_app_activity layout, whose root is a FrameLayout, to typed view fields through
 * the same inflate, bind and private-constructor path as MainActivityBinding. bind finds each
 * required view under the root, wraps the menu_bottom view in a MenuBottomNavigationBinding, and
 * throws a NullPointerException naming the first missing ID. Unlike MainActivityBinding, it treats
 * id_rental as required, so every field of a constructed instance is non-null.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MainAppActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so a root of any other type
   * fails with ClassCastException at construction time.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetFragmentContainer;

  @NonNull
  public final ImageButton closeTravelDetail;

  @NonNull
  public final ConstraintLayout connectionBottomIndicator;

  @NonNull
  public final TextView connectionTextView;

  @NonNull
  public final ImageButton connectivityHelpImageButton;

  @NonNull
  public final LinearLayout drawerLayoutBottomSheet;

  /**
   * Required in this layout: bind aborts if id_rental is absent, whereas MainActivityBinding
   * tolerates its absence.
   */
  @NonNull
  public final MaterialTextView idRental;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * Nested binding for the menu_bottom view; its children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final MenuBottomNavigationBinding menuBottom;

  @NonNull
  public final FragmentContainerView travelDetailFragmentContainer;

  @NonNull
  public final MaterialCardView travelDetailSurface;

  /**
   * Only bind calls this, after all lookups succeed; it copies each argument into its field.
   */
  private MainAppActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView bottomSheetFragmentContainer,
      @NonNull ImageButton closeTravelDetail,
      @NonNull ConstraintLayout connectionBottomIndicator,
      @NonNull TextView connectionTextView,
      @NonNull ImageButton connectivityHelpImageButton,
      @NonNull LinearLayout drawerLayoutBottomSheet, @NonNull MaterialTextView idRental,
      @NonNull FragmentContainerView mainFragmentContainer,
      @NonNull MenuBottomNavigationBinding menuBottom,
      @NonNull FragmentContainerView travelDetailFragmentContainer,
      @NonNull MaterialCardView travelDetailSurface) {
    this.rootView = rootView;
    this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
    this.closeTravelDetail = closeTravelDetail;
    this.connectionBottomIndicator = connectionBottomIndicator;
    this.connectionTextView = connectionTextView;
    this.connectivityHelpImageButton = connectivityHelpImageButton;
    this.drawerLayoutBottomSheet = drawerLayoutBottomSheet;
    this.idRental = idRental;
    this.mainFragmentContainer = mainFragmentContainer;
    this.menuBottom = menuBottom;
    this.travelDetailFragmentContainer = travelDetailFragmentContainer;
    this.travelDetailSurface = travelDetailSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and a
    // true attachToParent needs a non-null parent for addView to succeed.
    View root = inflater.inflate(R.layout.main_app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Every failed check breaks out to the throw below with id set to the view that was missing,
    // so only the first absent ID in this order is reported.
    missingId: {
      id = R.id.bottom_sheet_fragment_container;
      FragmentContainerView bottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.close_travel_detail;
      ImageButton closeTravelDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeTravelDetail == null) {
        break missingId;
      }

      id = R.id.connection_bottom_indicator;
      ConstraintLayout connectionBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectionBottomIndicator == null) {
        break missingId;
      }

      id = R.id.connection_text_view;
      TextView connectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionTextView == null) {
        break missingId;
      }

      id = R.id.connectivity_help_image_button;
      ImageButton connectivityHelpImageButton = ViewBindings.findChildViewById(rootView, id);
      if (connectivityHelpImageButton == null) {
        break missingId;
      }

      id = R.id.drawer_layout_bottom_sheet;
      LinearLayout drawerLayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutBottomSheet == null) {
        break missingId;
      }

      // id_rental is checked like every other view here, so a layout variant lacking it makes this
      // bind throw.
      id = R.id.id_rental;
      MaterialTextView idRental = ViewBindings.findChildViewById(rootView, id);
      if (idRental == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_bottom;
      // Fetched as a plain View because it is passed to MenuBottomNavigationBinding.bind; any
      // exception from that call propagates unchanged.
      View menuBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuBottom == null) {
        break missingId;
      }
      MenuBottomNavigationBinding binding_menuBottom = MenuBottomNavigationBinding.bind(menuBottom);

      id = R.id.travel_detail_fragment_container;
      FragmentContainerView travelDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.travel_detail_surface;
      MaterialCardView travelDetailSurface = ViewBindings.findChildViewById(rootView, id);
      if (travelDetailSurface == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new MainAppActivityBinding((FrameLayout) rootView, bottomSheetFragmentContainer,
          closeTravelDetail, connectionBottomIndicator, connectionTextView,
          connectivityHelpImageButton, drawerLayoutBottomSheet, idRental, mainFragmentContainer,
          binding_menuBottom, travelDetailFragmentContainer, travelDetailSurface);
    }
    // The resource name of the failing ID goes into the message, so a missing
    // travel_detail_surface, for example, is reported by its full resource name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

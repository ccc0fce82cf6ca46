/*
 * Binds the main_activity layout to typed view references, so callers read views through fields
 * instead of repeating ID lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind finds each required view by ID, wraps the menu_user view in its own
 * MenuViewNavigationBinding, and passes everything to the private constructor. If a required view
 * is absent, bind throws a NullPointerException naming the first missing ID, so an instance exists
 * only when every non-null field is filled. The id_rental view is the one optional lookup and may
 * leave its field null.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.melledor.core.customview.MelledorBottomNavigationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText actionBarSearchEditText;

  @NonNull
  public final MelledorBottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageButton closeTravelDetail;

  @NonNull
  public final ConstraintLayout connectionBottomIndicator;

  @NonNull
  public final TextView connectionTextView;

  @NonNull
  public final ImageButton connectivityHelpImageButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout drawerLayoutBottomSheet;

  /**
   * The only nullable view field: bind stores whatever the id_rental lookup returns without
   * checking it, so callers must test it for null before use.
   */
  @Nullable
  public final MaterialTextView idRental;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * A nested binding rather than a view: the menu_user view is bound by
   * MenuViewNavigationBinding.bind, and its own children are reached through this object.
   */
  @NonNull
  public final MenuViewNavigationBinding menuUser;

  @NonNull
  public final ConstraintLayout myAppsBottomSheet;

  @NonNull
  public final FragmentContainerView myAppsFragment;

  @NonNull
  public final ConstraintLayout myReservationsBottomSheet;

  @NonNull
  public final LinearLayout myReservationsEmptyList;

  @NonNull
  public final ProgressBar myReservationsProgressBar;

  @NonNull
  public final FrameLayout myReservationsSheetHeader;

  @NonNull
  public final TextView myReservesNoReservationsTitle;

  @NonNull
  public final MaterialTextView myReservesTitle;

  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final RecyclerView reserveList;

  @NonNull
  public final ConstraintLayout searchBottomSheet;

  @NonNull
  public final FrameLayout searchBottomSheetFramelayout;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView travelDetailFragmentContainer;

  @NonNull
  public final MaterialCardView travelDetailSurface;

  @NonNull
  public final FloatingActionButton travelFab;

  /**
   * Private, so instances come only from bind after every required lookup has succeeded; it just
   * stores each argument in the matching field.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText actionBarSearchEditText,
      @NonNull MelledorBottomNavigationView bottomNavigationView,
      @NonNull ImageButton closeTravelDetail,
      @NonNull ConstraintLayout connectionBottomIndicator,
      @NonNull TextView connectionTextView,
      @NonNull ImageButton connectivityHelpImageButton,
      @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout drawerLayoutBottomSheet, @Nullable MaterialTextView idRental,
      @NonNull FragmentContainerView mainFragmentContainer,
      @NonNull MenuViewNavigationBinding menuUser,
      @NonNull ConstraintLayout myAppsBottomSheet,
      @NonNull FragmentContainerView myAppsFragment,
      @NonNull ConstraintLayout myReservationsBottomSheet,
      @NonNull LinearLayout myReservationsEmptyList,
      @NonNull ProgressBar myReservationsProgressBar,
      @NonNull FrameLayout myReservationsSheetHeader,
      @NonNull TextView myReservesNoReservationsTitle,
      @NonNull MaterialTextView myReservesTitle, @NonNull RecyclerView placesList,
      @NonNull RecyclerView reserveList, @NonNull ConstraintLayout searchBottomSheet,
      @NonNull FrameLayout searchBottomSheetFramelayout,
      @NonNull RecyclerView subscriptionList, @NonNull MaterialToolbar toolbar,
      @NonNull FragmentContainerView travelDetailFragmentContainer,
      @NonNull MaterialCardView travelDetailSurface,
      @NonNull FloatingActionButton travelFab) {
    this.rootView = rootView;
    this.actionBarSearchEditText = actionBarSearchEditText;
    this.bottomNavigationView = bottomNavigationView;
    this.closeTravelDetail = closeTravelDetail;
    this.connectionBottomIndicator = connectionBottomIndicator;
    this.connectionTextView = connectionTextView;
    this.connectivityHelpImageButton = connectivityHelpImageButton;
    this.coordinator = coordinator;
    this.drawerLayoutBottomSheet = drawerLayoutBottomSheet;
    this.idRental = idRental;
    this.mainFragmentContainer = mainFragmentContainer;
    this.menuUser = menuUser;
    this.myAppsBottomSheet = myAppsBottomSheet;
    this.myAppsFragment = myAppsFragment;
    this.myReservationsBottomSheet = myReservationsBottomSheet;
    this.myReservationsEmptyList = myReservationsEmptyList;
    this.myReservationsProgressBar = myReservationsProgressBar;
    this.myReservationsSheetHeader = myReservationsSheetHeader;
    this.myReservesNoReservationsTitle = myReservesNoReservationsTitle;
    this.myReservesTitle = myReservesTitle;
    this.placesList = placesList;
    this.reserveList = reserveList;
    this.searchBottomSheet = searchBottomSheet;
    this.searchBottomSheetFramelayout = searchBottomSheetFramelayout;
    this.subscriptionList = subscriptionList;
    this.toolbar = toolbar;
    this.travelDetailFragmentContainer = travelDetailFragmentContainer;
    this.travelDetailSurface = travelDetailSurface;
    this.travelFab = travelFab;
  }

  /**
   * Returns the same view that was given to bind, so code holding the binding can attach or
   * inspect the whole tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates main_activity using parent only as the source of layout parameters and never lets the
   * inflater attach it; when attachToParent is true the root is added by hand afterward, which
   * needs a non-null parent for parent.addView to succeed.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree whether or not it was attached, so the missing-view
    // check applies to both inflate paths.
    return bind(root);
  }

  /**
   * Looks up required views under rootView in a fixed order and stops at the first null, so when
   * several views are missing only the earliest in this sequence is reported. For example, if both
   * toolbar and travel_fab were absent, the message would name toolbar, because toolbar is checked
   * first.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block: each break missingId jumps past the return to the throw below, with id still
    // holding the ID that failed.
    missingId: {
      // Assigning id before every lookup is what lets the shared throw name the right view; a new
      // required view added here needs the same id assignment and null check.
      id = R.id.action_bar_search_edit_text;
      TextInputEditText actionBarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSearchEditText == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      MelledorBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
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

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.drawer_layout_bottom_sheet;
      LinearLayout drawerLayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutBottomSheet == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      MaterialTextView idRental = ViewBindings.findChildViewById(rootView, R.id.id_rental);

      // The id_rental lookup just above passes its ID directly and never assigns id, so a null
      // result there neither triggers nor changes the error message.
      id = R.id.main_fragment_container;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_user;
      // Fetched as a plain View because it is handed to MenuViewNavigationBinding.bind rather than
      // stored directly.
      View menuUser = ViewBindings.findChildViewById(rootView, id);
      if (menuUser == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates straight out of this
      // method instead of going through missingId.
      MenuViewNavigationBinding binding_menuUser = MenuViewNavigationBinding.bind(menuUser);

      id = R.id.my_apps_bottom_sheet;
      ConstraintLayout myAppsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (myAppsBottomSheet == null) {
        break missingId;
      }

      id = R.id.my_apps_fragment;
      FragmentContainerView myAppsFragment = ViewBindings.findChildViewById(rootView, id);
      if (myAppsFragment == null) {
        break missingId;
      }

      id = R.id.my_reservations_bottom_sheet;
      ConstraintLayout myReservationsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsBottomSheet == null) {
        break missingId;
      }

      id = R.id.my_reservations_empty_list;
      LinearLayout myReservationsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsEmptyList == null) {
        break missingId;
      }

      id = R.id.my_reservations_progress_bar;
      ProgressBar myReservationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsProgressBar == null) {
        break missingId;
      }

      id = R.id.my_reservations_sheet_header;
      FrameLayout myReservationsSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsSheetHeader == null) {
        break missingId;
      }

      id = R.id.my_reserves_no_reservations_title;
      TextView myReservesNoReservationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myReservesNoReservationsTitle == null) {
        break missingId;
      }

      id = R.id.my_reserves_title;
      MaterialTextView myReservesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myReservesTitle == null) {
        break missingId;
      }

      id = R.id.places_list;
      RecyclerView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.reserve_list;
      RecyclerView reserveList = ViewBindings.findChildViewById(rootView, id);
      if (reserveList == null) {
        break missingId;
      }

      id = R.id.search_bottom_sheet;
      ConstraintLayout searchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheet == null) {
        break missingId;
      }

      id = R.id.search_bottom_sheet_framelayout;
      FrameLayout searchBottomSheetFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheetFramelayout == null) {
        break missingId;
      }

      id = R.id.subscription_list;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.travel_fab;
      FloatingActionButton travelFab = ViewBindings.findChildViewById(rootView, id);
      if (travelFab == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, actionBarSearchEditText,
          bottomNavigationView, closeTravelDetail, connectionBottomIndicator, connectionTextView,
          connectivityHelpImageButton, coordinator, drawerLayoutBottomSheet, idRental,
          mainFragmentContainer, binding_menuUser, myAppsBottomSheet, myAppsFragment,
          myReservationsBottomSheet, myReservationsEmptyList, myReservationsProgressBar,
          myReservationsSheetHeader, myReservesNoReservationsTitle, myReservesTitle, placesList,
          reserveList, searchBottomSheet, searchBottomSheetFramelayout, subscriptionList, toolbar,
          travelDetailFragmentContainer, travelDetailSurface, travelFab);
    }
    // Converts the numeric ID left in id into its resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view the layout did not provide; callers
    // of inflate can see it too, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

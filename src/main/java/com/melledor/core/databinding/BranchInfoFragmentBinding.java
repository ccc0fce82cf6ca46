/*
 * Holds a data-binding reference to branch_info_fragment and stores typed references to its views.
 * These include four MaterialTextViews, two ImageButtons, two ImageViews, three LinearLayouts,
 * three LinearProgressIndicators, a FragmentContainerView, a ComposeView and two
 * ComponentScheduleBinding objects. The protected constructor receives all of them in alphabetical
 * field order and assigns each to a final field. The inflate and bind overloads resolve through
 * ViewDataBinding with the branch_info_fragment id, using the caller's component or
 * DataBindingUtil's default.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melledor.core.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class BranchInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ImageButton arrowDown;

  /**
   * Only the container is referenced; nothing here adds or replaces a fragment in it.
   */
  @NonNull
  public final FragmentContainerView buildingFilteredList;

  @NonNull
  public final ComposeView clickInstructions;

  @NonNull
  public final MaterialTextView descriptionBranch;

  @NonNull
  public final MaterialTextView distanceAndTime;

  @NonNull
  public final LinearLayout distanceAndTimeComponent;

  @NonNull
  public final ImageView distanceAndTimeImage;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final LinearProgressIndicator loaderDescriptionBranch;

  @NonNull
  public final LinearProgressIndicator loaderPlaceAndDistanceBranch;

  @NonNull
  public final LinearProgressIndicator loaderSchedulesBranch;

  @NonNull
  public final MaterialTextView place;

  @NonNull
  public final LinearLayout placeComponent;

  @NonNull
  public final ImageView placeImage;

  /**
   * Typed as ComponentScheduleBinding rather than a view, so callers reach the schedule's views
   * through that object; scheduleStart has the same type but is a separate reference.
   */
  @NonNull
  public final ComponentScheduleBinding scheduleFinish;

  @NonNull
  public final ComponentScheduleBinding scheduleStart;

  @NonNull
  public final LinearLayout sectionBuilding;

  /**
   * Arguments follow alphabetical field order. Several share a type: four MaterialTextViews, three
   * LinearLayouts, three LinearProgressIndicators, two ImageButtons, two ImageViews and two
   * ComponentScheduleBindings. A subclass passing views in layout order would therefore wire wrong
   * fields without a compile error, for example swapping place and descriptionBranch.
   */
  protected BranchInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView actionBarTitle, ImageButton arrowDown,
      FragmentContainerView buildingFilteredList, ComposeView clickInstructions,
      MaterialTextView descriptionBranch, MaterialTextView distanceAndTime,
      LinearLayout distanceAndTimeComponent, ImageView distanceAndTimeImage, ImageButton goBack,
      LinearProgressIndicator loaderDescriptionBranch,
      LinearProgressIndicator loaderPlaceAndDistanceBranch,
      LinearProgressIndicator loaderSchedulesBranch, MaterialTextView place,
      LinearLayout placeComponent, ImageView placeImage,
      ComponentScheduleBinding scheduleFinish, ComponentScheduleBinding scheduleStart,
      LinearLayout sectionBuilding) {
    // _localFieldCount is handed to the base class unchanged and sizes its table of per-field
    // observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.arrowDown = arrowDown;
    this.buildingFilteredList = buildingFilteredList;
    this.clickInstructions = clickInstructions;
    this.descriptionBranch = descriptionBranch;
    this.distanceAndTime = distanceAndTime;
    this.distanceAndTimeComponent = distanceAndTimeComponent;
    this.distanceAndTimeImage = distanceAndTimeImage;
    this.goBack = goBack;
    this.loaderDescriptionBranch = loaderDescriptionBranch;
    this.loaderPlaceAndDistanceBranch = loaderPlaceAndDistanceBranch;
    this.loaderSchedulesBranch = loaderSchedulesBranch;
    this.place = place;
    this.placeComponent = placeComponent;
    this.placeImage = placeImage;
    this.scheduleFinish = scheduleFinish;
    this.scheduleStart = scheduleStart;
    this.sectionBuilding = sectionBuilding;
  }

  @NonNull
  public static BranchInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies layout params but does not receive the
    // view; with true, the view is added to root.
    return ViewDataBinding.<BranchInfoFragmentBinding>inflateInternal(inflater, R.layout.branch_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BranchInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the screen detached, with no parent layout params.
    return ViewDataBinding.<BranchInfoFragmentBinding>inflateInternal(inflater, R.layout.branch_info_fragment, null, false, component);
  }

  public static BranchInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from branch_info_fragment; any other layout yields a
    // different binding type or none.
    return (BranchInfoFragmentBinding)bind(component, view, R.layout.branch_info_fragment);
  }
}

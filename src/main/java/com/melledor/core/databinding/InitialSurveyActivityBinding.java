/*
 * Gives typed access to the views of the initial_survey_activity layout and holds the variables
 * that layout binds against: a vehicle, a survey, a logo string and six status flags. Instances
 * come only from the static inflate or bind factories, which go through ViewDataBinding and pass
 * the default binding component when none is given. Every view reference is final and set once in
 * the constructor, so a new view means a new constructor parameter in the same position. Each
 * getter reads its protected field directly, while each setter is abstract, so how a new value
 * reaches the views is left to a subclass.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Vehicle;
import com.melledor.core.models.VehicleSurvey;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because all nine variable setters have no body here; the class only fixes the view
 * fields and the factory entry points.
 */
public abstract class InitialSurveyActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final LinearLayout cleanlinessButton;

  @NonNull
  public final MaterialTextView cleanlinessTextView;

  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final LinearLayout damagePanel;

  @NonNull
  public final View damagesDivider;

  @NonNull
  public final TextView damagesQuestionText;

  @NonNull
  public final LinearLayout damagesRow;

  @NonNull
  public final LinearLayout exteriorInspection;

  @NonNull
  public final ImageView exteriorInspectionImageView;

  @NonNull
  public final MaterialTextView exteriorInspectionTitle;

  @NonNull
  public final LinearLayout fuelLevelButton;

  @NonNull
  public final ImageView fuelLevelImageView;

  @NonNull
  public final MaterialTextView fuelLevelTextView;

  @NonNull
  public final MaterialTextView fuelLevelValueTextView;

  @NonNull
  public final ProgressBar fuelProgress;

  @NonNull
  public final LinearLayout headerVehicle;

  @NonNull
  public final View inspectExteriorDivider;

  /**
   * A nested binding object rather than a plain view, so the loading section's own views are
   * reached through this field and not through this class.
   */
  @NonNull
  public final LoadingComponentBinding loadingSectionInfo;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialButton noDamagesButton;

  @NonNull
  public final LinearLayout openVehicle;

  @NonNull
  public final MaterialTextView openVehicleTextView;

  @NonNull
  public final ProgressBar openningProgress;

  @NonNull
  public final LinearLayout reportDamagesButton;

  /**
   * Another nested binding; code that needs the survey section's inner views goes through this
   * object.
   */
  @NonNull
  public final SectionInfoVehicleSurveyBinding sectionInfo;

  @NonNull
  public final ImageView seeExteriorImage;

  @NonNull
  public final LinearLayout seeExteriorPhotos;

  @NonNull
  public final MaterialTextView seeExteriorPhotosTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar uploadPhotosProgress;

  @NonNull
  public final MaterialTextView verifyDamages;

  @NonNull
  public final MaterialButton yesDamagesButton;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected VehicleSurvey mVehicleSurvey;

  /**
   * Boxed Boolean, so each flag can be null as well as true or false; a getter returns null until
   * its setter has stored a value.
   */
  @Bindable
  protected Boolean mSeePhotosOk;

  @Bindable
  protected Boolean mExteriorOk;

  @Bindable
  protected Boolean mOpenningOk;

  @Bindable
  protected Boolean mFuelOk;

  @Bindable
  protected Boolean mDamagesOk;

  @Bindable
  protected Boolean mCleanlinessOk;

  @Bindable
  protected String mVehicleLogo;

  /**
   * Each view argument is copied into the final field of the same name, so a caller must pass them
   * in exactly this order; swapping two arguments of the same type, such as two MaterialTextView
   * values, would still compile but point fields at the wrong views.
   */
  protected InitialSurveyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView actionBarTitle, LinearLayout cleanlinessButton,
      MaterialTextView cleanlinessTextView, ComposeView continueButton, LinearLayout damagePanel,
      View damagesDivider, TextView damagesQuestionText, LinearLayout damagesRow,
      LinearLayout exteriorInspection, ImageView exteriorInspectionImageView,
      MaterialTextView exteriorInspectionTitle, LinearLayout fuelLevelButton,
      ImageView fuelLevelImageView, MaterialTextView fuelLevelTextView,
      MaterialTextView fuelLevelValueTextView, ProgressBar fuelProgress,
      LinearLayout headerVehicle, View inspectExteriorDivider,
      LoadingComponentBinding loadingSectionInfo, MaterialTextView materialTextView,
      MaterialButton noDamagesButton, LinearLayout openVehicle,
      MaterialTextView openVehicleTextView, ProgressBar openningProgress,
      LinearLayout reportDamagesButton, SectionInfoVehicleSurveyBinding sectionInfo,
      ImageView seeExteriorImage, LinearLayout seeExteriorPhotos,
      MaterialTextView seeExteriorPhotosTitle, MaterialToolbar toolbar,
      ProgressBar uploadPhotosProgress, MaterialTextView verifyDamages,
      MaterialButton yesDamagesButton) {
    // Java requires the super call first; ViewDataBinding keeps the binding component, the root
    // view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.cleanlinessButton = cleanlinessButton;
    this.cleanlinessTextView = cleanlinessTextView;
    this.continueButton = continueButton;
    this.damagePanel = damagePanel;
    this.damagesDivider = damagesDivider;
    this.damagesQuestionText = damagesQuestionText;
    this.damagesRow = damagesRow;
    this.exteriorInspection = exteriorInspection;
    this.exteriorInspectionImageView = exteriorInspectionImageView;
    this.exteriorInspectionTitle = exteriorInspectionTitle;
    this.fuelLevelButton = fuelLevelButton;
    this.fuelLevelImageView = fuelLevelImageView;
    this.fuelLevelTextView = fuelLevelTextView;
    this.fuelLevelValueTextView = fuelLevelValueTextView;
    this.fuelProgress = fuelProgress;
    this.headerVehicle = headerVehicle;
    this.inspectExteriorDivider = inspectExteriorDivider;
    this.loadingSectionInfo = loadingSectionInfo;
    this.materialTextView = materialTextView;
    this.noDamagesButton = noDamagesButton;
    this.openVehicle = openVehicle;
    this.openVehicleTextView = openVehicleTextView;
    this.openningProgress = openningProgress;
    this.reportDamagesButton = reportDamagesButton;
    this.sectionInfo = sectionInfo;
    this.seeExteriorImage = seeExteriorImage;
    this.seeExteriorPhotos = seeExteriorPhotos;
    this.seeExteriorPhotosTitle = seeExteriorPhotosTitle;
    this.toolbar = toolbar;
    this.uploadPhotosProgress = uploadPhotosProgress;
    this.verifyDamages = verifyDamages;
    this.yesDamagesButton = yesDamagesButton;
  }

  @Nullable
  public Vehicle getVehicle() {
    // Returns null until setVehicle has stored a vehicle.
    return mVehicle;
  }

  /**
   * No body here, so storing the value and updating dependent views is up to the implementing
   * subclass.
   */
  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public VehicleSurvey getVehicleSurvey() {
    return mVehicleSurvey;
  }

  /**
   * Abstract like the other variable setters; the matching getter only reflects what an
   * implementation stores in mVehicleSurvey.
   */
  public abstract void setVehicleSurvey(@Nullable VehicleSurvey vehicleSurvey);

  @Nullable
  public Boolean getSeePhotosOk() {
    return mSeePhotosOk;
  }

  public abstract void setSeePhotosOk(@Nullable Boolean seePhotosOk);

  @Nullable
  public Boolean getExteriorOk() {
    return mExteriorOk;
  }

  public abstract void setExteriorOk(@Nullable Boolean exteriorOk);

  @Nullable
  public Boolean getOpenningOk() {
    return mOpenningOk;
  }

  public abstract void setOpenningOk(@Nullable Boolean openningOk);

  @Nullable
  public Boolean getFuelOk() {
    return mFuelOk;
  }

  public abstract void setFuelOk(@Nullable Boolean fuelOk);

  @Nullable
  public Boolean getDamagesOk() {
    return mDamagesOk;
  }

  public abstract void setDamagesOk(@Nullable Boolean damagesOk);

  @Nullable
  public Boolean getCleanlinessOk() {
    return mCleanlinessOk;
  }

  public abstract void setCleanlinessOk(@Nullable Boolean cleanlinessOk);

  @Nullable
  public String getVehicleLogo() {
    // Returns null until setVehicleLogo has stored a string.
    return mVehicleLogo;
  }

  public abstract void setVehicleLogo(@Nullable String vehicleLogo);

  @NonNull
  public static InitialSurveyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static InitialSurveyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.initial_survey_activity into root as attachToRoot asks and
    // returns the binding for it; the explicit type argument sets the return type without a cast.
    return ViewDataBinding.<InitialSurveyActivityBinding>inflateInternal(inflater, R.layout.initial_survey_activity, root, attachToRoot, component);
  }

  @NonNull
  public static InitialSurveyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // For a layout with no parent; delegates with the default component to the overload that
    // passes a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static InitialSurveyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, no parent layout params apply and the view is not
    // attached, so the caller must add binding.getRoot() to a view tree itself.
    return ViewDataBinding.<InitialSurveyActivityBinding>inflateInternal(inflater, R.layout.initial_survey_activity, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as a content view set elsewhere; uses
   * the default component.
   */
  public static InitialSurveyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static InitialSurveyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind(component, view, layoutId) returns the
    // base ViewDataBinding type; passing the layout id ties the lookup to initial_survey_activity.
    return (InitialSurveyActivityBinding)bind(component, view, R.layout.initial_survey_activity);
  }
}

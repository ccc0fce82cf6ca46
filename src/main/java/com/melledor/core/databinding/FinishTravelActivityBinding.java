/*
 * Declares the bound-view surface of the finish travel screen: final fields for its views, three
 * included-layout bindings, and ten @Bindable variables whose setters are left abstract. The
 * static inflate and bind methods go through ViewDataBinding with the finish_travel_activity
 * layout. Because the class is abstract, the instance they return is of a concrete subclass, which
 * passes every view positionally into the protected constructor here. Getters read the protected
 * variable fields directly, so what they return depends on what a subclass setter stores.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.melledor.core.models.VehicleSurvey;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FinishTravelActivityBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout, not a View; loadingSectionInfo and sectionInfo are
   * the same, and the views inside each include are reached through that object.
   */
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final LinearLayout actionsLinearLayout;

  /**
   * The tappable row is a LinearLayout, not a button widget, so any click handling is attached to
   * the layout; closeVehicleButton, exteriorButton, fuelLevelButton, needChargingButton and
   * reportDamagesButton follow the same pattern.
   */
  @NonNull
  public final LinearLayout addCommentButton;

  @NonNull
  public final MaterialButton addNewPaymentButton;

  @NonNull
  public final TextView addRatingTextView;

  @NonNull
  public final LinearLayout closeVehicleButton;

  @NonNull
  public final ProgressBar closeVehicleProgress;

  @NonNull
  public final MaterialTextView closeVehicleTextView;

  @NonNull
  public final TextView commentHeaderText;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final LinearLayout commentPanel;

  @NonNull
  public final LinearLayout damagePanel;

  @NonNull
  public final TextView damagesQuestionText;

  @NonNull
  public final MaterialTextView evaluationComment;

  @NonNull
  public final LinearLayout exteriorButton;

  @NonNull
  public final MaterialTextView exteriorInspection;

  @NonNull
  public final ImageView exteriorInspectionImageView;

  @NonNull
  public final MaterialTextView extraCostExplanationTextView;

  @NonNull
  public final MaterialTextView extraCostTextView;

  /**
   * A ComposeView, so its content is set from Compose code rather than from XML children.
   */
  @NonNull
  public final ComposeView finishButton;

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
  public final LoadingComponentBinding loadingSectionInfo;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final LinearLayout needChargingButton;

  /**
   * Typed only as View, so only base View calls such as visibility changes apply without a cast.
   */
  @NonNull
  public final View needChargingDivider;

  @NonNull
  public final ProgressBar needChargingProgress;

  @NonNull
  public final MaterialTextView needChargingTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton noDamagesButton;

  @NonNull
  public final MaterialTextView noTravelPaymentsErrorTextView;

  @NonNull
  public final LinearLayout panelMethodsPayments;

  @NonNull
  public final LinearLayout panelPromotions;

  @NonNull
  public final MaterialTextView paymentMethodTitle;

  @NonNull
  public final LinearLayout paymentMethodsHeader;

  /**
   * Nothing here sets an adapter on the RecyclerViews or the ViewPager2, so the using code must
   * attach one before any item appears.
   */
  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final TabLayout paymentsPagerDotsIndicator;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final ViewPager2 paymentsViewPager;

  @NonNull
  public final LinearLayout promotionsHeader;

  @NonNull
  public final RecyclerView promotionsRecyclerView;

  @NonNull
  public final MaterialTextView promotionsTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout reportDamagesButton;

  @NonNull
  public final SectionInfoVehicleSurveyBinding sectionInfo;

  @NonNull
  public final ImageView seeExteriorImage;

  @NonNull
  public final LinearLayout seeExteriorPhotos;

  @NonNull
  public final MaterialTextView seeExteriorPhotosTextView;

  @NonNull
  public final MaterialTextView totalPriceTextView;

  @NonNull
  public final MaterialTextView totalTextView;

  @NonNull
  public final MaterialCardView travelPaymentsCard;

  @NonNull
  public final LinearLayout travelPaymentsRow;

  @NonNull
  public final LinearLayout travelPaymentsTotal;

  @NonNull
  public final MaterialTextView verifyDamages;

  @NonNull
  public final MaterialButton yesDamagesButton;

  /**
   * Each status variable is a boxed Boolean with three states: null, true and false. Unboxing a
   * getter result without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mSeePhotosOk;

  @Bindable
  protected Boolean mExteriorOk;

  @Bindable
  protected Boolean mFuelOk;

  @Bindable
  protected Boolean mCloseOk;

  @Bindable
  protected Boolean mDamagesOk;

  @Bindable
  protected Boolean mPaymentOk;

  @Bindable
  protected Boolean mNeedChargeOk;

  @Bindable
  protected Boolean mElectronic;

  /**
   * Nullable like the other variables; getVehicleSurvey returns null until a value has been
   * stored.
   */
  @Bindable
  protected VehicleSurvey mVehicleSurvey;

  /**
   * Held as a plain String, nullable, with no default applied in this class.
   */
  @Bindable
  protected String mVehicleLogo;

  /**
   * The parameters are positional and many share a type (MaterialTextView, LinearLayout,
   * ImageView), so swapping two of the same type still compiles but wires the wrong view to a
   * field; keep the order matched to the field list.
   */
  protected FinishTravelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarNativeBinding actionBar, LinearLayout actionsLinearLayout,
      LinearLayout addCommentButton, MaterialButton addNewPaymentButton, TextView addRatingTextView,
      LinearLayout closeVehicleButton, ProgressBar closeVehicleProgress,
      MaterialTextView closeVehicleTextView, TextView commentHeaderText,
      TextInputEditText commentInput, TextInputLayout commentInputLayout,
      LinearLayout commentPanel, LinearLayout damagePanel, TextView damagesQuestionText,
      MaterialTextView evaluationComment, LinearLayout exteriorButton,
      MaterialTextView exteriorInspection, ImageView exteriorInspectionImageView,
      MaterialTextView extraCostExplanationTextView, MaterialTextView extraCostTextView,
      ComposeView finishButton, LinearLayout fuelLevelButton, ImageView fuelLevelImageView,
      MaterialTextView fuelLevelTextView, MaterialTextView fuelLevelValueTextView,
      ProgressBar fuelProgress, LinearLayout headerVehicle,
      LoadingComponentBinding loadingSectionInfo, MaterialTextView materialTextView,
      LinearLayout needChargingButton, View needChargingDivider,
      ProgressBar needChargingProgress, MaterialTextView needChargingTextView,
      NestedScrollView nestedScrollView, MaterialButton noDamagesButton,
      MaterialTextView noTravelPaymentsErrorTextView, LinearLayout panelMethodsPayments,
      LinearLayout panelPromotions, MaterialTextView paymentMethodTitle,
      LinearLayout paymentMethodsHeader, RecyclerView paymentMethodsRecyclerView,
      TabLayout paymentsPagerDotsIndicator, RecyclerView paymentsRecyclerView,
      ViewPager2 paymentsViewPager, LinearLayout promotionsHeader,
      RecyclerView promotionsRecyclerView, MaterialTextView promotionsTitle, RatingBar ratingBar,
      LinearLayout reportDamagesButton, SectionInfoVehicleSurveyBinding sectionInfo,
      ImageView seeExteriorImage, LinearLayout seeExteriorPhotos,
      MaterialTextView seeExteriorPhotosTextView, MaterialTextView totalPriceTextView,
      MaterialTextView totalTextView, MaterialCardView travelPaymentsCard,
      LinearLayout travelPaymentsRow, LinearLayout travelPaymentsTotal,
      MaterialTextView verifyDamages, MaterialButton yesDamagesButton) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass supplies the
    // number it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here with no null check, so the @NonNull marks hold only when
    // every argument is non-null.
    this.actionBar = actionBar;
    this.actionsLinearLayout = actionsLinearLayout;
    this.addCommentButton = addCommentButton;
    this.addNewPaymentButton = addNewPaymentButton;
    this.addRatingTextView = addRatingTextView;
    this.closeVehicleButton = closeVehicleButton;
    this.closeVehicleProgress = closeVehicleProgress;
    this.closeVehicleTextView = closeVehicleTextView;
    this.commentHeaderText = commentHeaderText;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.commentPanel = commentPanel;
    this.damagePanel = damagePanel;
    this.damagesQuestionText = damagesQuestionText;
    this.evaluationComment = evaluationComment;
    this.exteriorButton = exteriorButton;
    this.exteriorInspection = exteriorInspection;
    this.exteriorInspectionImageView = exteriorInspectionImageView;
    this.extraCostExplanationTextView = extraCostExplanationTextView;
    this.extraCostTextView = extraCostTextView;
    this.finishButton = finishButton;
    this.fuelLevelButton = fuelLevelButton;
    this.fuelLevelImageView = fuelLevelImageView;
    this.fuelLevelTextView = fuelLevelTextView;
    this.fuelLevelValueTextView = fuelLevelValueTextView;
    this.fuelProgress = fuelProgress;
    this.headerVehicle = headerVehicle;
    this.loadingSectionInfo = loadingSectionInfo;
    this.materialTextView = materialTextView;
    this.needChargingButton = needChargingButton;
    this.needChargingDivider = needChargingDivider;
    this.needChargingProgress = needChargingProgress;
    this.needChargingTextView = needChargingTextView;
    this.nestedScrollView = nestedScrollView;
    this.noDamagesButton = noDamagesButton;
    this.noTravelPaymentsErrorTextView = noTravelPaymentsErrorTextView;
    this.panelMethodsPayments = panelMethodsPayments;
    this.panelPromotions = panelPromotions;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentMethodsHeader = paymentMethodsHeader;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.paymentsPagerDotsIndicator = paymentsPagerDotsIndicator;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.paymentsViewPager = paymentsViewPager;
    this.promotionsHeader = promotionsHeader;
    this.promotionsRecyclerView = promotionsRecyclerView;
    this.promotionsTitle = promotionsTitle;
    this.ratingBar = ratingBar;
    this.reportDamagesButton = reportDamagesButton;
    this.sectionInfo = sectionInfo;
    this.seeExteriorImage = seeExteriorImage;
    this.seeExteriorPhotos = seeExteriorPhotos;
    this.seeExteriorPhotosTextView = seeExteriorPhotosTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.totalTextView = totalTextView;
    this.travelPaymentsCard = travelPaymentsCard;
    this.travelPaymentsRow = travelPaymentsRow;
    this.travelPaymentsTotal = travelPaymentsTotal;
    this.verifyDamages = verifyDamages;
    this.yesDamagesButton = yesDamagesButton;
  }

  /**
   * Left abstract: the concrete subclass decides how the value is stored and when views refresh,
   * while the getter below only reads the field.
   */
  public abstract void setSeePhotosOk(@Nullable Boolean seePhotosOk);

  @Nullable
  public Boolean getSeePhotosOk() {
    // Returns the field as stored, with no default; it stays null until a setter stores a value.
    return mSeePhotosOk;
  }

  public abstract void setExteriorOk(@Nullable Boolean exteriorOk);

  @Nullable
  public Boolean getExteriorOk() {
    return mExteriorOk;
  }

  public abstract void setFuelOk(@Nullable Boolean fuelOk);

  @Nullable
  public Boolean getFuelOk() {
    return mFuelOk;
  }

  public abstract void setCloseOk(@Nullable Boolean closeOk);

  @Nullable
  public Boolean getCloseOk() {
    return mCloseOk;
  }

  public abstract void setDamagesOk(@Nullable Boolean damagesOk);

  @Nullable
  public Boolean getDamagesOk() {
    return mDamagesOk;
  }

  public abstract void setPaymentOk(@Nullable Boolean paymentOk);

  @Nullable
  public Boolean getPaymentOk() {
    return mPaymentOk;
  }

  public abstract void setNeedChargeOk(@Nullable Boolean needChargeOk);

  @Nullable
  public Boolean getNeedChargeOk() {
    return mNeedChargeOk;
  }

  public abstract void setElectronic(@Nullable Boolean electronic);

  @Nullable
  public Boolean getElectronic() {
    return mElectronic;
  }

  public abstract void setVehicleSurvey(@Nullable VehicleSurvey vehicleSurvey);

  @Nullable
  public VehicleSurvey getVehicleSurvey() {
    return mVehicleSurvey;
  }

  public abstract void setVehicleLogo(@Nullable String vehicleLogo);

  @Nullable
  public String getVehicleLogo() {
    return mVehicleLogo;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload lets a
   * caller pass one explicitly.
   */
  @NonNull
  public static FinishTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates finish_travel_activity into parent, attaching it only if asked, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FinishTravelActivityBinding>inflateInternal(inflater, R.layout.finish_travel_activity, parent, attachToParent, component);
  }

  @NonNull
  public static FinishTravelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, forwarding the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the tree unattached, so the XML layout params of the
    // root are not applied until the view is added somewhere.
    return ViewDataBinding.<FinishTravelActivityBinding>inflateInternal(inflater, R.layout.finish_travel_activity, null, false, component);
  }

  public static FinishTravelActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishTravelActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this class, so the view is expected to be the
    // root of finish_travel_activity.
    return (FinishTravelActivityBinding)bind(component, view, R.layout.finish_travel_activity);
  }
}

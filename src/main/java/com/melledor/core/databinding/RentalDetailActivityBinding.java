/*
 * Describes the rental_detail_activity layout for the data binding library: one final field per
 * view with an id, and seven @Bindable properties. These hold a Rental, a Vehicle, a boxed
 * records-collapsed flag, two logo strings, and start and finish date strings. The class is
 * abstract; each property's getter reads its protected m-field directly, while the matching setter
 * is left abstract for an implementing subclass. The static inflate and bind overloads pass
 * R.layout.rental_detail_activity to ViewDataBinding. The ones without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take it
 * explicitly.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.melledor.core.R;
import com.melledor.core.models.Rental;
import com.melledor.core.models.Vehicle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RentalDetailActivityBinding extends ViewDataBinding {
  /**
   * The view fields below are public, final and in alphabetical order, the same order the
   * constructor takes its view parameters in; none can be reassigned after construction.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView cleanlinessImagesRecyclerView;

  @NonNull
  public final MaterialTextView cleanlinessStateText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final FrameLayout downloadRentalDocument;

  @NonNull
  public final MaterialButton downloadRentalDocumentButton;

  @NonNull
  public final LottieAnimationView downloadRentalDocumentProgress;

  @NonNull
  public final MaterialCardView exteriorAndCleanlinessCard;

  @NonNull
  public final MaterialTextView exteriorAndCleanlinessTitle;

  @NonNull
  public final ViewPager2 exteriorComparisonImagesViewPager;

  @NonNull
  public final RecyclerView exteriorImagesRecyclerView;

  @NonNull
  public final MaterialTextView exteriorPhotosTextView;

  @NonNull
  public final MaterialTextView fuelReturnLevel;

  @NonNull
  public final MaterialTextView fuelTakeLevel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * A FragmentContainerView hosts a fragment; the binding holds only this container, so the
   * fragment inside must be reached through a fragment manager.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialTextView materialTextView7;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialTextView noRegisteredDamages;

  @NonNull
  public final MaterialTextView noTravelRegister;

  @NonNull
  public final MaterialButton openRentalRecordsButton;

  @NonNull
  public final LottieAnimationView openRentalRecordsProgress;

  @NonNull
  public final MaterialCardView ownerCard;

  @NonNull
  public final ImageButton ownerPhoneSupportButton;

  @NonNull
  public final TextInputEditText ownerPrivateMessageEditText;

  @NonNull
  public final TabLayout pagerDotsIndicator;

  @NonNull
  public final MaterialCardView paymentsCard;

  @NonNull
  public final TableLayout paymentsTable;

  @NonNull
  public final MaterialTextView rentalCancelled;

  @NonNull
  public final TextView rentalComment;

  @NonNull
  public final MaterialCardView rentalCommentCardView;

  @NonNull
  public final MaterialTextView rentalDamages;

  @NonNull
  public final MaterialCardView rentalDamagesCard;

  @NonNull
  public final RecyclerView rentalDamagesRecyclerView;

  @NonNull
  public final MaterialTextView rentalDurationTextView;

  @NonNull
  public final ConstraintLayout rentalHeader;

  @NonNull
  public final MaterialTextView rentalNoMessageFromUser;

  @NonNull
  public final MaterialTextView rentalNoPayments;

  @NonNull
  public final MaterialTextView rentalNotStarted;

  @NonNull
  public final MaterialTextView rentalNumberRental;

  @NonNull
  public final MaterialTextView rentalPaymentBilling;

  @NonNull
  public final MaterialTextView rentalPaymentConcept;

  @NonNull
  public final MaterialTextView rentalPaymentDate;

  @NonNull
  public final MaterialTextView rentalPaymentImport;

  @NonNull
  public final MaterialTextView rentalResume;

  @NonNull
  public final TextInputLayout rentalSendPrivateMessage;

  @NonNull
  public final MaterialTextView rentalTotalDiscount;

  @NonNull
  public final MaterialTextView rentalTotalPaid;

  @NonNull
  public final MaterialTextView rentalVehicleTakeDate;

  @NonNull
  public final MaterialTextView reservationDateFinish;

  @NonNull
  public final MaterialTextView reservationDateStart;

  @NonNull
  public final LinearLayout reservationRangeDate;

  @NonNull
  public final ImageButton sendWhatsapp;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView totalDiscount;

  @NonNull
  public final MaterialTextView totalPayment;

  @NonNull
  public final MaterialTextView totalPriceTextView;

  @NonNull
  public final MaterialTextView traveledDistanceTextView;

  @NonNull
  public final MaterialCardView userEvaluationCard;

  @NonNull
  public final AppCompatRatingBar userEvaluationRatingBar;

  @NonNull
  public final MaterialTextView userEvaluationTitle;

  @NonNull
  public final MaterialCardView vehicleCorporateNetworkCard;

  @NonNull
  public final ShapeableImageView vehicleCorporateNetworkImage;

  @NonNull
  public final MaterialTextView vehicleCorporateNetworkName;

  @NonNull
  public final MaterialTextView vehicleCorporateNetworkTitle;

  @NonNull
  public final ShapeableImageView vehicleMainImage;

  @NonNull
  public final MaterialTextView vehicleModelName;

  @NonNull
  public final ShapeableImageView vehicleOwnerImage;

  @NonNull
  public final MaterialTextView vehicleOwnerName;

  @NonNull
  public final MaterialTextView vehicleRegnumber;

  @NonNull
  public final MaterialTextView vehicleReturnDate;

  @NonNull
  public final MaterialTextView vehicleTakeDate;

  @Bindable
  protected Rental mRental;

  /**
   * Kept apart from mRental, so a vehicle can be set or replaced without touching the rental.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before anything is set; any
   * code that unboxes it must handle null.
   */
  @Bindable
  protected Boolean mRecordsCollapsed;

  /**
   * Both logo values are held as plain strings with no checks on their content here; an empty or
   * null string is stored as given.
   */
  @Bindable
  protected String mOwnerLogo;

  @Bindable
  protected String mCorporateNetworkLogo;

  /**
   * The start and finish date strings are separate properties stored as given; this class does no
   * parsing, no time-zone conversion and no check that start precedes finish.
   */
  @Bindable
  protected String mStartDateOwnerTZ;

  @Bindable
  protected String mFinishDateOwnerTZ;

  /**
   * _bindingComponent, _root and _localFieldCount belong to ViewDataBinding; every other parameter
   * is a view, taken by position in the same order as the fields. Many share a type, such as the
   * long MaterialTextView run, so two swapped arguments would still compile and point fields at
   * the wrong views.
   */
  protected RentalDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RecyclerView cleanlinessImagesRecyclerView,
      MaterialTextView cleanlinessStateText, CollapsingToolbarLayout collapsingToolbarLayout,
      ImageView commentIcon, ConstraintLayout constraintLayout, CoordinatorLayout coordinator,
      LinearLayout discountRow, FrameLayout downloadRentalDocument,
      MaterialButton downloadRentalDocumentButton,
      LottieAnimationView downloadRentalDocumentProgress,
      MaterialCardView exteriorAndCleanlinessCard,
      MaterialTextView exteriorAndCleanlinessTitle, ViewPager2 exteriorComparisonImagesViewPager,
      RecyclerView exteriorImagesRecyclerView, MaterialTextView exteriorPhotosTextView,
      MaterialTextView fuelReturnLevel, MaterialTextView fuelTakeLevel, ImageView imageView,
      ImageView imageView2, ImageView imageView3, LinearLayout linearLayout1,
      FragmentContainerView map, MaterialTextView materialTextView6,
      MaterialTextView materialTextView7, MaterialTextView materialTextView8,
      MaterialTextView noRegisteredDamages, MaterialTextView noTravelRegister,
      MaterialButton openRentalRecordsButton,
      LottieAnimationView openRentalRecordsProgress, MaterialCardView ownerCard,
      ImageButton ownerPhoneSupportButton, TextInputEditText ownerPrivateMessageEditText,
      TabLayout pagerDotsIndicator, MaterialCardView paymentsCard, TableLayout paymentsTable,
      MaterialTextView rentalCancelled, TextView rentalComment,
      MaterialCardView rentalCommentCardView, MaterialTextView rentalDamages,
      MaterialCardView rentalDamagesCard, RecyclerView rentalDamagesRecyclerView,
      MaterialTextView rentalDurationTextView, ConstraintLayout rentalHeader,
      MaterialTextView rentalNoMessageFromUser, MaterialTextView rentalNoPayments,
      MaterialTextView rentalNotStarted, MaterialTextView rentalNumberRental,
      MaterialTextView rentalPaymentBilling, MaterialTextView rentalPaymentConcept,
      MaterialTextView rentalPaymentDate, MaterialTextView rentalPaymentImport,
      MaterialTextView rentalResume, TextInputLayout rentalSendPrivateMessage,
      MaterialTextView rentalTotalDiscount, MaterialTextView rentalTotalPaid,
      MaterialTextView rentalVehicleTakeDate, MaterialTextView reservationDateFinish,
      MaterialTextView reservationDateStart, LinearLayout reservationRangeDate,
      ImageButton sendWhatsapp, View separator, MaterialToolbar toolbar,
      MaterialTextView totalDiscount, MaterialTextView totalPayment,
      MaterialTextView totalPriceTextView, MaterialTextView traveledDistanceTextView,
      MaterialCardView userEvaluationCard, AppCompatRatingBar userEvaluationRatingBar,
      MaterialTextView userEvaluationTitle, MaterialCardView vehicleCorporateNetworkCard,
      ShapeableImageView vehicleCorporateNetworkImage,
      MaterialTextView vehicleCorporateNetworkName,
      MaterialTextView vehicleCorporateNetworkTitle, ShapeableImageView vehicleMainImage,
      MaterialTextView vehicleModelName, ShapeableImageView vehicleOwnerImage,
      MaterialTextView vehicleOwnerName, MaterialTextView vehicleRegnumber,
      MaterialTextView vehicleReturnDate, MaterialTextView vehicleTakeDate) {
    // Must run first as the superclass call; it hands the root, the binding component and the
    // count of observed local fields to ViewDataBinding before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.cleanlinessImagesRecyclerView = cleanlinessImagesRecyclerView;
    this.cleanlinessStateText = cleanlinessStateText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentIcon = commentIcon;
    this.constraintLayout = constraintLayout;
    this.coordinator = coordinator;
    this.discountRow = discountRow;
    this.downloadRentalDocument = downloadRentalDocument;
    this.downloadRentalDocumentButton = downloadRentalDocumentButton;
    this.downloadRentalDocumentProgress = downloadRentalDocumentProgress;
    this.exteriorAndCleanlinessCard = exteriorAndCleanlinessCard;
    this.exteriorAndCleanlinessTitle = exteriorAndCleanlinessTitle;
    this.exteriorComparisonImagesViewPager = exteriorComparisonImagesViewPager;
    this.exteriorImagesRecyclerView = exteriorImagesRecyclerView;
    this.exteriorPhotosTextView = exteriorPhotosTextView;
    this.fuelReturnLevel = fuelReturnLevel;
    this.fuelTakeLevel = fuelTakeLevel;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.map = map;
    this.materialTextView6 = materialTextView6;
    this.materialTextView7 = materialTextView7;
    this.materialTextView8 = materialTextView8;
    this.noRegisteredDamages = noRegisteredDamages;
    this.noTravelRegister = noTravelRegister;
    this.openRentalRecordsButton = openRentalRecordsButton;
    this.openRentalRecordsProgress = openRentalRecordsProgress;
    this.ownerCard = ownerCard;
    this.ownerPhoneSupportButton = ownerPhoneSupportButton;
    this.ownerPrivateMessageEditText = ownerPrivateMessageEditText;
    this.pagerDotsIndicator = pagerDotsIndicator;
    this.paymentsCard = paymentsCard;
    this.paymentsTable = paymentsTable;
    this.rentalCancelled = rentalCancelled;
    this.rentalComment = rentalComment;
    this.rentalCommentCardView = rentalCommentCardView;
    this.rentalDamages = rentalDamages;
    this.rentalDamagesCard = rentalDamagesCard;
    this.rentalDamagesRecyclerView = rentalDamagesRecyclerView;
    this.rentalDurationTextView = rentalDurationTextView;
    this.rentalHeader = rentalHeader;
    this.rentalNoMessageFromUser = rentalNoMessageFromUser;
    this.rentalNoPayments = rentalNoPayments;
    this.rentalNotStarted = rentalNotStarted;
    this.rentalNumberRental = rentalNumberRental;
    this.rentalPaymentBilling = rentalPaymentBilling;
    this.rentalPaymentConcept = rentalPaymentConcept;
    this.rentalPaymentDate = rentalPaymentDate;
    this.rentalPaymentImport = rentalPaymentImport;
    this.rentalResume = rentalResume;
    this.rentalSendPrivateMessage = rentalSendPrivateMessage;
    this.rentalTotalDiscount = rentalTotalDiscount;
    this.rentalTotalPaid = rentalTotalPaid;
    this.rentalVehicleTakeDate = rentalVehicleTakeDate;
    this.reservationDateFinish = reservationDateFinish;
    this.reservationDateStart = reservationDateStart;
    this.reservationRangeDate = reservationRangeDate;
    this.sendWhatsapp = sendWhatsapp;
    this.separator = separator;
    this.toolbar = toolbar;
    this.totalDiscount = totalDiscount;
    this.totalPayment = totalPayment;
    this.totalPriceTextView = totalPriceTextView;
    this.traveledDistanceTextView = traveledDistanceTextView;
    this.userEvaluationCard = userEvaluationCard;
    this.userEvaluationRatingBar = userEvaluationRatingBar;
    this.userEvaluationTitle = userEvaluationTitle;
    this.vehicleCorporateNetworkCard = vehicleCorporateNetworkCard;
    this.vehicleCorporateNetworkImage = vehicleCorporateNetworkImage;
    this.vehicleCorporateNetworkName = vehicleCorporateNetworkName;
    this.vehicleCorporateNetworkTitle = vehicleCorporateNetworkTitle;
    this.vehicleMainImage = vehicleMainImage;
    this.vehicleModelName = vehicleModelName;
    this.vehicleOwnerImage = vehicleOwnerImage;
    this.vehicleOwnerName = vehicleOwnerName;
    this.vehicleRegnumber = vehicleRegnumber;
    this.vehicleReturnDate = vehicleReturnDate;
    this.vehicleTakeDate = vehicleTakeDate;
  }

  /**
   * Abstract, so how a new rental reaches mRental and the views is up to the implementing
   * subclass; getRental just returns mRental, which is null until set.
   */
  public abstract void setRental(@Nullable Rental rental);

  @Nullable
  public Rental getRental() {
    return mRental;
  }

  /**
   * Same pattern for the vehicle: the setter is abstract and getVehicle reads mVehicle unchanged.
   */
  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  /**
   * Accepts null as well as true and false, since the property is a boxed Boolean.
   */
  public abstract void setRecordsCollapsed(@Nullable Boolean recordsCollapsed);

  @Nullable
  public Boolean getRecordsCollapsed() {
    return mRecordsCollapsed;
  }

  /**
   * The owner logo follows the same split, with getOwnerLogo returning mOwnerLogo as stored.
   */
  public abstract void setOwnerLogo(@Nullable String ownerLogo);

  @Nullable
  public String getOwnerLogo() {
    return mOwnerLogo;
  }

  public abstract void setCorporateNetworkLogo(@Nullable String corporateNetworkLogo);

  @Nullable
  public String getCorporateNetworkLogo() {
    return mCorporateNetworkLogo;
  }

  /**
   * getStartDateOwnerTZ returns mStartDateOwnerTZ as it stands, null included; the finish date
   * below works the same way.
   */
  public abstract void setStartDateOwnerTZ(@Nullable String startDateOwnerTZ);

  @Nullable
  public String getStartDateOwnerTZ() {
    return mStartDateOwnerTZ;
  }

  public abstract void setFinishDateOwnerTZ(@Nullable String finishDateOwnerTZ);

  @Nullable
  public String getFinishDateOwnerTZ() {
    return mFinishDateOwnerTZ;
  }

  /**
   * Uses the default binding component so callers need not supply one; with a non-null root and
   * attachToRoot true, the inflated tree is added to root as LayoutInflater does.
   */
  @NonNull
  public static RentalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass a component explicitly; inflateInternal inflates
   * R.layout.rental_detail_activity with that component and returns the binding typed to this
   * class.
   */
  @NonNull
  @Deprecated
  public static RentalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RentalDetailActivityBinding>inflateInternal(inflater, R.layout.rental_detail_activity, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root comes back detached, without layout params from any parent.
   */
  @NonNull
  public static RentalDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false for the parent matches the parentless overload, so the root is never
    // attached here.
    return ViewDataBinding.<RentalDetailActivityBinding>inflateInternal(inflater, R.layout.rental_detail_activity, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of rental_detail_activity.
   */
  public static RentalDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for rental_detail_activity through ViewDataBinding's static bind and
    // casts it to this class.
    return (RentalDetailActivityBinding)bind(component, view, R.layout.rental_detail_activity);
  }
}

/*
 * Turns Android layout resource ids into data binding objects, and maps tag strings and variable
 * ids back to ids and names, for the data binding runtime. getDataBinder looks a resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal number from 1 to 128, reads the root view's
 * tag, and routes by (number - 1) / 50 to one of three switch helpers, which check the tag and
 * build the matching binding class. getLayoutId runs the other way, from a tag string to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. The tables are filled once in static initializers and the shown
 * methods only read them.
 */
package com.melledor.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.databinding.ActionBarNativeBindingImpl;
import com.melledor.core.databinding.ActivityAddDamageBindingImpl;
import com.melledor.core.databinding.AddPlaceMapActivityBindingImpl;
import com.melledor.core.databinding.AdditionalDriverActivityBindingImpl;
import com.melledor.core.databinding.AdditionalServicesActivityBindingImpl;
import com.melledor.core.databinding.AvailabilityFragmentBindingImpl;
import com.melledor.core.databinding.BluetoothButtonBindingImpl;
import com.melledor.core.databinding.BluetoothButtonDisabledBindingImpl;
import com.melledor.core.databinding.BluetoothButtonProgressBindingImpl;
import com.melledor.core.databinding.BottomButtonsLayoutBindingImpl;
import com.melledor.core.databinding.BranchInfoFragmentBindingImpl;
import com.melledor.core.databinding.CameraExteriorPhotosActivityBindingImpl;
import com.melledor.core.databinding.CancelReservationDialogBindingImpl;
import com.melledor.core.databinding.CategoriesListFragmentBindingImpl;
import com.melledor.core.databinding.CircularImageCameraIconBindingImpl;
import com.melledor.core.databinding.ComponentAccessProfileBindingImpl;
import com.melledor.core.databinding.ComponentCleanlinessRentalBindingImpl;
import com.melledor.core.databinding.ComponentDamagesRentalBindingImpl;
import com.melledor.core.databinding.ComponentDescriptionCategoryBindingImpl;
import com.melledor.core.databinding.ComponentDistanceTravelledBindingImpl;
import com.melledor.core.databinding.ComponentDriverPersonalInformationBindingImpl;
import com.melledor.core.databinding.ComponentEvaluationCommentRentalBindingImpl;
import com.melledor.core.databinding.ComponentFuelBindingImpl;
import com.melledor.core.databinding.ComponentInfoMessageBindingImpl;
import com.melledor.core.databinding.ComponentInspectExteriorBindingImpl;
import com.melledor.core.databinding.ComponentListSearchItemsBindingImpl;
import com.melledor.core.databinding.ComponentOptionWithNextScreenBindingImpl;
import com.melledor.core.databinding.ComponentPriceCardBindingImpl;
import com.melledor.core.databinding.ComponentScheduleBindingImpl;
import com.melledor.core.databinding.ComponentScheduleDayDialogBindingImpl;
import com.melledor.core.databinding.ComponentScheduleDialogBindingImpl;
import com.melledor.core.databinding.ComponentStatusTravelBindingImpl;
import com.melledor.core.databinding.ComponentSubscriptionBindingImpl;
import com.melledor.core.databinding.ComponentSurveyBindingImpl;
import com.melledor.core.databinding.ComponentVehicleSubscriptionBindingImpl;
import com.melledor.core.databinding.CustomLoginActivityBindingImpl;
import com.melledor.core.databinding.DeliveryAndPickUpActivityBindingImpl;
import com.melledor.core.databinding.DividerHorizontalBindingImpl;
import com.melledor.core.databinding.ExploreMapFragmentBindingImpl;
import com.melledor.core.databinding.ExteriorInspectionRoundActivityBindingImpl;
import com.melledor.core.databinding.ExtraAndAdditionalServicesActivityBindingImpl;
import com.melledor.core.databinding.ExtrasActivityBindingImpl;
import com.melledor.core.databinding.F2gRentalTravelDataBindingImpl;
import com.melledor.core.databinding.FinishTravelActivityBindingImpl;
import com.melledor.core.databinding.FromToSelectedComponentBindingImpl;
import com.melledor.core.databinding.HeaderSurveyBluetoothBindingImpl;
import com.melledor.core.databinding.InTravelMapFragmentBindingImpl;
import com.melledor.core.databinding.InfoAlertCardBindingImpl;
import com.melledor.core.databinding.InitialSurveyActivityBindingImpl;
import com.melledor.core.databinding.ItemCardScanDocumentBindingImpl;
import com.melledor.core.databinding.ItemCardTakePhotoBindingImpl;
import com.melledor.core.databinding.ItemCategoryAttributeBindingImpl;
import com.melledor.core.databinding.ItemCompanyBindingImpl;
import com.melledor.core.databinding.ItemExtraBindingImpl;
import com.melledor.core.databinding.ItemFranchiseBindingImpl;
import com.melledor.core.databinding.ItemHeaderImageBindingImpl;
import com.melledor.core.databinding.ItemImageComparisonBindingImpl;
import com.melledor.core.databinding.ItemImageGridBindingImpl;
import com.melledor.core.databinding.ItemImageMediumBindingImpl;
import com.melledor.core.databinding.ItemLogReservationBindingImpl;
import com.melledor.core.databinding.ItemMonthBindingImpl;
import com.melledor.core.databinding.ItemMonthRentalBindingImpl;
import com.melledor.core.databinding.ItemMyPaymentBindingImpl;
import com.melledor.core.databinding.ItemPaymentBindingImpl;
import com.melledor.core.databinding.ItemPaymentFinishTravelDialogBindingImpl;
import com.melledor.core.databinding.ItemPhoneBindingImpl;
import com.melledor.core.databinding.ItemPlaceBindingImpl;
import com.melledor.core.databinding.ItemPriceDescriptionBindingImpl;
import com.melledor.core.databinding.ItemStepBindingImpl;
import com.melledor.core.databinding.ItemSubscriptionListBindingImpl;
import com.melledor.core.databinding.ItemTableRowPaymentBindingImpl;
import com.melledor.core.databinding.ItemTextAndIconDarkBgTransparentBindingImpl;
import com.melledor.core.databinding.ItemTitleAndInfoButtonBindingImpl;
import com.melledor.core.databinding.ItemTravelBindingImpl;
import com.melledor.core.databinding.ItemValidationTaskBindingImpl;
import com.melledor.core.databinding.ItemVehicleBindingImpl;
import com.melledor.core.databinding.ItemVehicleDetailBindingImpl;
import com.melledor.core.databinding.ItemVehicleDetailV2BindingImpl;
import com.melledor.core.databinding.ItemVehicleSelectorBindingImpl;
import com.melledor.core.databinding.LoadingComponentBindingImpl;
import com.melledor.core.databinding.LuggageActivityBindingImpl;
import com.melledor.core.databinding.MainFragmentBindingImpl;
import com.melledor.core.databinding.MainMapFragmentBindingImpl;
import com.melledor.core.databinding.MenuViewNavigationBindingImpl;
import com.melledor.core.databinding.MenuViewNavigationItemBindingImpl;
import com.melledor.core.databinding.MenuViewNavigationItemProfileBindingImpl;
import com.melledor.core.databinding.ModifyReserveFragmentBindingImpl;
import com.melledor.core.databinding.MyLidarActivityBindingImpl;
import com.melledor.core.databinding.MyPlacesActivityBindingImpl;
import com.melledor.core.databinding.MyPromotionsActivityBindingImpl;
import com.melledor.core.databinding.OpenAndCloseActivityBindingImpl;
import com.melledor.core.databinding.PayPendingFragmentBindingImpl;
import com.melledor.core.databinding.PayReduceOrExtendFragmentBindingImpl;
import com.melledor.core.databinding.PayReservationDetailFragmentBindingImpl;
import com.melledor.core.databinding.PaySubscriptionDetailFragmentBindingImpl;
import com.melledor.core.databinding.ProfileAccessFragmentBindingImpl;
import com.melledor.core.databinding.ProfileActivityBindingImpl;
import com.melledor.core.databinding.ProgressFullScreenCompanyDialogFragmentBindingImpl;
import com.melledor.core.databinding.ProgressFullScreenDialogFragmentBindingImpl;
import com.melledor.core.databinding.RealizePaymentDialogBindingImpl;
import com.melledor.core.databinding.RegisterStep3FragmentBindingImpl;
import com.melledor.core.databinding.RegisterStep6FragmentBindingImpl;
import com.melledor.core.databinding.RentalDetailActivityBindingImpl;
import com.melledor.core.databinding.RentalDetailTabsActivityBindingImpl;
import com.melledor.core.databinding.RentalInTravelFragmentBindingImpl;
import com.melledor.core.databinding.RentalMainFragmentBindingImpl;
import com.melledor.core.databinding.RentalPaymentsFragmentBindingImpl;
import com.melledor.core.databinding.RentalTravelFragmentBindingImpl;
import com.melledor.core.databinding.ResumeAvailabilitySubscriptionFragmentBindingImpl;
import com.melledor.core.databinding.ScheduledReserveActionNoVehicleBindingImpl;
import com.melledor.core.databinding.ScheduledReserveActionNotNowBindingImpl;
import com.melledor.core.databinding.ScheduledReserveActionNotReservedBindingImpl;
import com.melledor.core.databinding.ScheduledReserveActionRentAvailableBindingImpl;
import com.melledor.core.databinding.ScheduledReserveActionReserveAvailableBindingImpl;
import com.melledor.core.databinding.SearchBranchActivityBindingImpl;
import com.melledor.core.databinding.SearchItemBarBindingImpl;
import com.melledor.core.databinding.SectionInfoVehicleSurveyBindingImpl;
import com.melledor.core.databinding.SeeExteriorPhotosFinalTravelActivityBindingImpl;
import com.melledor.core.databinding.SettingsAppActivityBindingImpl;
import com.melledor.core.databinding.SnackbarNotificationLayoutBindingImpl;
import com.melledor.core.databinding.StopTravelOutZoneDialogBindingImpl;
import com.melledor.core.databinding.TextAndSubtextBindingImpl;
import com.melledor.core.databinding.TextAndToggleBindingImpl;
import com.melledor.core.databinding.TravelDamagesActivityBindingImpl;
import com.melledor.core.databinding.TravelMapFragmentBindingImpl;
import com.melledor.core.databinding.VehicleBottomSheetBindingImpl;
import com.melledor.core.databinding.WarningAlertCardBindingImpl;
import com.melledor.core.databinding.WebHtmlActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper whose overrides answer the runtime's questions for
 * this module's layouts. It holds no instance state, because every table is static, so any two
 * instances give identical answers. Adding a layout means keeping four places in step: a new
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry pointing at it, a case in the helper whose
 * block of 50 contains its number, and an InnerLayoutIdLookup entry whose key is the same tag
 * string that case compares against. Missing any one of them makes the layout read as unknown,
 * return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run without gaps from 1 to 128, one per layout, in the order of the layout
   * names. Zero is never used: SparseIntArray.get returns 0 for a key it does not hold, so
   * getDataBinder reads 0 as "not one of this module's layouts". The numbers also decide which
   * helper builds a binding, because getDataBinder splits them into blocks of 50; renumbering
   * means moving cases between the helpers to match, or a binding request would reach a switch
   * with no case for it and quietly return null.
   */
  private static final int LAYOUT_ACTIONBARNATIVE = 1;

  private static final int LAYOUT_ACTIVITYADDDAMAGE = 2;

  private static final int LAYOUT_ADDPLACEMAPACTIVITY = 3;

  private static final int LAYOUT_ADDITIONALDRIVERACTIVITY = 4;

  private static final int LAYOUT_ADDITIONALSERVICESACTIVITY = 5;

  private static final int LAYOUT_AVAILABILITYFRAGMENT = 6;

  /**
   * Numbers 7, 8 and 9 go to three bluetooth button layouts whose tags differ only by suffix; each
   * has its own case, so none can stand in for another.
   */
  private static final int LAYOUT_BLUETOOTHBUTTON = 7;

  private static final int LAYOUT_BLUETOOTHBUTTONDISABLED = 8;

  private static final int LAYOUT_BLUETOOTHBUTTONPROGRESS = 9;

  private static final int LAYOUT_BOTTOMBUTTONSLAYOUT = 10;

  private static final int LAYOUT_BRANCHINFOFRAGMENT = 11;

  private static final int LAYOUT_CAMERAEXTERIORPHOTOSACTIVITY = 12;

  private static final int LAYOUT_CANCELRESERVATIONDIALOG = 13;

  private static final int LAYOUT_CATEGORIESLISTFRAGMENT = 14;

  /**
   * Number 15 is the only layout that also has a case in the View[] overload of getDataBinder, so
   * it can be bound either from one root view or from an array of them.
   */
  private static final int LAYOUT_CIRCULARIMAGECAMERAICON = 15;

  private static final int LAYOUT_COMPONENTACCESSPROFILE = 16;

  private static final int LAYOUT_COMPONENTCLEANLINESSRENTAL = 17;

  private static final int LAYOUT_COMPONENTDAMAGESRENTAL = 18;

  private static final int LAYOUT_COMPONENTDESCRIPTIONCATEGORY = 19;

  private static final int LAYOUT_COMPONENTDISTANCETRAVELLED = 20;

  private static final int LAYOUT_COMPONENTDRIVERPERSONALINFORMATION = 21;

  private static final int LAYOUT_COMPONENTEVALUATIONCOMMENTRENTAL = 22;

  private static final int LAYOUT_COMPONENTFUEL = 23;

  private static final int LAYOUT_COMPONENTINFOMESSAGE = 24;

  private static final int LAYOUT_COMPONENTINSPECTEXTERIOR = 25;

  private static final int LAYOUT_COMPONENTLISTSEARCHITEMS = 26;

  private static final int LAYOUT_COMPONENTOPTIONWITHNEXTSCREEN = 27;

  private static final int LAYOUT_COMPONENTPRICECARD = 28;

  private static final int LAYOUT_COMPONENTSCHEDULE = 29;

  private static final int LAYOUT_COMPONENTSCHEDULEDAYDIALOG = 30;

  private static final int LAYOUT_COMPONENTSCHEDULEDIALOG = 31;

  private static final int LAYOUT_COMPONENTSTATUSTRAVEL = 32;

  private static final int LAYOUT_COMPONENTSUBSCRIPTION = 33;

  private static final int LAYOUT_COMPONENTSURVEY = 34;

  private static final int LAYOUT_COMPONENTVEHICLESUBSCRIPTION = 35;

  private static final int LAYOUT_CUSTOMLOGINACTIVITY = 36;

  private static final int LAYOUT_DELIVERYANDPICKUPACTIVITY = 37;

  private static final int LAYOUT_DIVIDERHORIZONTAL = 38;

  private static final int LAYOUT_EXPLOREMAPFRAGMENT = 39;

  private static final int LAYOUT_EXTERIORINSPECTIONROUNDACTIVITY = 40;

  private static final int LAYOUT_EXTRAANDADDITIONALSERVICESACTIVITY = 41;

  private static final int LAYOUT_EXTRASACTIVITY = 42;

  /**
   * Number 43 lands in the first block, since (43 - 1) / 50 = 0, and its case sits in
   * internalGetViewDataBinding0 with the other low numbers.
   */
  private static final int LAYOUT_F2GRENTALTRAVELDATA = 43;

  private static final int LAYOUT_FINISHTRAVELACTIVITY = 44;

  private static final int LAYOUT_FROMTOSELECTEDCOMPONENT = 45;

  private static final int LAYOUT_HEADERSURVEYBLUETOOTH = 46;

  private static final int LAYOUT_INTRAVELMAPFRAGMENT = 47;

  private static final int LAYOUT_INFOALERTCARD = 48;

  private static final int LAYOUT_INITIALSURVEYACTIVITY = 49;

  /**
   * Number 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0
   * in integer division. Its case therefore must stay in that helper even though 51 starts the
   * next one.
   */
  private static final int LAYOUT_ITEMCARDSCANDOCUMENT = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 rather than the first helper. Moving it to the first helper would
   * make getDataBinder return null for it.
   */
  private static final int LAYOUT_ITEMCARDTAKEPHOTO = 51;

  private static final int LAYOUT_ITEMCATEGORYATTRIBUTE = 52;

  private static final int LAYOUT_ITEMCOMPANY = 53;

  private static final int LAYOUT_ITEMEXTRA = 54;

  private static final int LAYOUT_ITEMFRANCHISE = 55;

  private static final int LAYOUT_ITEMHEADERIMAGE = 56;

  private static final int LAYOUT_ITEMIMAGECOMPARISON = 57;

  private static final int LAYOUT_ITEMIMAGEGRID = 58;

  private static final int LAYOUT_ITEMIMAGEMEDIUM = 59;

  private static final int LAYOUT_ITEMLOGRESERVATION = 60;

  private static final int LAYOUT_ITEMMONTH = 61;

  private static final int LAYOUT_ITEMMONTHRENTAL = 62;

  private static final int LAYOUT_ITEMMYPAYMENT = 63;

  private static final int LAYOUT_ITEMPAYMENT = 64;

  private static final int LAYOUT_ITEMPAYMENTFINISHTRAVELDIALOG = 65;

  private static final int LAYOUT_ITEMPHONE = 66;

  private static final int LAYOUT_ITEMPLACE = 67;

  private static final int LAYOUT_ITEMPRICEDESCRIPTION = 68;

  private static final int LAYOUT_ITEMSTEP = 69;

  private static final int LAYOUT_ITEMSUBSCRIPTIONLIST = 70;

  private static final int LAYOUT_ITEMTABLEROWPAYMENT = 71;

  private static final int LAYOUT_ITEMTEXTANDICONDARKBGTRANSPARENT = 72;

  private static final int LAYOUT_ITEMTITLEANDINFOBUTTON = 73;

  private static final int LAYOUT_ITEMTRAVEL = 74;

  private static final int LAYOUT_ITEMVALIDATIONTASK = 75;

  private static final int LAYOUT_ITEMVEHICLE = 76;

  /**
   * Numbers 77 and 78 belong to two separate layouts whose tags differ only by the "_v2" part; the
   * exact string comparison in the helper keeps them apart.
   */
  private static final int LAYOUT_ITEMVEHICLEDETAIL = 77;

  private static final int LAYOUT_ITEMVEHICLEDETAILV2 = 78;

  private static final int LAYOUT_ITEMVEHICLESELECTOR = 79;

  private static final int LAYOUT_LOADINGCOMPONENT = 80;

  private static final int LAYOUT_LUGGAGEACTIVITY = 81;

  private static final int LAYOUT_MAINFRAGMENT = 82;

  private static final int LAYOUT_MAINMAPFRAGMENT = 83;

  private static final int LAYOUT_MENUVIEWNAVIGATION = 84;

  private static final int LAYOUT_MENUVIEWNAVIGATIONITEM = 85;

  private static final int LAYOUT_MENUVIEWNAVIGATIONITEMPROFILE = 86;

  private static final int LAYOUT_MODIFYRESERVEFRAGMENT = 87;

  private static final int LAYOUT_MYLIDARACTIVITY = 88;

  private static final int LAYOUT_MYPLACESACTIVITY = 89;

  private static final int LAYOUT_MYPROMOTIONSACTIVITY = 90;

  private static final int LAYOUT_OPENANDCLOSEACTIVITY = 91;

  private static final int LAYOUT_PAYPENDINGFRAGMENT = 92;

  private static final int LAYOUT_PAYREDUCEOREXTENDFRAGMENT = 93;

  private static final int LAYOUT_PAYRESERVATIONDETAILFRAGMENT = 94;

  private static final int LAYOUT_PAYSUBSCRIPTIONDETAILFRAGMENT = 95;

  private static final int LAYOUT_PROFILEACCESSFRAGMENT = 96;

  private static final int LAYOUT_PROFILEACTIVITY = 97;

  private static final int LAYOUT_PROGRESSFULLSCREENCOMPANYDIALOGFRAGMENT = 98;

  private static final int LAYOUT_PROGRESSFULLSCREENDIALOGFRAGMENT = 99;

  /**
   * Number 100 is the highest in the second block: (100 - 1) / 50 = 99 / 50 = 1, so it is handled
   * by internalGetViewDataBinding1, not the third helper.
   */
  private static final int LAYOUT_REALIZEPAYMENTDIALOG = 100;

  /**
   * Number 101 starts the third block: (101 - 1) / 50 = 2, which sends it and every number up to
   * 128 to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_REGISTERSTEP3FRAGMENT = 101;

  private static final int LAYOUT_REGISTERSTEP6FRAGMENT = 102;

  private static final int LAYOUT_RENTALDETAILACTIVITY = 103;

  private static final int LAYOUT_RENTALDETAILTABSACTIVITY = 104;

  private static final int LAYOUT_RENTALINTRAVELFRAGMENT = 105;

  private static final int LAYOUT_RENTALMAINFRAGMENT = 106;

  private static final int LAYOUT_RENTALPAYMENTSFRAGMENT = 107;

  private static final int LAYOUT_RENTALTRAVELFRAGMENT = 108;

  private static final int LAYOUT_RESUMEAVAILABILITYSUBSCRIPTIONFRAGMENT = 109;

  /**
   * Numbers 110 to 114 are five layouts sharing one long prefix; each keeps its own constant,
   * table entry and case, and the tag check compares the whole string, so a shared prefix never
   * matches.
   */
  private static final int LAYOUT_SCHEDULEDRESERVEACTIONNOVEHICLE = 110;

  private static final int LAYOUT_SCHEDULEDRESERVEACTIONNOTNOW = 111;

  private static final int LAYOUT_SCHEDULEDRESERVEACTIONNOTRESERVED = 112;

  private static final int LAYOUT_SCHEDULEDRESERVEACTIONRENTAVAILABLE = 113;

  private static final int LAYOUT_SCHEDULEDRESERVEACTIONRESERVEAVAILABLE = 114;

  private static final int LAYOUT_SEARCHBRANCHACTIVITY = 115;

  private static final int LAYOUT_SEARCHITEMBAR = 116;

  private static final int LAYOUT_SECTIONINFOVEHICLESURVEY = 117;

  private static final int LAYOUT_SEEEXTERIORPHOTOSFINALTRAVELACTIVITY = 118;

  private static final int LAYOUT_SETTINGSAPPACTIVITY = 119;

  private static final int LAYOUT_SNACKBARNOTIFICATIONLAYOUT = 120;

  private static final int LAYOUT_STOPTRAVELOUTZONEDIALOG = 121;

  private static final int LAYOUT_TEXTANDSUBTEXT = 122;

  private static final int LAYOUT_TEXTANDTOGGLE = 123;

  private static final int LAYOUT_TRAVELDAMAGESACTIVITY = 124;

  private static final int LAYOUT_TRAVELMAPFRAGMENT = 125;

  private static final int LAYOUT_VEHICLEBOTTOMSHEET = 126;

  private static final int LAYOUT_WARNINGALERTCARD = 127;

  /**
   * Highest internal number in use. (128 - 1) / 50 = 2, so the third helper covers 101 to 128, 28
   * layouts. A number of 151 or above would compute 3, which the switch in getDataBinder has no
   * case for, and the call would return null.
   */
  private static final int LAYOUT_WEBHTMLACTIVITY = 128;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the constructor
   * argument is an initial capacity equal to the 128 entries put below. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup among 128 keys takes about seven
   * comparisons (log2 128 = 7) without boxing the int. A lookup for a resource id that is not
   * present yields 0, which the callers treat as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // The static block runs once when the class is initialized, which happens before any of its
    // methods can run, so the table is complete by the first getDataBinder call. Each resource id
    // is put once; if two puts ever shared a key, SparseIntArray would keep only the later value,
    // and the earlier layout would then look unknown to getDataBinder and get null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_native, LAYOUT_ACTIONBARNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_damage, LAYOUT_ACTIVITYADDDAMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_place_map_activity, LAYOUT_ADDPLACEMAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_driver_activity, LAYOUT_ADDITIONALDRIVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_services_activity, LAYOUT_ADDITIONALSERVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.availability_fragment, LAYOUT_AVAILABILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_button, LAYOUT_BLUETOOTHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_button_disabled, LAYOUT_BLUETOOTHBUTTONDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_button_progress, LAYOUT_BLUETOOTHBUTTONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_buttons_layout, LAYOUT_BOTTOMBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branch_info_fragment, LAYOUT_BRANCHINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_exterior_photos_activity, LAYOUT_CAMERAEXTERIORPHOTOSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_reservation_dialog, LAYOUT_CANCELRESERVATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_list_fragment, LAYOUT_CATEGORIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circular_image_camera_icon, LAYOUT_CIRCULARIMAGECAMERAICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_access_profile, LAYOUT_COMPONENTACCESSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_cleanliness_rental, LAYOUT_COMPONENTCLEANLINESSRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_damages_rental, LAYOUT_COMPONENTDAMAGESRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_description_category, LAYOUT_COMPONENTDESCRIPTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_distance_travelled, LAYOUT_COMPONENTDISTANCETRAVELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_driver_personal_information, LAYOUT_COMPONENTDRIVERPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_evaluation_comment_rental, LAYOUT_COMPONENTEVALUATIONCOMMENTRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_fuel, LAYOUT_COMPONENTFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_info_message, LAYOUT_COMPONENTINFOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_inspect_exterior, LAYOUT_COMPONENTINSPECTEXTERIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_list_search_items, LAYOUT_COMPONENTLISTSEARCHITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_option_with_next_screen, LAYOUT_COMPONENTOPTIONWITHNEXTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_price_card, LAYOUT_COMPONENTPRICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_schedule, LAYOUT_COMPONENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_schedule_day_dialog, LAYOUT_COMPONENTSCHEDULEDAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_schedule_dialog, LAYOUT_COMPONENTSCHEDULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_status_travel, LAYOUT_COMPONENTSTATUSTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_subscription, LAYOUT_COMPONENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_survey, LAYOUT_COMPONENTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_vehicle_subscription, LAYOUT_COMPONENTVEHICLESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_login_activity, LAYOUT_CUSTOMLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_and_pick_up_activity, LAYOUT_DELIVERYANDPICKUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_horizontal, LAYOUT_DIVIDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_map_fragment, LAYOUT_EXPLOREMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exterior_inspection_round_activity, LAYOUT_EXTERIORINSPECTIONROUNDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_and_additional_services_activity, LAYOUT_EXTRAANDADDITIONALSERVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extras_activity, LAYOUT_EXTRASACTIVITY);
    // The layout name is used as it stands; its number 43 maps it into the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f2g_rental_travel_data, LAYOUT_F2GRENTALTRAVELDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finish_travel_activity, LAYOUT_FINISHTRAVELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.from_to_selected_component, LAYOUT_FROMTOSELECTEDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_survey_bluetooth, LAYOUT_HEADERSURVEYBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_travel_map_fragment, LAYOUT_INTRAVELMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_alert_card, LAYOUT_INFOALERTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.initial_survey_activity, LAYOUT_INITIALSURVEYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_scan_document, LAYOUT_ITEMCARDSCANDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_take_photo, LAYOUT_ITEMCARDTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_attribute, LAYOUT_ITEMCATEGORYATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company, LAYOUT_ITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra, LAYOUT_ITEMEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_franchise, LAYOUT_ITEMFRANCHISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_image, LAYOUT_ITEMHEADERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_comparison, LAYOUT_ITEMIMAGECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_grid, LAYOUT_ITEMIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_medium, LAYOUT_ITEMIMAGEMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_reservation, LAYOUT_ITEMLOGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month, LAYOUT_ITEMMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_rental, LAYOUT_ITEMMONTHRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_payment, LAYOUT_ITEMMYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_finish_travel_dialog, LAYOUT_ITEMPAYMENTFINISHTRAVELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone, LAYOUT_ITEMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_description, LAYOUT_ITEMPRICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step, LAYOUT_ITEMSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_list, LAYOUT_ITEMSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_row_payment, LAYOUT_ITEMTABLEROWPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_and_icon_dark_bg_transparent, LAYOUT_ITEMTEXTANDICONDARKBGTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_and_info_button, LAYOUT_ITEMTITLEANDINFOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel, LAYOUT_ITEMTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_validation_task, LAYOUT_ITEMVALIDATIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_detail, LAYOUT_ITEMVEHICLEDETAIL);
    // This entry gives the "_v2" layout 78 while the plain vehicle detail layout above gets 77;
    // because the resource ids differ, a request for one never builds the other's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_detail_v2, LAYOUT_ITEMVEHICLEDETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_selector, LAYOUT_ITEMVEHICLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_component, LAYOUT_LOADINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luggage_activity, LAYOUT_LUGGAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_map_fragment, LAYOUT_MAINMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view_navigation, LAYOUT_MENUVIEWNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view_navigation_item, LAYOUT_MENUVIEWNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view_navigation_item_profile, LAYOUT_MENUVIEWNAVIGATIONITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_reserve_fragment, LAYOUT_MODIFYRESERVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_lidar_activity, LAYOUT_MYLIDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_places_activity, LAYOUT_MYPLACESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_promotions_activity, LAYOUT_MYPROMOTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_and_close_activity, LAYOUT_OPENANDCLOSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_pending_fragment, LAYOUT_PAYPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_reduce_or_extend_fragment, LAYOUT_PAYREDUCEOREXTENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_reservation_detail_fragment, LAYOUT_PAYRESERVATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_subscription_detail_fragment, LAYOUT_PAYSUBSCRIPTIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_access_fragment, LAYOUT_PROFILEACCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_full_screen_company_dialog_fragment, LAYOUT_PROGRESSFULLSCREENCOMPANYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_full_screen_dialog_fragment, LAYOUT_PROGRESSFULLSCREENDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realize_payment_dialog, LAYOUT_REALIZEPAYMENTDIALOG);
    // Step 3 and step 6 registration layouts get 101 and 102, the first two numbers of the third
    // block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_step3_fragment, LAYOUT_REGISTERSTEP3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_step6_fragment, LAYOUT_REGISTERSTEP6FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_detail_activity, LAYOUT_RENTALDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_detail_tabs_activity, LAYOUT_RENTALDETAILTABSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_in_travel_fragment, LAYOUT_RENTALINTRAVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_main_fragment, LAYOUT_RENTALMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_payments_fragment, LAYOUT_RENTALPAYMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_travel_fragment, LAYOUT_RENTALTRAVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_availability_subscription_fragment, LAYOUT_RESUMEAVAILABILITYSUBSCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_reserve_action_no_vehicle, LAYOUT_SCHEDULEDRESERVEACTIONNOVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_reserve_action_not_now, LAYOUT_SCHEDULEDRESERVEACTIONNOTNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_reserve_action_not_reserved, LAYOUT_SCHEDULEDRESERVEACTIONNOTRESERVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_reserve_action_rent_available, LAYOUT_SCHEDULEDRESERVEACTIONRENTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_reserve_action_reserve_available, LAYOUT_SCHEDULEDRESERVEACTIONRESERVEAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_branch_activity, LAYOUT_SEARCHBRANCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_bar, LAYOUT_SEARCHITEMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_info_vehicle_survey, LAYOUT_SECTIONINFOVEHICLESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_exterior_photos_final_travel_activity, LAYOUT_SEEEXTERIORPHOTOSFINALTRAVELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_app_activity, LAYOUT_SETTINGSAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_notification_layout, LAYOUT_SNACKBARNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stop_travel_out_zone_dialog, LAYOUT_STOPTRAVELOUTZONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_and_subtext, LAYOUT_TEXTANDSUBTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_and_toggle, LAYOUT_TEXTANDTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.travel_damages_activity, LAYOUT_TRAVELDAMAGESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.travel_map_fragment, LAYOUT_TRAVELMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_bottom_sheet, LAYOUT_VEHICLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_alert_card, LAYOUT_WARNINGALERTCARD);
    // Last entry, number 128; with it the table holds exactly as many entries as its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_html_activity, LAYOUT_WEBHTMLACTIVITY);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case compares the tag with the single
   * string that layout's root view carries, returns a new binding built from component and view
   * when they match, and otherwise throws IllegalArgumentException naming the layout and the tag
   * received. Every number from 1 to 50 has a case here, so for the values getDataBinder sends,
   * the only outcomes are a new binding or an exception.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIONBARNATIVE: {
        // Calling equals on the literal rather than on the tag means a null or non-String tag
        // simply compares false instead of raising NullPointerException. getDataBinder already
        // rejects a null tag, so a mismatch here is a tag from some other layout or an object that
        // is not a string. Example: the action_bar_native resource id passed with a view tagged
        // "layout/bluetooth_button_0" reaches this case and throws with that tag in the message.
        if ("layout/action_bar_native_0".equals(tag)) {
          return new ActionBarNativeBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so with a string tag the message shows
        // which layout the view was really inflated from, which is usually enough to spot a
        // resource id passed for the wrong view.
        throw new IllegalArgumentException("The tag for action_bar_native is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDAMAGE: {
        if ("layout/activity_add_damage_0".equals(tag)) {
          return new ActivityAddDamageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_damage is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPLACEMAPACTIVITY: {
        if ("layout/add_place_map_activity_0".equals(tag)) {
          return new AddPlaceMapActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_place_map_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDITIONALDRIVERACTIVITY: {
        if ("layout/additional_driver_activity_0".equals(tag)) {
          return new AdditionalDriverActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_driver_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDITIONALSERVICESACTIVITY: {
        if ("layout/additional_services_activity_0".equals(tag)) {
          return new AdditionalServicesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_services_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_AVAILABILITYFRAGMENT: {
        if ("layout/availability_fragment_0".equals(tag)) {
          return new AvailabilityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for availability_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHBUTTON: {
        // The three bluetooth button layouts, numbers 7, 8 and 9, each demand their own tag, so a
        // view inflated from the disabled or progress variant cannot be bound with the plain
        // button class by passing the plain button's resource id; that mismatch throws instead of
        // binding the wrong class.
        if ("layout/bluetooth_button_0".equals(tag)) {
          return new BluetoothButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_button is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHBUTTONDISABLED: {
        if ("layout/bluetooth_button_disabled_0".equals(tag)) {
          return new BluetoothButtonDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_button_disabled is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHBUTTONPROGRESS: {
        if ("layout/bluetooth_button_progress_0".equals(tag)) {
          return new BluetoothButtonProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_button_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBUTTONSLAYOUT: {
        if ("layout/bottom_buttons_layout_0".equals(tag)) {
          return new BottomButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANCHINFOFRAGMENT: {
        if ("layout/branch_info_fragment_0".equals(tag)) {
          return new BranchInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAEXTERIORPHOTOSACTIVITY: {
        if ("layout/camera_exterior_photos_activity_0".equals(tag)) {
          return new CameraExteriorPhotosActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_exterior_photos_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELRESERVATIONDIALOG: {
        if ("layout/cancel_reservation_dialog_0".equals(tag)) {
          return new CancelReservationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reservation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIESLISTFRAGMENT: {
        if ("layout/categories_list_fragment_0".equals(tag)) {
          return new CategoriesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for categories_list_fragment is invalid. Received: " + tag);
      }
      // This case differs from every other case in the three helpers:
      // CircularImageCameraIconBindingImpl is constructed from a View array, not a single View.
      case  LAYOUT_CIRCULARIMAGECAMERAICON: {
        if ("layout/circular_image_camera_icon_0".equals(tag)) {
          // The single root view is wrapped in a one-element array to fit that constructor. The
          // same class is the only one the View[] overload of getDataBinder can build, so both
          // entry points produce it from the same tag check.
          return new CircularImageCameraIconBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for circular_image_camera_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTACCESSPROFILE: {
        if ("layout/component_access_profile_0".equals(tag)) {
          return new ComponentAccessProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_access_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCLEANLINESSRENTAL: {
        if ("layout/component_cleanliness_rental_0".equals(tag)) {
          return new ComponentCleanlinessRentalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_cleanliness_rental is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDAMAGESRENTAL: {
        if ("layout/component_damages_rental_0".equals(tag)) {
          return new ComponentDamagesRentalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_damages_rental is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDESCRIPTIONCATEGORY: {
        if ("layout/component_description_category_0".equals(tag)) {
          return new ComponentDescriptionCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_description_category is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDISTANCETRAVELLED: {
        if ("layout/component_distance_travelled_0".equals(tag)) {
          return new ComponentDistanceTravelledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_distance_travelled is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDRIVERPERSONALINFORMATION: {
        if ("layout/component_driver_personal_information_0".equals(tag)) {
          return new ComponentDriverPersonalInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_driver_personal_information is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEVALUATIONCOMMENTRENTAL: {
        if ("layout/component_evaluation_comment_rental_0".equals(tag)) {
          return new ComponentEvaluationCommentRentalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_evaluation_comment_rental is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFUEL: {
        if ("layout/component_fuel_0".equals(tag)) {
          return new ComponentFuelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_fuel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTINFOMESSAGE: {
        if ("layout/component_info_message_0".equals(tag)) {
          return new ComponentInfoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_info_message is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTINSPECTEXTERIOR: {
        if ("layout/component_inspect_exterior_0".equals(tag)) {
          return new ComponentInspectExteriorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_inspect_exterior is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLISTSEARCHITEMS: {
        if ("layout/component_list_search_items_0".equals(tag)) {
          return new ComponentListSearchItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_list_search_items is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTOPTIONWITHNEXTSCREEN: {
        if ("layout/component_option_with_next_screen_0".equals(tag)) {
          return new ComponentOptionWithNextScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_option_with_next_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPRICECARD: {
        if ("layout/component_price_card_0".equals(tag)) {
          return new ComponentPriceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_price_card is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSCHEDULE: {
        if ("layout/component_schedule_0".equals(tag)) {
          return new ComponentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_schedule is invalid. Received: " + tag);
      }
      // Numbers 30 and 31 have tags that differ only by the "_day" part; since equals needs the
      // whole string to match, a view from one of the schedule dialogs never passes the other's
      // check.
      case  LAYOUT_COMPONENTSCHEDULEDAYDIALOG: {
        if ("layout/component_schedule_day_dialog_0".equals(tag)) {
          return new ComponentScheduleDayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_schedule_day_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSCHEDULEDIALOG: {
        if ("layout/component_schedule_dialog_0".equals(tag)) {
          return new ComponentScheduleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_schedule_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSTATUSTRAVEL: {
        if ("layout/component_status_travel_0".equals(tag)) {
          return new ComponentStatusTravelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_status_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSUBSCRIPTION: {
        if ("layout/component_subscription_0".equals(tag)) {
          return new ComponentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSURVEY: {
        if ("layout/component_survey_0".equals(tag)) {
          return new ComponentSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTVEHICLESUBSCRIPTION: {
        if ("layout/component_vehicle_subscription_0".equals(tag)) {
          return new ComponentVehicleSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_vehicle_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMLOGINACTIVITY: {
        if ("layout/custom_login_activity_0".equals(tag)) {
          return new CustomLoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYANDPICKUPACTIVITY: {
        if ("layout/delivery_and_pick_up_activity_0".equals(tag)) {
          return new DeliveryAndPickUpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_and_pick_up_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIVIDERHORIZONTAL: {
        if ("layout/divider_horizontal_0".equals(tag)) {
          return new DividerHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREMAPFRAGMENT: {
        if ("layout/explore_map_fragment_0".equals(tag)) {
          return new ExploreMapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERIORINSPECTIONROUNDACTIVITY: {
        if ("layout/exterior_inspection_round_activity_0".equals(tag)) {
          return new ExteriorInspectionRoundActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exterior_inspection_round_activity is invalid. Received: " + tag);
      }
      // Layouts 41 and 42 share words with additional_services_activity at 5, but each checks its
      // own full tag, so the three screens always map to three different binding classes.
      case  LAYOUT_EXTRAANDADDITIONALSERVICESACTIVITY: {
        if ("layout/extra_and_additional_services_activity_0".equals(tag)) {
          return new ExtraAndAdditionalServicesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extra_and_additional_services_activity is invalid. Received: " + tag);
      }
      // Example of routing: extras_activity is 42, (42 - 1) / 50 = 0, so getDataBinder hands it to
      // this helper, which matches the tag "layout/extras_activity_0" and returns a new
      // ExtrasActivityBindingImpl.
      case  LAYOUT_EXTRASACTIVITY: {
        if ("layout/extras_activity_0".equals(tag)) {
          return new ExtrasActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extras_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_F2GRENTALTRAVELDATA: {
        if ("layout/f2g_rental_travel_data_0".equals(tag)) {
          return new F2gRentalTravelDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f2g_rental_travel_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHTRAVELACTIVITY: {
        if ("layout/finish_travel_activity_0".equals(tag)) {
          return new FinishTravelActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finish_travel_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FROMTOSELECTEDCOMPONENT: {
        if ("layout/from_to_selected_component_0".equals(tag)) {
          return new FromToSelectedComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for from_to_selected_component is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSURVEYBLUETOOTH: {
        if ("layout/header_survey_bluetooth_0".equals(tag)) {
          return new HeaderSurveyBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_survey_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRAVELMAPFRAGMENT: {
        if ("layout/in_travel_map_fragment_0".equals(tag)) {
          return new InTravelMapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_travel_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOALERTCARD: {
        if ("layout/info_alert_card_0".equals(tag)) {
          return new InfoAlertCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_alert_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INITIALSURVEYACTIVITY: {
        if ("layout/initial_survey_activity_0".equals(tag)) {
          return new InitialSurveyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for initial_survey_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDSCANDOCUMENT: {
        // Number 50, the last case of this helper; number 51 and above are handled by
        // internalGetViewDataBinding1.
        if ("layout/item_card_scan_document_0".equals(tag)) {
          return new ItemCardScanDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_scan_document is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has none of the cases above. getDataBinder never sends such a
    // number here, because (n - 1) / 50 = 0 holds only for 1 to 50, all of which are covered; any
    // other caller passing a number outside that range would get null rather than an exception.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, which getDataBinder sends here when (n - 1) /
   * 50 = 1. Example: item_travel is 74, (74 - 1) / 50 = 73 / 50 = 1. The tag rule matches the
   * first helper exactly: the whole tag string must match or the case throws
   * IllegalArgumentException. Every number from 51 to 100 has a case here.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMCARDTAKEPHOTO: {
        // Number 51, the first case of this helper: (51 - 1) / 50 = 1.
        if ("layout/item_card_take_photo_0".equals(tag)) {
          return new ItemCardTakePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYATTRIBUTE: {
        if ("layout/item_category_attribute_0".equals(tag)) {
          return new ItemCategoryAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_attribute is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANY: {
        if ("layout/item_company_0".equals(tag)) {
          return new ItemCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTRA: {
        if ("layout/item_extra_0".equals(tag)) {
          return new ItemExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRANCHISE: {
        if ("layout/item_franchise_0".equals(tag)) {
          return new ItemFranchiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_franchise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERIMAGE: {
        if ("layout/item_header_image_0".equals(tag)) {
          return new ItemHeaderImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGECOMPARISON: {
        if ("layout/item_image_comparison_0".equals(tag)) {
          return new ItemImageComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEGRID: {
        if ("layout/item_image_grid_0".equals(tag)) {
          return new ItemImageGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEMEDIUM: {
        if ("layout/item_image_medium_0".equals(tag)) {
          return new ItemImageMediumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_medium is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGRESERVATION: {
        if ("layout/item_log_reservation_0".equals(tag)) {
          return new ItemLogReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log_reservation is invalid. Received: " + tag);
      }
      // Numbers 61 and 62 have similar tags, item_month and item_month_rental; the exact
      // comparison stops the longer one from matching the shorter one's case.
      case  LAYOUT_ITEMMONTH: {
        if ("layout/item_month_0".equals(tag)) {
          return new ItemMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONTHRENTAL: {
        if ("layout/item_month_rental_0".equals(tag)) {
          return new ItemMonthRentalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month_rental is invalid. Received: " + tag);
      }
      // Numbers 63 and 64 are item_my_payment and item_payment, two separate layouts with separate
      // binding classes; the tag of one never satisfies the other's check.
      case  LAYOUT_ITEMMYPAYMENT: {
        if ("layout/item_my_payment_0".equals(tag)) {
          return new ItemMyPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENT: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTFINISHTRAVELDIALOG: {
        if ("layout/item_payment_finish_travel_dialog_0".equals(tag)) {
          return new ItemPaymentFinishTravelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_finish_travel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONE: {
        if ("layout/item_phone_0".equals(tag)) {
          return new ItemPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACE: {
        if ("layout/item_place_0".equals(tag)) {
          return new ItemPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEDESCRIPTION: {
        if ("layout/item_price_description_0".equals(tag)) {
          return new ItemPriceDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTEP: {
        if ("layout/item_step_0".equals(tag)) {
          return new ItemStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONLIST: {
        if ("layout/item_subscription_list_0".equals(tag)) {
          return new ItemSubscriptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABLEROWPAYMENT: {
        if ("layout/item_table_row_payment_0".equals(tag)) {
          return new ItemTableRowPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_row_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTANDICONDARKBGTRANSPARENT: {
        if ("layout/item_text_and_icon_dark_bg_transparent_0".equals(tag)) {
          return new ItemTextAndIconDarkBgTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_and_icon_dark_bg_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEANDINFOBUTTON: {
        if ("layout/item_title_and_info_button_0".equals(tag)) {
          return new ItemTitleAndInfoButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_and_info_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVEL: {
        if ("layout/item_travel_0".equals(tag)) {
          return new ItemTravelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALIDATIONTASK: {
        if ("layout/item_validation_task_0".equals(tag)) {
          return new ItemValidationTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_validation_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLE: {
        if ("layout/item_vehicle_0".equals(tag)) {
          return new ItemVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
      }
      // Numbers 77 and 78 sit next to each other here; a view inflated from the "_v2" layout but
      // passed with the plain resource id arrives at this case and throws, because its tag carries
      // "_v2".
      case  LAYOUT_ITEMVEHICLEDETAIL: {
        if ("layout/item_vehicle_detail_0".equals(tag)) {
          return new ItemVehicleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLEDETAILV2: {
        if ("layout/item_vehicle_detail_v2_0".equals(tag)) {
          return new ItemVehicleDetailV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_detail_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLESELECTOR: {
        if ("layout/item_vehicle_selector_0".equals(tag)) {
          return new ItemVehicleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGCOMPONENT: {
        if ("layout/loading_component_0".equals(tag)) {
          return new LoadingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LUGGAGEACTIVITY: {
        if ("layout/luggage_activity_0".equals(tag)) {
          return new LuggageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for luggage_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFRAGMENT: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMAPFRAGMENT: {
        if ("layout/main_map_fragment_0".equals(tag)) {
          return new MainMapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUVIEWNAVIGATION: {
        if ("layout/menu_view_navigation_0".equals(tag)) {
          return new MenuViewNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_view_navigation is invalid. Received: " + tag);
      }
      // Numbers 85 and 86: the item layout and its profile variant each need their own tag, so the
      // profile variant cannot be bound as a plain menu item.
      case  LAYOUT_MENUVIEWNAVIGATIONITEM: {
        if ("layout/menu_view_navigation_item_0".equals(tag)) {
          return new MenuViewNavigationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_view_navigation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUVIEWNAVIGATIONITEMPROFILE: {
        if ("layout/menu_view_navigation_item_profile_0".equals(tag)) {
          return new MenuViewNavigationItemProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_view_navigation_item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYRESERVEFRAGMENT: {
        if ("layout/modify_reserve_fragment_0".equals(tag)) {
          return new ModifyReserveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_reserve_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYLIDARACTIVITY: {
        if ("layout/my_lidar_activity_0".equals(tag)) {
          return new MyLidarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_lidar_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPLACESACTIVITY: {
        if ("layout/my_places_activity_0".equals(tag)) {
          return new MyPlacesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_places_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPROMOTIONSACTIVITY: {
        if ("layout/my_promotions_activity_0".equals(tag)) {
          return new MyPromotionsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_promotions_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENANDCLOSEACTIVITY: {
        if ("layout/open_and_close_activity_0".equals(tag)) {
          return new OpenAndCloseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_and_close_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPENDINGFRAGMENT: {
        if ("layout/pay_pending_fragment_0".equals(tag)) {
          return new PayPendingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_pending_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYREDUCEOREXTENDFRAGMENT: {
        if ("layout/pay_reduce_or_extend_fragment_0".equals(tag)) {
          return new PayReduceOrExtendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_reduce_or_extend_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYRESERVATIONDETAILFRAGMENT: {
        if ("layout/pay_reservation_detail_fragment_0".equals(tag)) {
          return new PayReservationDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_reservation_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYSUBSCRIPTIONDETAILFRAGMENT: {
        if ("layout/pay_subscription_detail_fragment_0".equals(tag)) {
          return new PaySubscriptionDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_subscription_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACCESSFRAGMENT: {
        if ("layout/profile_access_fragment_0".equals(tag)) {
          return new ProfileAccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_access_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIVITY: {
        if ("layout/profile_activity_0".equals(tag)) {
          return new ProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
      }
      // Numbers 98 and 99 are two full-screen progress dialog layouts, one with "company" in the
      // name; each has its own binding class and its own tag string.
      case  LAYOUT_PROGRESSFULLSCREENCOMPANYDIALOGFRAGMENT: {
        if ("layout/progress_full_screen_company_dialog_fragment_0".equals(tag)) {
          return new ProgressFullScreenCompanyDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_full_screen_company_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSFULLSCREENDIALOGFRAGMENT: {
        if ("layout/progress_full_screen_dialog_fragment_0".equals(tag)) {
          return new ProgressFullScreenDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_full_screen_dialog_fragment is invalid. Received: " + tag);
      }
      // Number 100, the last case here: (100 - 1) / 50 = 1. Number 101 already belongs to the
      // third helper.
      case  LAYOUT_REALIZEPAYMENTDIALOG: {
        if ("layout/realize_payment_dialog_0".equals(tag)) {
          return new RealizePaymentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for realize_payment_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case in this switch; from getDataBinder the value is
    // always between 51 and 100, all covered, so this path only serves other callers.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 128, which getDataBinder sends here when (n - 1) /
   * 50 = 2. Example: web_html_activity is 128, (128 - 1) / 50 = 127 / 50 = 2. Each case keeps the
   * same rule as the other two helpers: an exact tag match returns a new binding, anything else
   * throws IllegalArgumentException. This block holds 28 cases and has room for 22 more numbers
   * before a fourth helper and a fourth case in getDataBinder would be needed.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_REGISTERSTEP3FRAGMENT: {
        // Number 101 opens the third block: (101 - 1) / 50 = 2.
        if ("layout/register_step3_fragment_0".equals(tag)) {
          return new RegisterStep3FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_step3_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSTEP6FRAGMENT: {
        if ("layout/register_step6_fragment_0".equals(tag)) {
          return new RegisterStep6FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_step6_fragment is invalid. Received: " + tag);
      }
      // Numbers 103 and 104 are the detail screen and its tabbed variant; their tags differ only
      // by "_tabs", and each builds its own binding class.
      case  LAYOUT_RENTALDETAILACTIVITY: {
        if ("layout/rental_detail_activity_0".equals(tag)) {
          return new RentalDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTALDETAILTABSACTIVITY: {
        if ("layout/rental_detail_tabs_activity_0".equals(tag)) {
          return new RentalDetailTabsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_detail_tabs_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTALINTRAVELFRAGMENT: {
        if ("layout/rental_in_travel_fragment_0".equals(tag)) {
          return new RentalInTravelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_in_travel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTALMAINFRAGMENT: {
        if ("layout/rental_main_fragment_0".equals(tag)) {
          return new RentalMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTALPAYMENTSFRAGMENT: {
        if ("layout/rental_payments_fragment_0".equals(tag)) {
          return new RentalPaymentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_payments_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTALTRAVELFRAGMENT: {
        if ("layout/rental_travel_fragment_0".equals(tag)) {
          return new RentalTravelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_travel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESUMEAVAILABILITYSUBSCRIPTIONFRAGMENT: {
        if ("layout/resume_availability_subscription_fragment_0".equals(tag)) {
          return new ResumeAvailabilitySubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resume_availability_subscription_fragment is invalid. Received: " + tag);
      }
      // Numbers 110 to 114 are five variants with one long shared prefix; each case checks the
      // full tag, so a view from one variant passed with another's resource id throws rather than
      // binding the wrong class.
      case  LAYOUT_SCHEDULEDRESERVEACTIONNOVEHICLE: {
        if ("layout/scheduled_reserve_action_no_vehicle_0".equals(tag)) {
          return new ScheduledReserveActionNoVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_reserve_action_no_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDRESERVEACTIONNOTNOW: {
        if ("layout/scheduled_reserve_action_not_now_0".equals(tag)) {
          return new ScheduledReserveActionNotNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_reserve_action_not_now is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDRESERVEACTIONNOTRESERVED: {
        if ("layout/scheduled_reserve_action_not_reserved_0".equals(tag)) {
          return new ScheduledReserveActionNotReservedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_reserve_action_not_reserved is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDRESERVEACTIONRENTAVAILABLE: {
        if ("layout/scheduled_reserve_action_rent_available_0".equals(tag)) {
          return new ScheduledReserveActionRentAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_reserve_action_rent_available is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDRESERVEACTIONRESERVEAVAILABLE: {
        if ("layout/scheduled_reserve_action_reserve_available_0".equals(tag)) {
          return new ScheduledReserveActionReserveAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_reserve_action_reserve_available is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHBRANCHACTIVITY: {
        if ("layout/search_branch_activity_0".equals(tag)) {
          return new SearchBranchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_branch_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHITEMBAR: {
        if ("layout/search_item_bar_0".equals(tag)) {
          return new SearchItemBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONINFOVEHICLESURVEY: {
        if ("layout/section_info_vehicle_survey_0".equals(tag)) {
          return new SectionInfoVehicleSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_info_vehicle_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_SEEEXTERIORPHOTOSFINALTRAVELACTIVITY: {
        if ("layout/see_exterior_photos_final_travel_activity_0".equals(tag)) {
          return new SeeExteriorPhotosFinalTravelActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_exterior_photos_final_travel_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSAPPACTIVITY: {
        if ("layout/settings_app_activity_0".equals(tag)) {
          return new SettingsAppActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_app_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARNOTIFICATIONLAYOUT: {
        if ("layout/snackbar_notification_layout_0".equals(tag)) {
          return new SnackbarNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOPTRAVELOUTZONEDIALOG: {
        if ("layout/stop_travel_out_zone_dialog_0".equals(tag)) {
          return new StopTravelOutZoneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stop_travel_out_zone_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTANDSUBTEXT: {
        if ("layout/text_and_subtext_0".equals(tag)) {
          return new TextAndSubtextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_and_subtext is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTANDTOGGLE: {
        if ("layout/text_and_toggle_0".equals(tag)) {
          return new TextAndToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_and_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAVELDAMAGESACTIVITY: {
        if ("layout/travel_damages_activity_0".equals(tag)) {
          return new TravelDamagesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for travel_damages_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAVELMAPFRAGMENT: {
        if ("layout/travel_map_fragment_0".equals(tag)) {
          return new TravelMapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for travel_map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLEBOTTOMSHEET: {
        if ("layout/vehicle_bottom_sheet_0".equals(tag)) {
          return new VehicleBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_WARNINGALERTCARD: {
        if ("layout/warning_alert_card_0".equals(tag)) {
          return new WarningAlertCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for warning_alert_card is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBHTMLACTIVITY: {
        // Number 128, the highest in use and the last case in this helper.
        if ("layout/web_html_activity_0".equals(tag)) {
          return new WebHtmlActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_html_activity is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has none of the cases above; getDataBinder sends only 101 to
    // 128 here, all of which are covered.
    return null;
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of this module's
   * layouts. The resource id is turned into the internal number, the view's tag is required, and
   * the number picks the helper that compares the tag and builds the class. Returning null rather
   * than throwing for an unknown id lets the caller treat the layout as belonging elsewhere; a
   * known id with a wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no layout is numbered 0, so an unknown
    // resource id yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip straight to the final null, without reading the tag, so an untagged view
    // from another module's layout does not cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read before any switch so every helper gets the same value; the helpers compare
      // it against strings of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than an unknown case, so it
      // raises RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers in blocks of 50: 1 to 50 give 0, 51 to 100 give 1, 101
      // to 128 give 2. Example: item_vehicle is 76, (76 - 1) / 50 = 75 / 50 = 1, so
      // internalGetViewDataBinding1 builds it. The subtraction of 1 is what keeps 50 and 100 in
      // the lower block; without it 50 / 50 would be 1 and number 50 would reach a helper with no
      // case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or for a block number with no case in the switch, which
    // cannot happen while the highest number is 128.
    return null;
  }

  /**
   * Array form of getDataBinder for layouts bound from several root views. Only
   * circular_image_camera_icon is handled here; any other known layout, even with a correct tag,
   * falls out of the switch and returns null. Example: the item_vehicle resource id maps to 76,
   * which has no case below, so the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the resource id is not one of this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; tags on the remaining views in the array
      // play no part in the result.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view has no tag raises
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal number directly, with no block split, because only one layout has
      // an array case.
      switch(localizedLayoutId) {
        case  LAYOUT_CIRCULARIMAGECAMERAICON: {
          if ("layout/circular_image_camera_icon_0".equals(tag)) {
            // The whole array is passed on as given, so the binding sees every root view, not just
            // the first whose tag was checked.
            return new CircularImageCameraIconBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for circular_image_camera_icon is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an empty or null array, an unknown resource id, or a known layout that has no
    // array case.
    return null;
  }

  /**
   * Maps a tag string back to the layout resource id it names, returning 0 when the tag is null or
   * is not one of this module's tags. The keys are the same strings the helpers compare against,
   * so a tag accepted by getDataBinder also resolves here. Example: "layout/item_vehicle_0" gives
   * R.layout.item_vehicle, while "layout/item_vehicle_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the method answers 0 for null directly, keeping the
    // result the same as for any other unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and fills its map, so
    // the 128 string entries are built only if this method is ever called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0; a found value is unboxed to int. Android
    // never assigns 0 as a resource id, so 0 cannot be confused with a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Known ids are 0 to 57; any
   * other id returns null, because SparseArray.get returns null for keys it does not hold.
   * Example: 43 gives "rental" and 53 gives "vehicle".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes the nested class on first use, so the name table is
    // only built when a name is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts this one depends on: here just one, the mapper for the
   * library's base adapters. A new list and a new mapper instance are created on every call, so
   * callers may modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name must be fully qualified because it has the same simple name as this class; an
    // unqualified DataBinderMapperImpl would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable id to name table used by convertBrIdToString. Keeping it in a nested class
   * means, by Java's class initialization rules, that the table is filled on first access rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 58 matches the entries put below, ids 0 through 57 with no gaps;
     * SparseArray keeps the int keys unboxed and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0 is the library's _all id, the one used when every bound property should refresh; the
      // other names follow in alphabetical order with ids 1 to 57.
      sKeys.put(0, "_all");
      sKeys.put(1, "airplanemode");
      sKeys.put(2, "base64ImageCompany");
      sKeys.put(3, "carRegistrationTitle");
      sKeys.put(4, "category");
      sKeys.put(5, "checkInURL");
      sKeys.put(6, "checkOutURL");
      sKeys.put(7, "cleanlinessOk");
      sKeys.put(8, "closeOk");
      sKeys.put(9, "connection");
      sKeys.put(10, "connectionBluetooth");
      sKeys.put(11, "corporateNetworkLogo");
      sKeys.put(12, "count");
      sKeys.put(13, "damagesOk");
      sKeys.put(14, "dataRangeEnabled");
      sKeys.put(15, "dateRangeFilterEnabled");
      sKeys.put(16, "electronic");
      sKeys.put(17, "emptyList");
      sKeys.put(18, "exteriorOk");
      sKeys.put(19, "finishDateOwnerTZ");
      sKeys.put(20, "finishDateTimeZone");
      sKeys.put(21, "franchise");
      sKeys.put(22, "freeFloating");
      sKeys.put(23, "fuelOk");
      sKeys.put(24, "imageURL");
      // Ids 24 and 25 carry names that differ only in letter case, imageURL and imageUrl; they are
      // separate variables with separate ids, and a lookup returns whichever spelling belongs to
      // the id asked for.
      sKeys.put(25, "imageUrl");
      sKeys.put(26, "instructions");
      sKeys.put(27, "isChecked");
      sKeys.put(28, "mySitesExpanded");
      sKeys.put(29, "needAddress");
      sKeys.put(30, "needChargeOk");
      sKeys.put(31, "needFuel");
      sKeys.put(32, "needRegNumber");
      sKeys.put(33, "openningOk");
      sKeys.put(34, "ownerLogo");
      sKeys.put(35, "payment");
      sKeys.put(36, "paymentOk");
      sKeys.put(37, "paymentOwnerTimeZone");
      sKeys.put(38, "person");
      sKeys.put(39, "placeSearch");
      sKeys.put(40, "priceDescription");
      sKeys.put(41, "recordsCollapsed");
      sKeys.put(42, "refund");
      sKeys.put(43, "rental");
      sKeys.put(44, "reservation");
      sKeys.put(45, "reservationPrice");
      sKeys.put(46, "scheduledReserveVehicleStatus");
      sKeys.put(47, "seePhotosOk");
      sKeys.put(48, "showPrice");
      sKeys.put(49, "showValue");
      sKeys.put(50, "startDateOwnerTZ");
      sKeys.put(51, "step");
      sKeys.put(52, "supportTravel");
      sKeys.put(53, "vehicle");
      sKeys.put(54, "vehicleLogo");
      sKeys.put(55, "vehicleOwnerImage");
      sKeys.put(56, "vehicleOwnerName");
      sKeys.put(57, "vehicleSurvey");
    }
  }

  /**
   * Holds the tag string to resource id map used by getLayoutId. As a nested class it is
   * initialized on first access, so the 128 string keys are built only when getLayoutId is first
   * called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument 128 matches the number of entries put below. The keys must stay
     * character-for-character equal to the literals in the helper methods, because getLayoutId and
     * getDataBinder both rely on the same tag strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Each key has the form "layout/<name>_0" and each value is that layout's R.layout id, the
      // same id INTERNAL_LAYOUT_ID_LOOKUP maps to an internal number, so a tag can be turned into
      // a resource id here and back into a binding by getDataBinder.
      sKeys.put("layout/action_bar_native_0", com.melledor.core.R.layout.action_bar_native);
      sKeys.put("layout/activity_add_damage_0", com.melledor.core.R.layout.activity_add_damage);
      sKeys.put("layout/add_place_map_activity_0", com.melledor.core.R.layout.add_place_map_activity);
      sKeys.put("layout/additional_driver_activity_0", com.melledor.core.R.layout.additional_driver_activity);
      sKeys.put("layout/additional_services_activity_0", com.melledor.core.R.layout.additional_services_activity);
      sKeys.put("layout/availability_fragment_0", com.melledor.core.R.layout.availability_fragment);
      sKeys.put("layout/bluetooth_button_0", com.melledor.core.R.layout.bluetooth_button);
      sKeys.put("layout/bluetooth_button_disabled_0", com.melledor.core.R.layout.bluetooth_button_disabled);
      sKeys.put("layout/bluetooth_button_progress_0", com.melledor.core.R.layout.bluetooth_button_progress);
      sKeys.put("layout/bottom_buttons_layout_0", com.melledor.core.R.layout.bottom_buttons_layout);
      sKeys.put("layout/branch_info_fragment_0", com.melledor.core.R.layout.branch_info_fragment);
      sKeys.put("layout/camera_exterior_photos_activity_0", com.melledor.core.R.layout.camera_exterior_photos_activity);
      sKeys.put("layout/cancel_reservation_dialog_0", com.melledor.core.R.layout.cancel_reservation_dialog);
      sKeys.put("layout/categories_list_fragment_0", com.melledor.core.R.layout.categories_list_fragment);
      // The one layout with an array case in getDataBinder is mapped here like every other entry;
      // its tag resolves to a resource id the same way.
      sKeys.put("layout/circular_image_camera_icon_0", com.melledor.core.R.layout.circular_image_camera_icon);
      sKeys.put("layout/component_access_profile_0", com.melledor.core.R.layout.component_access_profile);
      sKeys.put("layout/component_cleanliness_rental_0", com.melledor.core.R.layout.component_cleanliness_rental);
      sKeys.put("layout/component_damages_rental_0", com.melledor.core.R.layout.component_damages_rental);
      sKeys.put("layout/component_description_category_0", com.melledor.core.R.layout.component_description_category);
      sKeys.put("layout/component_distance_travelled_0", com.melledor.core.R.layout.component_distance_travelled);
      sKeys.put("layout/component_driver_personal_information_0", com.melledor.core.R.layout.component_driver_personal_information);
      sKeys.put("layout/component_evaluation_comment_rental_0", com.melledor.core.R.layout.component_evaluation_comment_rental);
      sKeys.put("layout/component_fuel_0", com.melledor.core.R.layout.component_fuel);
      sKeys.put("layout/component_info_message_0", com.melledor.core.R.layout.component_info_message);
      sKeys.put("layout/component_inspect_exterior_0", com.melledor.core.R.layout.component_inspect_exterior);
      sKeys.put("layout/component_list_search_items_0", com.melledor.core.R.layout.component_list_search_items);
      sKeys.put("layout/component_option_with_next_screen_0", com.melledor.core.R.layout.component_option_with_next_screen);
      sKeys.put("layout/component_price_card_0", com.melledor.core.R.layout.component_price_card);
      sKeys.put("layout/component_schedule_0", com.melledor.core.R.layout.component_schedule);
      sKeys.put("layout/component_schedule_day_dialog_0", com.melledor.core.R.layout.component_schedule_day_dialog);
      sKeys.put("layout/component_schedule_dialog_0", com.melledor.core.R.layout.component_schedule_dialog);
      sKeys.put("layout/component_status_travel_0", com.melledor.core.R.layout.component_status_travel);
      sKeys.put("layout/component_subscription_0", com.melledor.core.R.layout.component_subscription);
      sKeys.put("layout/component_survey_0", com.melledor.core.R.layout.component_survey);
      sKeys.put("layout/component_vehicle_subscription_0", com.melledor.core.R.layout.component_vehicle_subscription);
      sKeys.put("layout/custom_login_activity_0", com.melledor.core.R.layout.custom_login_activity);
      sKeys.put("layout/delivery_and_pick_up_activity_0", com.melledor.core.R.layout.delivery_and_pick_up_activity);
      sKeys.put("layout/divider_horizontal_0", com.melledor.core.R.layout.divider_horizontal);
      sKeys.put("layout/explore_map_fragment_0", com.melledor.core.R.layout.explore_map_fragment);
      sKeys.put("layout/exterior_inspection_round_activity_0", com.melledor.core.R.layout.exterior_inspection_round_activity);
      sKeys.put("layout/extra_and_additional_services_activity_0", com.melledor.core.R.layout.extra_and_additional_services_activity);
      sKeys.put("layout/extras_activity_0", com.melledor.core.R.layout.extras_activity);
      sKeys.put("layout/f2g_rental_travel_data_0", com.melledor.core.R.layout.f2g_rental_travel_data);
      sKeys.put("layout/finish_travel_activity_0", com.melledor.core.R.layout.finish_travel_activity);
      sKeys.put("layout/from_to_selected_component_0", com.melledor.core.R.layout.from_to_selected_component);
      sKeys.put("layout/header_survey_bluetooth_0", com.melledor.core.R.layout.header_survey_bluetooth);
      sKeys.put("layout/in_travel_map_fragment_0", com.melledor.core.R.layout.in_travel_map_fragment);
      sKeys.put("layout/info_alert_card_0", com.melledor.core.R.layout.info_alert_card);
      sKeys.put("layout/initial_survey_activity_0", com.melledor.core.R.layout.initial_survey_activity);
      sKeys.put("layout/item_card_scan_document_0", com.melledor.core.R.layout.item_card_scan_document);
      sKeys.put("layout/item_card_take_photo_0", com.melledor.core.R.layout.item_card_take_photo);
      sKeys.put("layout/item_category_attribute_0", com.melledor.core.R.layout.item_category_attribute);
      sKeys.put("layout/item_company_0", com.melledor.core.R.layout.item_company);
      sKeys.put("layout/item_extra_0", com.melledor.core.R.layout.item_extra);
      sKeys.put("layout/item_franchise_0", com.melledor.core.R.layout.item_franchise);
      sKeys.put("layout/item_header_image_0", com.melledor.core.R.layout.item_header_image);
      sKeys.put("layout/item_image_comparison_0", com.melledor.core.R.layout.item_image_comparison);
      sKeys.put("layout/item_image_grid_0", com.melledor.core.R.layout.item_image_grid);
      sKeys.put("layout/item_image_medium_0", com.melledor.core.R.layout.item_image_medium);
      sKeys.put("layout/item_log_reservation_0", com.melledor.core.R.layout.item_log_reservation);
      sKeys.put("layout/item_month_0", com.melledor.core.R.layout.item_month);
      sKeys.put("layout/item_month_rental_0", com.melledor.core.R.layout.item_month_rental);
      sKeys.put("layout/item_my_payment_0", com.melledor.core.R.layout.item_my_payment);
      sKeys.put("layout/item_payment_0", com.melledor.core.R.layout.item_payment);
      sKeys.put("layout/item_payment_finish_travel_dialog_0", com.melledor.core.R.layout.item_payment_finish_travel_dialog);
      sKeys.put("layout/item_phone_0", com.melledor.core.R.layout.item_phone);
      sKeys.put("layout/item_place_0", com.melledor.core.R.layout.item_place);
      sKeys.put("layout/item_price_description_0", com.melledor.core.R.layout.item_price_description);
      sKeys.put("layout/item_step_0", com.melledor.core.R.layout.item_step);
      sKeys.put("layout/item_subscription_list_0", com.melledor.core.R.layout.item_subscription_list);
      sKeys.put("layout/item_table_row_payment_0", com.melledor.core.R.layout.item_table_row_payment);
      sKeys.put("layout/item_text_and_icon_dark_bg_transparent_0", com.melledor.core.R.layout.item_text_and_icon_dark_bg_transparent);
      sKeys.put("layout/item_title_and_info_button_0", com.melledor.core.R.layout.item_title_and_info_button);
      sKeys.put("layout/item_travel_0", com.melledor.core.R.layout.item_travel);
      sKeys.put("layout/item_validation_task_0", com.melledor.core.R.layout.item_validation_task);
      sKeys.put("layout/item_vehicle_0", com.melledor.core.R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_detail_0", com.melledor.core.R.layout.item_vehicle_detail);
      sKeys.put("layout/item_vehicle_detail_v2_0", com.melledor.core.R.layout.item_vehicle_detail_v2);
      sKeys.put("layout/item_vehicle_selector_0", com.melledor.core.R.layout.item_vehicle_selector);
      sKeys.put("layout/loading_component_0", com.melledor.core.R.layout.loading_component);
      sKeys.put("layout/luggage_activity_0", com.melledor.core.R.layout.luggage_activity);
      sKeys.put("layout/main_fragment_0", com.melledor.core.R.layout.main_fragment);
      sKeys.put("layout/main_map_fragment_0", com.melledor.core.R.layout.main_map_fragment);
      sKeys.put("layout/menu_view_navigation_0", com.melledor.core.R.layout.menu_view_navigation);
      sKeys.put("layout/menu_view_navigation_item_0", com.melledor.core.R.layout.menu_view_navigation_item);
      sKeys.put("layout/menu_view_navigation_item_profile_0", com.melledor.core.R.layout.menu_view_navigation_item_profile);
      sKeys.put("layout/modify_reserve_fragment_0", com.melledor.core.R.layout.modify_reserve_fragment);
      sKeys.put("layout/my_lidar_activity_0", com.melledor.core.R.layout.my_lidar_activity);
      sKeys.put("layout/my_places_activity_0", com.melledor.core.R.layout.my_places_activity);
      sKeys.put("layout/my_promotions_activity_0", com.melledor.core.R.layout.my_promotions_activity);
      sKeys.put("layout/open_and_close_activity_0", com.melledor.core.R.layout.open_and_close_activity);
      sKeys.put("layout/pay_pending_fragment_0", com.melledor.core.R.layout.pay_pending_fragment);
      sKeys.put("layout/pay_reduce_or_extend_fragment_0", com.melledor.core.R.layout.pay_reduce_or_extend_fragment);
      sKeys.put("layout/pay_reservation_detail_fragment_0", com.melledor.core.R.layout.pay_reservation_detail_fragment);
      sKeys.put("layout/pay_subscription_detail_fragment_0", com.melledor.core.R.layout.pay_subscription_detail_fragment);
      sKeys.put("layout/profile_access_fragment_0", com.melledor.core.R.layout.profile_access_fragment);
      sKeys.put("layout/profile_activity_0", com.melledor.core.R.layout.profile_activity);
      sKeys.put("layout/progress_full_screen_company_dialog_fragment_0", com.melledor.core.R.layout.progress_full_screen_company_dialog_fragment);
      sKeys.put("layout/progress_full_screen_dialog_fragment_0", com.melledor.core.R.layout.progress_full_screen_dialog_fragment);
      sKeys.put("layout/realize_payment_dialog_0", com.melledor.core.R.layout.realize_payment_dialog);
      sKeys.put("layout/register_step3_fragment_0", com.melledor.core.R.layout.register_step3_fragment);
      sKeys.put("layout/register_step6_fragment_0", com.melledor.core.R.layout.register_step6_fragment);
      sKeys.put("layout/rental_detail_activity_0", com.melledor.core.R.layout.rental_detail_activity);
      sKeys.put("layout/rental_detail_tabs_activity_0", com.melledor.core.R.layout.rental_detail_tabs_activity);
      sKeys.put("layout/rental_in_travel_fragment_0", com.melledor.core.R.layout.rental_in_travel_fragment);
      sKeys.put("layout/rental_main_fragment_0", com.melledor.core.R.layout.rental_main_fragment);
      sKeys.put("layout/rental_payments_fragment_0", com.melledor.core.R.layout.rental_payments_fragment);
      sKeys.put("layout/rental_travel_fragment_0", com.melledor.core.R.layout.rental_travel_fragment);
      sKeys.put("layout/resume_availability_subscription_fragment_0", com.melledor.core.R.layout.resume_availability_subscription_fragment);
      sKeys.put("layout/scheduled_reserve_action_no_vehicle_0", com.melledor.core.R.layout.scheduled_reserve_action_no_vehicle);
      sKeys.put("layout/scheduled_reserve_action_not_now_0", com.melledor.core.R.layout.scheduled_reserve_action_not_now);
      sKeys.put("layout/scheduled_reserve_action_not_reserved_0", com.melledor.core.R.layout.scheduled_reserve_action_not_reserved);
      sKeys.put("layout/scheduled_reserve_action_rent_available_0", com.melledor.core.R.layout.scheduled_reserve_action_rent_available);
      sKeys.put("layout/scheduled_reserve_action_reserve_available_0", com.melledor.core.R.layout.scheduled_reserve_action_reserve_available);
      sKeys.put("layout/search_branch_activity_0", com.melledor.core.R.layout.search_branch_activity);
      sKeys.put("layout/search_item_bar_0", com.melledor.core.R.layout.search_item_bar);
      sKeys.put("layout/section_info_vehicle_survey_0", com.melledor.core.R.layout.section_info_vehicle_survey);
      sKeys.put("layout/see_exterior_photos_final_travel_activity_0", com.melledor.core.R.layout.see_exterior_photos_final_travel_activity);
      sKeys.put("layout/settings_app_activity_0", com.melledor.core.R.layout.settings_app_activity);
      sKeys.put("layout/snackbar_notification_layout_0", com.melledor.core.R.layout.snackbar_notification_layout);
      sKeys.put("layout/stop_travel_out_zone_dialog_0", com.melledor.core.R.layout.stop_travel_out_zone_dialog);
      sKeys.put("layout/text_and_subtext_0", com.melledor.core.R.layout.text_and_subtext);
      sKeys.put("layout/text_and_toggle_0", com.melledor.core.R.layout.text_and_toggle);
      sKeys.put("layout/travel_damages_activity_0", com.melledor.core.R.layout.travel_damages_activity);
      sKeys.put("layout/travel_map_fragment_0", com.melledor.core.R.layout.travel_map_fragment);
      sKeys.put("layout/vehicle_bottom_sheet_0", com.melledor.core.R.layout.vehicle_bottom_sheet);
      sKeys.put("layout/warning_alert_card_0", com.melledor.core.R.layout.warning_alert_card);
      // Last of the 128 entries, one per layout constant; a layout added to the other tables but
      // left out here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/web_html_activity_0", com.melledor.core.R.layout.web_html_activity);
    }
  }
}

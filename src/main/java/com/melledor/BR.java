/*
 * Integer ids for data-binding variable and property names. Android data binding uses them when
 * layouts set variables and when observable objects report which property changed.
 */
package com.melledor;

/**
 * Ids run from 1 upward in case-sensitive alphabetical order of the names, so imageURL (24) and
 * imageUrl (25) are separate ids. Refer to the constants rather than the numbers.
 */
public class BR {
  /**
   * Reserved id 0: passing it to notifyPropertyChanged marks every bound property as changed, not
   * just one.
   */
  public static final int _all = 0;

  public static final int airplanemode = 1;

  public static final int base64ImageCompany = 2;

  public static final int carRegistrationTitle = 3;

  public static final int category = 4;

  public static final int checkInURL = 5;

  public static final int checkOutURL = 6;

  public static final int cleanlinessOk = 7;

  public static final int closeOk = 8;

  public static final int connection = 9;

  public static final int connectionBluetooth = 10;

  public static final int corporateNetworkLogo = 11;

  public static final int count = 12;

  public static final int damagesOk = 13;

  public static final int dataRangeEnabled = 14;

  public static final int dateRangeFilterEnabled = 15;

  public static final int electronic = 16;

  public static final int emptyList = 17;

  public static final int exteriorOk = 18;

  public static final int finishDateOwnerTZ = 19;

  public static final int finishDateTimeZone = 20;

  public static final int franchise = 21;

  public static final int freeFloating = 22;

  public static final int fuelOk = 23;

  public static final int imageURL = 24;

  public static final int imageUrl = 25;

  public static final int instructions = 26;

  public static final int isChecked = 27;

  public static final int mySitesExpanded = 28;

  public static final int needAddress = 29;

  public static final int needChargeOk = 30;

  public static final int needFuel = 31;

  public static final int needRegNumber = 32;

  public static final int openningOk = 33;

  public static final int ownerLogo = 34;

  public static final int payment = 35;

  public static final int paymentOk = 36;

  public static final int paymentOwnerTimeZone = 37;

  public static final int person = 38;

  public static final int placeSearch = 39;

  public static final int priceDescription = 40;

  public static final int recordsCollapsed = 41;

  public static final int refund = 42;

  public static final int rental = 43;

  public static final int reservation = 44;

  public static final int reservationPrice = 45;

  public static final int scheduledReserveVehicleStatus = 46;

  public static final int seePhotosOk = 47;

  public static final int showPrice = 48;

  public static final int showValue = 49;

  public static final int startDateOwnerTZ = 50;

  public static final int step = 51;

  public static final int supportTravel = 52;

  /**
   * For example, notifyPropertyChanged(BR.vehicle) passes 53, which refreshes only the binding
   * expressions that read the vehicle property.
   */
  public static final int vehicle = 53;

  public static final int vehicleLogo = 54;

  public static final int vehicleOwnerImage = 55;

  public static final int vehicleOwnerName = 56;

  public static final int vehicleSurvey = 57;
}

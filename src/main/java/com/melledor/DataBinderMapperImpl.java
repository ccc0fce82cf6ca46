/*
 * Maps data-binding layout ids to generated bindings and binding-resource ids to names for this
 * module, and supplies two further mappers through collectDependencies. The layout tables here are
 * empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every tag. Only
 * convertBrIdToString yields values, from a fixed table of 58 entries. The nested holder classes
 * build their tables once, the first time each is used.
 */
package com.melledor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty array, so get returns its default of 0 for every layout id and the positive check below
   * never passes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero marks a layout this mapper does not own. Only positive ids reach the tag check and the
    // switch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry is turned into 0 here, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..57. For example, 12 yields "count".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, in fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melledor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a holder class, so the JVM fills it on the first convertBrIdToString call
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // The keys run densely from 0 to 57, which matches the initial capacity of 58.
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

  private static class InnerLayoutIdLookup {
    /**
     * The map is empty, so every getLayoutId lookup misses and returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

/*
 * Turns the bindable values into view updates through a bitmask of dirty flags. Each
 * view-affecting setter stores its value, ORs its own bit into mDirtyFlags under the object lock,
 * notifies listeners and requests a rebind. executeBindings later snapshots and clears the mask,
 * then recomputes and writes only the view groups whose bits are set. The constructor finds all 39
 * views through mapBindings, clears their binding tags and calls invalidateAll, so the first pass
 * writes every bound view. The bits are 0x1 reservation, 0x2 airplanemode, 0x4 vehicle, 0x8 finish
 * date, 0x40 owner logo and 0x80 everything.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.Model;
import com.melledor.core.models.Owner;
import com.melledor.core.models.Reservation;
import com.melledor.core.models.Vehicle;
import com.melledor.core.models.VehicleFuel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class TravelMapFragmentBindingImpl extends TravelMapFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 12 to 38 of the bindings array, covering views that are looked up by
   * id. Slots 0 to 11 hold the root and the views written in executeBindings, and mapBindings
   * finds these by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map, 12);
    sViewsWithIds.put(R.id.guided_location_fab_button, 13);
    sViewsWithIds.put(R.id.location_fab_button, 14);
    sViewsWithIds.put(R.id.google_maps_button, 15);
    sViewsWithIds.put(R.id.button_panel_motion_layout, 16);
    sViewsWithIds.put(R.id.button_panel, 17);
    sViewsWithIds.put(R.id.frameLayout2, 18);
    sViewsWithIds.put(R.id.damages_button, 19);
    sViewsWithIds.put(R.id.incidents_travel, 20);
    sViewsWithIds.put(R.id.open_frame_layout, 21);
    sViewsWithIds.put(R.id.open_button_label, 22);
    sViewsWithIds.put(R.id.close_frame_layout, 23);
    sViewsWithIds.put(R.id.close_button_label, 24);
    sViewsWithIds.put(R.id.frameLayout5, 25);
    sViewsWithIds.put(R.id.support_button, 26);
    sViewsWithIds.put(R.id.support_travel, 27);
    sViewsWithIds.put(R.id.travel_top_layout, 28);
    sViewsWithIds.put(R.id.vehicle_detail_summary, 29);
    sViewsWithIds.put(R.id.reservation_date_finish_icon, 30);
    sViewsWithIds.put(R.id.key_button, 31);
    sViewsWithIds.put(R.id.finish_action_travel_detail, 32);
    sViewsWithIds.put(R.id.guided_travel_bottom_card, 33);
    sViewsWithIds.put(R.id.distance, 34);
    sViewsWithIds.put(R.id.arrival_time, 35);
    sViewsWithIds.put(R.id.remaining_time, 36);
    sViewsWithIds.put(R.id.quit_guided_travel_mode_button, 37);
    sViewsWithIds.put(R.id.guided_travel_mode_google_maps_button, 38);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Bound views with no public field: slot 10 shows the fuel text and slot 9 the fuel icon.
   */
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final ImageView mboundView9;

  /**
   * 39 is the size of the bindings array, one slot for each index 0 to 38 used below; mapBindings
   * fills it by walking the view tree from root.
   */
  public TravelMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  /**
   * Views go to the superclass constructor by slot index in its parameter order, for example slot
   * 35 becomes arrivalTime and slot 2 becomes closeButton. A mismatched index would hand over the
   * wrong view or throw ClassCastException.
   */
  private TravelMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialTextView) bindings[35]
      , (ConstraintLayout) bindings[17]
      , (MotionLayout) bindings[16]
      , (ImageButton) bindings[2]
      , (TextView) bindings[24]
      , (FrameLayout) bindings[23]
      , (ImageButton) bindings[19]
      , (MaterialTextView) bindings[34]
      , (MaterialButton) bindings[32]
      , (FrameLayout) bindings[18]
      , (FrameLayout) bindings[25]
      , (FloatingActionButton) bindings[15]
      , (FloatingActionButton) bindings[13]
      , (MaterialCardView) bindings[33]
      , (AppCompatImageButton) bindings[38]
      , (TextView) bindings[20]
      , (ImageButton) bindings[31]
      , (FloatingActionButton) bindings[14]
      , (FragmentContainerView) bindings[12]
      , (TextView) bindings[4]
      , (ImageButton) bindings[1]
      , (TextView) bindings[22]
      , (FrameLayout) bindings[21]
      , (AppCompatImageButton) bindings[37]
      , (TextView) bindings[5]
      , (MaterialTextView) bindings[36]
      , (TextView) bindings[8]
      , (ImageView) bindings[30]
      , (TextView) bindings[11]
      , (ImageButton) bindings[26]
      , (TextView) bindings[27]
      , (LinearLayout) bindings[28]
      , (LinearLayout) bindings[29]
      , (ShapeableImageView) bindings[3]
      , (ShapeableImageView) bindings[6]
      , (TextView) bindings[7]
      );
    // Clears the binding tags that mapBindings read, for every view in slots 0 to 11.
    this.closeButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.model.setTag(null);
    this.openButton.setTag(null);
    this.regNumber.setTag(null);
    this.reservationDateFinish.setTag(null);
    this.reservationExtentDistanceTextView.setTag(null);
    this.vehicleImageView.setTag(null);
    this.vehicleOwnerImage.setTag(null);
    this.vehicleOwnerMap.setTag(null);
    // Tags the root with this binding so DataBindingUtil can find the binding from the view later.
    setRootTag(root);
    // Must come last. It sets 0x80 and requests a rebind, and every mask tested in executeBindings
    // includes 0x80, so the first pass fills every bound view even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x80 alone already selects every group.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a change has not yet been consumed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id for generic callers. It returns false for ids this layout does not
    // declare, and a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.reservation == variableId) {
      setReservation((Reservation) variable);
    }
    else if (BR.airplanemode == variableId) {
      setAirplanemode((Boolean) variable);
    }
    else if (BR.vehicle == variableId) {
      setVehicle((Vehicle) variable);
    }
    else if (BR.finishDateTimeZone == variableId) {
      setFinishDateTimeZone((String) variable);
    }
    else if (BR.mySitesExpanded == variableId) {
      setMySitesExpanded((Boolean) variable);
    }
    else if (BR.connection == variableId) {
      setConnection((Boolean) variable);
    }
    else if (BR.ownerLogo == variableId) {
      setOwnerLogo((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The value is stored before the bit is set, so the rebind the bit triggers reads the new
   * reservation. notifyPropertyChanged informs listeners registered for BR.reservation.
   */
  public void setReservation(@Nullable Reservation Reservation) {
    this.mReservation = Reservation;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reservation);
    super.requestRebind();
  }
  public void setAirplanemode(@Nullable Boolean Airplanemode) {
    this.mAirplanemode = Airplanemode;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.airplanemode);
    super.requestRebind();
  }
  public void setVehicle(@Nullable Vehicle Vehicle) {
    this.mVehicle = Vehicle;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vehicle);
    super.requestRebind();
  }
  public void setFinishDateTimeZone(@Nullable String FinishDateTimeZone) {
    this.mFinishDateTimeZone = FinishDateTimeZone;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.finishDateTimeZone);
    super.requestRebind();
  }
  public void setMySitesExpanded(@Nullable Boolean MySitesExpanded) {
    this.mMySitesExpanded = MySitesExpanded;
  }
  public void setConnection(@Nullable Boolean Connection) {
    this.mConnection = Connection;
  }
  /**
   * The 0xc0 test in executeBindings fires on this bit or on a full invalidate.
   */
  public void setOwnerLogo(@Nullable String OwnerLogo) {
    this.mOwnerLogo = OwnerLogo;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.ownerLogo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is read and cleared in one locked step. A setter that runs after the snapshot sets
    // its bit again and requests another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are copied into locals once, so every view group written in this pass uses the same
    // value.
    Reservation reservation = mReservation;
    Boolean airplanemode = mAirplanemode;
    Vehicle vehicle = mVehicle;
    int reservationExtentDistanceVisibility = 0;
    String finishDateTimeZone = mFinishDateTimeZone;
    String ownerLogo = mOwnerLogo;
    boolean airplanemodeUnboxed = false;
    boolean buttonsEnabled = false;
    Model vehicleModel = null;
    Owner vehicleOwner = null;
    String vehicleRegNumber = null;
    String vehicleMainImageUrl = null;
    int vehicleFuelImageResource = 0;
    String vehicleFuelText = null;
    String vehicleModelName = null;
    String vehicleOwnerName = null;

    // Example: setReservation(null) sets 0x1; 0x1 & 0x81 is nonzero, hasReservation is false, and
    // the extent distance view becomes GONE.
    if ((dirtyFlags & 0x81L) != 0) {
        // read reservation != null
        boolean hasReservation = reservation != null;
        if ((dirtyFlags & 0x81L) != 0) {
            if (hasReservation) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // the extent distance is only shown while there is a reservation
        reservationExtentDistanceVisibility = hasReservation ? View.VISIBLE : View.GONE;
    }
    // safeUnbox turns a null Boolean into false, so with airplanemode unset, buttonsEnabled is
    // true; setting true disables both buttons.
    if ((dirtyFlags & 0x82L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(airplanemode)
        airplanemodeUnboxed = ViewDataBinding.safeUnbox(airplanemode);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(airplanemode)
        buttonsEnabled = !airplanemodeUnboxed;
    }
    // Example: setVehicle(v) alone leaves 0x4, which passes 0x84 but fails 0x81, 0x82, 0x88 and
    // 0xc0, so only the vehicle views are rewritten. Every getter runs behind a null check, so a
    // null vehicle, fuel, model or owner leaves its strings null and the fuel resource 0.
    if ((dirtyFlags & 0x84L) != 0) {
        // read vehicle
        vehicle = this.mVehicle;

        if (vehicle != null) {
            // read vehicle.getPetrol()
            VehicleFuel vehiclePetrol = vehicle.getPetrol();
            // read vehicle.getModel()
            vehicleModel = vehicle.getModel();
            // read vehicle.getOwner()
            vehicleOwner = vehicle.getOwner();
            // read vehicle.getRegNumber()
            vehicleRegNumber = vehicle.getRegNumber();
            // read vehicle.getMainImageUrl()
            vehicleMainImageUrl = vehicle.getMainImageUrl();

            if (vehiclePetrol != null) {
                // read vehicle.getPetrol().getImageResource()
                vehicleFuelImageResource = vehiclePetrol.getImageResource();
                // read vehicle.getPetrol().getText()
                vehicleFuelText = vehiclePetrol.getText();
            }

            if (vehicleModel != null) {
                // read vehicle.getModel().getName()
                vehicleModelName = vehicleModel.getName();
            }
            if (vehicleOwner != null) {
                // read vehicle.getOwner().getName()
                vehicleOwnerName = vehicleOwner.getName();
            }
        }
    }
    // All reads finish before any view is written, and the writes use the same masks as the reads.
    // Each group is written only when its input changed or on a full invalidate.
    if ((dirtyFlags & 0x82L) != 0) {
        BindingAdaptersKt.bindEnabled(this.closeButton, buttonsEnabled);
        BindingAdaptersKt.bindEnabled(this.openButton, buttonsEnabled);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        this.reservationExtentDistanceTextView.setVisibility(reservationExtentDistanceVisibility);
    }
    // A null fuel text and resource 0 are written as-is when no fuel data is present.
    if ((dirtyFlags & 0x84L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView10, vehicleFuelText);
        BindingAdaptersKt.bindDrawable(this.mboundView9, vehicleFuelImageResource);
        TextViewBindingAdapter.setText(this.model, vehicleModelName);
        TextViewBindingAdapter.setText(this.regNumber, vehicleRegNumber);
        BindingAdaptersKt.bindImageURL(this.vehicleImageView, vehicleMainImageUrl);
        TextViewBindingAdapter.setText(this.vehicleOwnerMap, vehicleOwnerName);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        TextViewBindingAdapter.setText(this.reservationDateFinish, finishDateTimeZone);
    }
    // 0xc0 is 0x40 | 0x80: the owner logo changed, or everything was invalidated.
    if ((dirtyFlags & 0xc0L) != 0) {
        BindingAdaptersKt.bindImage64(this.vehicleOwnerImage, ownerLogo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

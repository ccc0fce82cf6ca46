/*
 * Abstract data-binding base for item_month_rental, a rental card with reservation start and end,
 * rental start and time, status texts, total price, vehicle image, model name and registration.
 * Its one bindable variable, mRental, holds the Rental shown. setRental is abstract, so storing
 * the value and refreshing the views rest on the concrete subclass, while getRental reads the
 * field back. Factory overloads without a component fetch DataBindingUtil's default component and
 * forward.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.Rental;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMonthRentalBinding extends ViewDataBinding {
  /**
   * Two fields are MaterialCardViews: itemRentalCard and reservationNumber. Despite its name,
   * reservationNumber is a card, not a text view.
   */
  @NonNull
  public final MaterialCardView itemRentalCard;

  @NonNull
  public final MaterialTextView rentalCancelled;

  @NonNull
  public final MaterialTextView rentalNotStarted;

  @NonNull
  public final MaterialTextView rentalStart;

  @NonNull
  public final MaterialTextView rentalTime;

  @NonNull
  public final LinearLayout rentalTimeLinearLayout;

  @NonNull
  public final MaterialTextView reservationEnd;

  @NonNull
  public final MaterialCardView reservationNumber;

  @NonNull
  public final MaterialTextView reservationStart;

  @NonNull
  public final MaterialTextView totalPriceTextView;

  @NonNull
  public final ShapeableImageView vehicleImage;

  @NonNull
  public final MaterialTextView vehicleModelName;

  @NonNull
  public final MaterialTextView vehicleRegnumber;

  @Bindable
  protected Rental mRental;

  /**
   * Thirteen views are passed in, already resolved from _root, and stored in final fields.
   * _localFieldCount sizes the superclass's observed-field table.
   */
  protected ItemMonthRentalBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final MaterialCardView itemRentalCard,
      @NonNull final MaterialTextView rentalCancelled,
      @NonNull final MaterialTextView rentalNotStarted,
      @NonNull final MaterialTextView rentalStart, @NonNull final MaterialTextView rentalTime,
      @NonNull final LinearLayout rentalTimeLinearLayout,
      @NonNull final MaterialTextView reservationEnd,
      @NonNull final MaterialCardView reservationNumber,
      @NonNull final MaterialTextView reservationStart,
      @NonNull final MaterialTextView totalPriceTextView,
      @NonNull final ShapeableImageView vehicleImage,
      @NonNull final MaterialTextView vehicleModelName,
      @NonNull final MaterialTextView vehicleRegnumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRentalCard = itemRentalCard;
    this.rentalCancelled = rentalCancelled;
    this.rentalNotStarted = rentalNotStarted;
    this.rentalStart = rentalStart;
    this.rentalTime = rentalTime;
    this.rentalTimeLinearLayout = rentalTimeLinearLayout;
    this.reservationEnd = reservationEnd;
    this.reservationNumber = reservationNumber;
    this.reservationStart = reservationStart;
    this.totalPriceTextView = totalPriceTextView;
    this.vehicleImage = vehicleImage;
    this.vehicleModelName = vehicleModelName;
    this.vehicleRegnumber = vehicleRegnumber;
  }

  /**
   * Accepts null; what the views show for a null rental is decided by the implementing subclass.
   */
  public abstract void setRental(@Nullable Rental rental);

  /**
   * Returns whatever mRental currently holds: the last value a subclass stored, or null if none
   * was stored.
   */
  @Nullable
  public Rental getRental() {
    return mRental;
  }

  @NonNull
  public static ItemMonthRentalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthRentalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates item_month_rental, attaching to root only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<ItemMonthRentalBinding>inflateInternal(inflater, R.layout.item_month_rental, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthRentalBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthRentalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent and false, the card view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemMonthRentalBinding>inflateInternal(inflater, R.layout.item_month_rental, null, false, component);
  }

  @NonNull
  public static ItemMonthRentalBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMonthRentalBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the binding found for this layout id is of this type. view should come from
    // item_month_rental.
    return (ItemMonthRentalBinding)bind(component, view, R.layout.item_month_rental);
  }
}

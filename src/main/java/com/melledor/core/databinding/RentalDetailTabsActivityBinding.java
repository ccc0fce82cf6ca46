/*
 * Exposes the views of the rental_detail_tabs_activity layout as typed fields and holds the Rental
 * they display. Callers get an instance from inflate, which builds a new view tree, or from bind,
 * which wraps a tree already inflated from this layout. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The concrete
 * subclass implements setRental and copies the model's values into the views, while getRental
 * returns the last stored model.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.melledor.core.models.Rental;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RentalDetailTabsActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView rentalStart;

  @NonNull
  public final ActionBarNativeBinding rentalToolbar;

  @NonNull
  public final MaterialTextView reservationEnd;

  @NonNull
  public final MaterialCardView reservationNumber;

  @NonNull
  public final MaterialTextView reservationStart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView totalPriceTextView;

  @NonNull
  public final ShapeableImageView vehicleImage;

  @NonNull
  public final MaterialTextView vehicleModelName;

  @NonNull
  public final MaterialTextView vehicleRegnumber;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Rental mRental;

  protected RentalDetailTabsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView rentalStart, ActionBarNativeBinding rentalToolbar,
      MaterialTextView reservationEnd, MaterialCardView reservationNumber,
      MaterialTextView reservationStart, TabLayout tabLayout, MaterialTextView totalPriceTextView,
      ShapeableImageView vehicleImage, MaterialTextView vehicleModelName,
      MaterialTextView vehicleRegnumber, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed child objects; the implementation
    // passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rentalStart = rentalStart;
    this.rentalToolbar = rentalToolbar;
    this.reservationEnd = reservationEnd;
    this.reservationNumber = reservationNumber;
    this.reservationStart = reservationStart;
    this.tabLayout = tabLayout;
    this.totalPriceTextView = totalPriceTextView;
    this.vehicleImage = vehicleImage;
    this.vehicleModelName = vehicleModelName;
    this.vehicleRegnumber = vehicleRegnumber;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views reflect it; null is
   * allowed.
   */
  public abstract void setRental(@Nullable Rental rental);

  @Nullable
  public Rental getRental() {
    return mRental;
  }

  @NonNull
  public static RentalDetailTabsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the returned tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalDetailTabsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<RentalDetailTabsActivityBinding>inflateInternal(inflater, R.layout.rental_detail_tabs_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RentalDetailTabsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalDetailTabsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree has no parent to take layout params
    // from.
    return ViewDataBinding.<RentalDetailTabsActivityBinding>inflateInternal(inflater, R.layout.rental_detail_tabs_activity, null, false, component);
  }

  public static RentalDetailTabsActivityBinding bind(@NonNull View view) {
    // The view must come from rental_detail_tabs_activity; otherwise the layout id lookup will not
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static RentalDetailTabsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already attached to the view before creating a new one, then casts it to
    // this type.
    return (RentalDetailTabsActivityBinding)bind(component, view, R.layout.rental_detail_tabs_activity);
  }
}

/*
 * Holds typed references to the views of the item_subscription_list layout and declares four
 * bindable variables: needAddress, needFuel, needRegNumber and vehicle. The setters are abstract,
 * so a concrete subclass decides which variable changes schedule a rebind. The getters simply
 * return the protected fields that subclass writes. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind, passing R.layout.item_subscription_list.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.melledor.core.models.Vehicle;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSubscriptionListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView askVehicle;

  @NonNull
  public final MaterialCardView askVehicleCard;

  @NonNull
  public final MaterialTextView brandName;

  @NonNull
  public final RecyclerView categoryAttributesRecyclerView;

  /**
   * This is not a view but the nested binding of an included layout; the subclass makes itself its
   * container, so the nested binding's pending work runs along with this binding's.
   */
  @NonNull
  public final ItemTextAndIconDarkBgTransparentBinding distance;

  @NonNull
  public final TextView priceSubscription;

  @NonNull
  public final TextView rentTextView;

  @NonNull
  public final TextView since;

  @NonNull
  public final MaterialTextView subscriptionNoAvailable;

  @NonNull
  public final MaterialCardView subscriptionNoAvailableCard;

  @NonNull
  public final MaterialCardView vehicleCard;

  @NonNull
  public final ConstraintLayout vehicleItemView;

  @NonNull
  public final ShapeableImageView vehicleMainImage;

  /**
   * The bindable fields start null and hold whatever the matching setter last stored; the getters
   * below read them without any locking.
   */
  @Bindable
  protected Boolean mNeedAddress;

  @Bindable
  protected Boolean mNeedFuel;

  @Bindable
  protected Boolean mNeedRegNumber;

  @Bindable
  protected Vehicle mVehicle;

  /**
   * The subclass supplies the view arguments, picking them out of its mapped bindings array.
   * _localFieldCount is the number of observable local fields the base class tracks; the subclass
   * passes one, for the nested distance binding.
   */
  protected ItemSubscriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView askVehicle, MaterialCardView askVehicleCard, MaterialTextView brandName,
      RecyclerView categoryAttributesRecyclerView,
      ItemTextAndIconDarkBgTransparentBinding distance, TextView priceSubscription,
      TextView rentTextView, TextView since, MaterialTextView subscriptionNoAvailable,
      MaterialCardView subscriptionNoAvailableCard, MaterialCardView vehicleCard,
      ConstraintLayout vehicleItemView, ShapeableImageView vehicleMainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askVehicle = askVehicle;
    this.askVehicleCard = askVehicleCard;
    this.brandName = brandName;
    this.categoryAttributesRecyclerView = categoryAttributesRecyclerView;
    this.distance = distance;
    this.priceSubscription = priceSubscription;
    this.rentTextView = rentTextView;
    this.since = since;
    this.subscriptionNoAvailable = subscriptionNoAvailable;
    this.subscriptionNoAvailableCard = subscriptionNoAvailableCard;
    this.vehicleCard = vehicleCard;
    this.vehicleItemView = vehicleItemView;
    this.vehicleMainImage = vehicleMainImage;
  }

  public abstract void setNeedAddress(@Nullable Boolean NeedAddress);

  @Nullable
  public Boolean getNeedAddress() {
    return mNeedAddress;
  }

  public abstract void setNeedFuel(@Nullable Boolean NeedFuel);

  @Nullable
  public Boolean getNeedFuel() {
    return mNeedFuel;
  }

  public abstract void setNeedRegNumber(@Nullable Boolean NeedRegNumber);

  @Nullable
  public Boolean getNeedRegNumber() {
    return mNeedRegNumber;
  }

  /**
   * Implementations must store the value in mVehicle so that getVehicle returns it; the subclass
   * also marks the vehicle bit dirty and requests a rebind.
   */
  public abstract void setVehicle(@Nullable Vehicle Vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  @NonNull
  public static ItemSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent and passes it on, so callers that need no
    // component of their own can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionListBinding>inflateInternal(inflater, R.layout.item_subscription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout is neither attached nor given
    // layout params from a parent; the caller must place it.
    return ViewDataBinding.<ItemSubscriptionListBinding>inflateInternal(inflater, R.layout.item_subscription_list, null, false, component);
  }

  public static ItemSubscriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds a binding for a view already inflated from
    // item_subscription_list; its result is typed as ViewDataBinding, hence the cast.
    return (ItemSubscriptionListBinding)bind(component, view, R.layout.item_subscription_list);
  }
}

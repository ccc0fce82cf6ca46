/*
 * Holds typed references for a travel list entry: a travel card with vehicle image, name and
 * model, registration and reservation numbers and a next arrow, plus a separate offline card with
 * its text. The static inflate and bind overloads all delegate to ViewDataBinding for
 * R.layout.item_travel, and those without a component fill in DataBindingUtil's default. The
 * runtime returns the concrete subclass that fills these fields.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTravelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ShapeableImageView imageVehicle;

  @NonNull
  public final MaterialTextView nameAndModel;

  @NonNull
  public final MaterialCardView offlineCard;

  @NonNull
  public final MaterialTextView offlineText;

  @NonNull
  public final MaterialTextView regNumber;

  @NonNull
  public final MaterialTextView reservationNumber;

  @NonNull
  public final MaterialCardView travelCard;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must keep that order.
   * The five MaterialTextView arguments share a type, so the compiler would not catch two of them
   * passed in swapped positions.
   */
  protected ItemTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowNext, ShapeableImageView imageVehicle, MaterialTextView nameAndModel,
      MaterialCardView offlineCard, MaterialTextView offlineText, MaterialTextView regNumber,
      MaterialTextView reservationNumber, MaterialCardView travelCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowNext = arrowNext;
    this.imageVehicle = imageVehicle;
    this.nameAndModel = nameAndModel;
    this.offlineCard = offlineCard;
    this.offlineText = offlineText;
    this.regNumber = regNumber;
    this.reservationNumber = reservationNumber;
    this.travelCard = travelCard;
  }

  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemTravelBinding>inflateInternal(inflater, R.layout.item_travel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the entry is inflated detached and carries no container layout parameters.
    return ViewDataBinding.<ItemTravelBinding>inflateInternal(inflater, R.layout.item_travel, null, false, component);
  }

  @NonNull
  public static ItemTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the runtime finds for this layout id to this type.
    return (ItemTravelBinding)bind(component, view, R.layout.item_travel);
  }
}

/*
 * Binds the item_driver_information layout, whose LinearLayout root holds two text views, an
 * image, an inner LinearLayout and two included sub-layouts that get their own binding objects.
 * bind looks up each child by id in a fixed order. It wraps the two included views with
 * DividerHorizontalBinding.bind and ComponentDriverPersonalInformationBinding.bind, and it
 * constructs the instance only after every lookup has succeeded.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDriverInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView additionalDriver;

  /**
   * This holds a wrapper over the included divider, not the view itself; the wrapper is built from
   * the view found under divider_item.
   */
  @NonNull
  public final DividerHorizontalBinding dividerItem;

  /**
   * This holds a binding that wraps the view found under driver_form.
   */
  @NonNull
  public final ComponentDriverPersonalInformationBinding driverForm;

  @NonNull
  public final MaterialTextView driverInfo;

  @NonNull
  public final LinearLayout infoDriver;

  @NonNull
  public final ImageView isOkay;

  private ItemDriverInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView additionalDriver, @NonNull DividerHorizontalBinding dividerItem,
      @NonNull ComponentDriverPersonalInformationBinding driverForm,
      @NonNull MaterialTextView driverInfo, @NonNull LinearLayout infoDriver,
      @NonNull ImageView isOkay) {
    this.rootView = rootView;
    this.additionalDriver = additionalDriver;
    this.dividerItem = dividerItem;
    this.driverForm = driverForm;
    this.driverInfo = driverInfo;
    this.infoDriver = infoDriver;
    this.isOkay = isOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.item_driver_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverInformationBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails and control breaks
    // out of the labelled block, the message names exactly that view. For example, if info_driver
    // is absent, the four earlier lookups have succeeded and the exception names info_driver.
    int id;
    missingId: {
      id = R.id.additional_driver;
      MaterialTextView additionalDriver = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriver == null) {
        break missingId;
      }

      id = R.id.divider_item;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }
      // The view is wrapped right after its lookup and before the later ids are checked, so any
      // exception from the nested bind comes ahead of a missing-id error for a later view.
      DividerHorizontalBinding binding_dividerItem = DividerHorizontalBinding.bind(dividerItem);

      id = R.id.driver_form;
      View driverForm = ViewBindings.findChildViewById(rootView, id);
      if (driverForm == null) {
        break missingId;
      }
      ComponentDriverPersonalInformationBinding binding_driverForm = ComponentDriverPersonalInformationBinding.bind(driverForm);

      id = R.id.driver_info;
      MaterialTextView driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.info_driver;
      LinearLayout infoDriver = ViewBindings.findChildViewById(rootView, id);
      if (infoDriver == null) {
        break missingId;
      }

      id = R.id.is_okay;
      ImageView isOkay = ViewBindings.findChildViewById(rootView, id);
      if (isOkay == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemDriverInformationBinding((LinearLayout) rootView, additionalDriver,
          binding_dividerItem, binding_driverForm, driverInfo, infoDriver, isOkay);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the method throws rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

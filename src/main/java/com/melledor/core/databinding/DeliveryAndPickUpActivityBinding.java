/*
 * Abstract data binding for the delivery_and_pick_up_activity layout, with five public final
 * fields: a ComposeView continue button, the delivery text field and its TextInputLayout, and the
 * included info-message and toolbar bindings. Instances come only from the static inflate and bind
 * factories. These pass the layout id to ViewDataBinding and cast the result, so a concrete
 * subclass fills the fields from the inflated tree.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DeliveryAndPickUpActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final TextInputEditText delivery;

  @NonNull
  public final TextInputLayout deliveryTextInput;

  @NonNull
  public final ComponentInfoMessageBinding messageDeliveryServices;

  @NonNull
  public final ActionBarNativeBinding toolbarDelivery;

  /**
   * Protected so only subclasses construct it. They pass views already found in the inflated tree,
   * and _localFieldCount tells the base class how many observed fields to track.
   */
  protected DeliveryAndPickUpActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView continueButton, TextInputEditText delivery,
      TextInputLayout deliveryTextInput, ComponentInfoMessageBinding messageDeliveryServices,
      ActionBarNativeBinding toolbarDelivery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.delivery = delivery;
    this.deliveryTextInput = deliveryTextInput;
    this.messageDeliveryServices = messageDeliveryServices;
    this.toolbarDelivery = toolbarDelivery;
  }

  @NonNull
  public static DeliveryAndPickUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one, then delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryAndPickUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // binds the resulting view.
    return ViewDataBinding.<DeliveryAndPickUpActivityBinding>inflateInternal(inflater, R.layout.delivery_and_pick_up_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryAndPickUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryAndPickUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<DeliveryAndPickUpActivityBinding>inflateInternal(inflater, R.layout.delivery_and_pick_up_activity, null, false, component);
  }

  public static DeliveryAndPickUpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryAndPickUpActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from delivery_and_pick_up_activity.
    return (DeliveryAndPickUpActivityBinding)bind(component, view, R.layout.delivery_and_pick_up_activity);
  }
}

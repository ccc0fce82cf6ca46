/*
 * Binds additional_driver_activity. Its fields hold three nested bindings (driverInformation,
 * messageExtraServices and an ActionBarNativeBinding toolbar) alongside a ComposeView continue
 * button, a RecyclerView and a MaterialCardView. The nested bindings give access to their own
 * views, for example toolbarDriver.toolbar for the toolbar inside. It declares no bindable
 * variables. Inflation and binding go through ViewDataBinding with
 * R.layout.additional_driver_activity, and the overloads without a component use the default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base class for a {@link ViewDataBinding} that represents a single layout variant.
 */
public abstract class AdditionalDriverActivityBinding extends ViewDataBinding {

 @NonNull
 public final ComposeView continueButton;

 /**
  * Holds a binding rather than a view; its views are reached through that binding's own fields.
  */
 @NonNull
 public final ComponentDriverPersonalInformationBinding driverInformation;

 @NonNull
 public final ComponentInfoMessageBinding messageExtraServices;

 @NonNull
 public final RecyclerView recyclerView;

 @NonNull
 public final MaterialCardView showFormDriver;

 /**
  * Reuses ActionBarNativeBinding, so the title view is toolbarDriver.actionBarTitle.
  */
 @NonNull
 public final ActionBarNativeBinding toolbarDriver;

  /**
   * The three binding arguments are stored as given, so the caller must already have created them
   * for the matching nested layouts. The view arguments follow field order, not layout order.
   */
  protected AdditionalDriverActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull final ComposeView continueButton,
      @NonNull final ComponentDriverPersonalInformationBinding driverInformation,
      @NonNull final ComponentInfoMessageBinding messageExtraServices,
      @NonNull final RecyclerView recyclerView, @NonNull final MaterialCardView showFormDriver,
      @NonNull final ActionBarNativeBinding toolbarDriver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.driverInformation = driverInformation;
    this.messageExtraServices = messageExtraServices;
    this.recyclerView = recyclerView;
    this.showFormDriver = showFormDriver;
    this.toolbarDriver = toolbarDriver;
  }

  @NonNull
  public static AdditionalDriverActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default binding component; root may be null only when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalDriverActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<AdditionalDriverActivityBinding>inflateInternal(inflater, R.layout.additional_driver_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdditionalDriverActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalDriverActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the result is detached and its root has no container layout
    // parameters.
    return ViewDataBinding.<AdditionalDriverActivityBinding>inflateInternal(inflater, R.layout.additional_driver_activity, null, false, component);
  }

  public static AdditionalDriverActivityBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdditionalDriverActivityBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from additional_driver_activity.
    return (AdditionalDriverActivityBinding)bind(component, view, R.layout.additional_driver_activity);
  }
}

/*
 * Declares typed access to the navigation menu layout: a logout button, a logo, one profile item
 * and seven plain menu items, each item held as its own nested binding. The class is abstract;
 * MenuViewNavigationBindingImpl in this package supplies the constructor arguments from the mapped
 * view tree. Every inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the Object-typed overload. That overload
 * passes the layout id to ViewDataBinding's own inflate or bind.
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
import com.google.android.material.button.MaterialButton;

public abstract class MenuViewNavigationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton logOutButton;

  @NonNull
  public final ImageView logo;

  /**
   * The seven plain items share the menu_view_navigation_item layout, so each field is a separate
   * MenuViewNavigationItemBinding over its own copy of that layout.
   */
  @NonNull
  public final MenuViewNavigationItemBinding myPayments;

  @NonNull
  public final MenuViewNavigationItemBinding myPlaces;

  @NonNull
  public final MenuViewNavigationItemBinding myRentals;

  @NonNull
  public final MenuViewNavigationItemBinding paymentsMethod;

  /**
   * Only the profile entry uses the richer item layout with a sub-text line.
   */
  @NonNull
  public final MenuViewNavigationItemProfileBinding profile;

  @NonNull
  public final MenuViewNavigationItemBinding promotions;

  @NonNull
  public final MenuViewNavigationItemBinding settings;

  @NonNull
  public final MenuViewNavigationItemBinding support;

  /**
   * _localFieldCount tells the base class how many observed slots this binding keeps; the subclass
   * passes 8, one per nested item binding.
   */
  protected MenuViewNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton logOutButton, ImageView logo, MenuViewNavigationItemBinding myPayments,
      MenuViewNavigationItemBinding myPlaces, MenuViewNavigationItemBinding myRentals,
      MenuViewNavigationItemBinding paymentsMethod,
      MenuViewNavigationItemProfileBinding profile,
      MenuViewNavigationItemBinding promotions,
      MenuViewNavigationItemBinding settings,
      MenuViewNavigationItemBinding support) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logOutButton = logOutButton;
    this.logo = logo;
    this.myPayments = myPayments;
    this.myPlaces = myPlaces;
    this.myRentals = myRentals;
    this.paymentsMethod = paymentsMethod;
    this.profile = profile;
    this.promotions = promotions;
    this.settings = settings;
    this.support = support;
  }

  @NonNull
  public static MenuViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_view_navigation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Everything beyond selecting this layout id is left to inflateInternal, with root and
    // attachToRoot passed through unchanged.
    return ViewDataBinding.<MenuViewNavigationBinding>inflateInternal(inflater, R.layout.menu_view_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static MenuViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_view_navigation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent, so the result is never attached.
    return ViewDataBinding.<MenuViewNavigationBinding>inflateInternal(inflater, R.layout.menu_view_navigation, null, false, component);
  }

  @NonNull
  public static MenuViewNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for view belonging to this layout.
    return (MenuViewNavigationBinding)bind(component, view, R.layout.menu_view_navigation);
  }
}

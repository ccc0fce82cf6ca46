/*
 * Binds the activity_add_damage layout: a toolbar with its title, a car registration text view, a
 * positionDamage label and the optionsDamageList RecyclerView. Besides its view fields it holds
 * one bindable variable, mCarRegistrationTitle. Its setter is abstract and its getter reads the
 * field directly, so what a set does depends on the subclass. The inflate and bind overloads route
 * through ViewDataBinding with R.layout.activity_add_damage, and the ones without a component use
 * the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base class for a {@link ViewDataBinding} that represents a single layout variant.
 */
public abstract class ActivityAddDamageBinding extends ViewDataBinding {

 @NonNull
 public final MaterialTextView actionBarTitle;

 @NonNull
 public final MaterialTextView carRegistrationTextView;

 @NonNull
 public final RecyclerView optionsDamageList;

 @NonNull
 public final MaterialTextView positionDamage;

 @NonNull
 public final MaterialToolbar toolbar;

  /**
   * Starts as null, so getCarRegistrationTitle returns null until a subclass assigns it through
   * the setter.
   */
  @Bindable
  protected String mCarRegistrationTitle;

  /**
   * Three parameters share the type MaterialTextView, so passing actionBarTitle,
   * carRegistrationTextView and positionDamage in the wrong order still compiles and silently
   * binds the wrong views. Callers must follow this declared order.
   */
  protected ActivityAddDamageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final MaterialTextView actionBarTitle,
      @NonNull final MaterialTextView carRegistrationTextView,
      @NonNull final RecyclerView optionsDamageList,
      @NonNull final MaterialTextView positionDamage, @NonNull final MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.carRegistrationTextView = carRegistrationTextView;
    this.optionsDamageList = optionsDamageList;
    this.positionDamage = positionDamage;
    this.toolbar = toolbar;
  }

  /**
   * Whether setting the title also schedules a rebind is left entirely to the subclass.
   */
  public abstract void setCarRegistrationTitle(@Nullable String carRegistrationTitle);

  @Nullable
  public String getCarRegistrationTitle() {
    return mCarRegistrationTitle;
  }

  @NonNull
  public static ActivityAddDamageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default binding component; root may be null only when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDamageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityAddDamageBinding>inflateInternal(inflater, R.layout.activity_add_damage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDamageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDamageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same inflation with no parent, so the result is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAddDamageBinding>inflateInternal(inflater, R.layout.activity_add_damage, null, false, component);
  }

  public static ActivityAddDamageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDamageBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view's layout is activity_add_damage; the lookup is made for that
    // layout id.
    return (ActivityAddDamageBinding)bind(component, view, R.layout.activity_add_damage);
  }
}

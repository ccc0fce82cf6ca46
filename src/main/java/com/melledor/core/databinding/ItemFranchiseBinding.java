/*
 * Declares the data-binding handle for the item_franchise layout, with references to its
 * franchiseName LinearLayout, a radio button and a View, plus a bindable Franchise variable. The
 * inflate and bind overloads all route to ViewDataBinding with R.layout.item_franchise and either
 * the default or a given binding component. A concrete subclass supplies setFranchise.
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
import com.melledor.core.models.Franchise;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemFranchiseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout franchiseName;

  @Bindable
  protected Franchise mFranchise;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final View view;

  protected ItemFranchiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout franchiseName, MaterialRadioButton radioButton, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.franchiseName = franchiseName;
    this.radioButton = radioButton;
    this.view = view;
  }

  /**
   * This is abstract, so the concrete binding for item_franchise decides how a new Franchise
   * reaches mFranchise and the views. The parameter accepts null.
   */
  public abstract void setFranchise(@Nullable Franchise franchise);

  @Nullable
  public Franchise getFranchise() {
    return mFranchise;
  }

  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFranchiseBinding>inflateInternal(inflater, R.layout.item_franchise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFranchiseBinding>inflateInternal(inflater, R.layout.item_franchise, null, false, component);
  }

  @NonNull
  public static ItemFranchiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFranchiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_franchise, because the runtime picks the
    // binding class from that layout id.
    return (ItemFranchiseBinding)bind(component, view, R.layout.item_franchise);
  }
}

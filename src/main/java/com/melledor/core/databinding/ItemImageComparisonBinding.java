/*
 * Declares the typed face of the image comparison page: the two image views and two captions as
 * public fields, plus the two URL variables. The URLs live in protected fields that only the
 * generated subclass writes through its setters, and those setters also mark the binding dirty.
 * The getters here return what was last set, which is null before any call. The static inflate and
 * bind overloads reach the runtime with the item_image_comparison layout id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for item_image_comparison, one page of the check-in/check-out comparison pager.
 * Each image view loads the URL given in its variable.
 */
public abstract class ItemImageComparisonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkInImageView;

  @NonNull
  public final ImageView checkOutImageView;

  @NonNull
  public final MaterialTextView imageDevolution;

  @NonNull
  public final MaterialTextView imagePickup;

  /**
   * Written by setCheckInURL in the subclass; assigning the field directly would skip the dirty
   * bit, and the image would not reload.
   */
  @Bindable
  protected String mCheckInURL;

  @Bindable
  protected String mCheckOutURL;

  /**
   * The views arrive already located by the subclass's mapBindings call; the base class only keeps
   * the references.
   */
  protected ItemImageComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkInImageView,
      ImageView checkOutImageView,
      MaterialTextView imageDevolution,
      MaterialTextView imagePickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInImageView = checkInImageView;
    this.checkOutImageView = checkOutImageView;
    this.imageDevolution = imageDevolution;
    this.imagePickup = imagePickup;
  }

  public abstract void setCheckInURL(@Nullable String checkInURL);

  @Nullable
  public String getCheckInURL() {
    // Returns null until setCheckInURL has run, including right after inflation.
    return mCheckInURL;
  }

  public abstract void setCheckOutURL(@Nullable String checkOutURL);

  @Nullable
  public String getCheckOutURL() {
    return mCheckOutURL;
  }

  @NonNull
  public static ItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageComparisonBinding>inflateInternal(inflater, R.layout.item_image_comparison, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root gets no parent-derived layout params; pass the pager's parent and
    // false to keep the XML sizes.
    return ViewDataBinding.<ItemImageComparisonBinding>inflateInternal(inflater, R.layout.item_image_comparison, null, false, component);
  }

  public static ItemImageComparisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageComparisonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this binding type for a view whose layout is
    // item_image_comparison.
    return (ItemImageComparisonBinding)bind(component, view, R.layout.item_image_comparison);
  }
}

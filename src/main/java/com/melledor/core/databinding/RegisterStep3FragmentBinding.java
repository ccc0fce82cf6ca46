/*
 * Holds typed references to the thirteen views of the register_step3_fragment layout: a text field
 * inside a text input layout, three checkboxes, three text views, three linear layouts, a material
 * text view and a button. Screen code can reach these views without id lookups. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * wrap a view that was already inflated from it. When no component is passed, the default one from
 * DataBindingUtil is used. The class is abstract; RegisterStep3FragmentBindingImpl extends it and
 * fills the fields from the view hierarchy.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RegisterStep3FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkDataLicense;

  @NonNull
  public final AppCompatCheckBox checkDataLicenseCheckbox;

  @NonNull
  public final TextView checkDataOffers;

  @NonNull
  public final AppCompatCheckBox checkDataOffersCheckbox;

  @NonNull
  public final TextView checkTermsCondition;

  @NonNull
  public final AppCompatCheckBox checkTermsConditionCheckbox;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialTextView createPin;

  @NonNull
  public final LinearLayout licenseData;

  @NonNull
  public final LinearLayout offersData;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final LinearLayout termsData;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. Each view goes into a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected RegisterStep3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkDataLicense, AppCompatCheckBox checkDataLicenseCheckbox,
      TextView checkDataOffers, AppCompatCheckBox checkDataOffersCheckbox,
      TextView checkTermsCondition, AppCompatCheckBox checkTermsConditionCheckbox,
      MaterialButton continueButton, MaterialTextView createPin, LinearLayout licenseData,
      LinearLayout offersData, TextInputEditText pinEditText, LinearLayout termsData,
      TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDataLicense = checkDataLicense;
    this.checkDataLicenseCheckbox = checkDataLicenseCheckbox;
    this.checkDataOffers = checkDataOffers;
    this.checkDataOffersCheckbox = checkDataOffersCheckbox;
    this.checkTermsCondition = checkTermsCondition;
    this.checkTermsConditionCheckbox = checkTermsConditionCheckbox;
    this.continueButton = continueButton;
    this.createPin = createPin;
    this.licenseData = licenseData;
    this.offersData = offersData;
    this.pinEditText = pinEditText;
    this.termsData = termsData;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Inflates the layout using root's layout params; when attachToRoot is true, the new hierarchy
   * is also added to root.
   */
  @NonNull
  public static RegisterStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterStep3FragmentBinding>inflateInternal(inflater, R.layout.register_step3_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static RegisterStep3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument overload ends up here, where the null parent and the false attach flag
    // are fixed.
    return ViewDataBinding.<RegisterStep3FragmentBinding>inflateInternal(inflater, R.layout.register_step3_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from register_step3_fragment, using the default component.
   */
  public static RegisterStep3FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterStep3FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id, and its result is cast to this type.
    return (RegisterStep3FragmentBinding)bind(component, view, R.layout.register_step3_fragment);
  }
}

/*
 * Exposes each view of the component_driver_personal_information layout as a final, typed field
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which creates
 * the binding instance for that id. The constructor is protected, so callers get instances only
 * through these factories. The constructor sets every view field exactly once, and no field is
 * reassigned.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_driver_personal_information, the form of one additional driver:
 * name, surnames, identity document and its validity date, with save and delete buttons.
 */
public abstract class ComponentDriverPersonalInformationBinding extends ViewDataBinding {
  /**
   * The add and remove buttons are bare references: no click listener is attached anywhere in this
   * class, so the owning screen must set them after inflating.
   */
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final TextInputEditText birthdate;

  /**
   * Each field ending in TextInput is the TextInputLayout, and the field without that suffix is
   * the TextInputEditText. In the Material library, errors and hints are set on the layout, while
   * the typed text is read from the edit field.
   */
  @NonNull
  public final TextInputLayout birthdateTextInput;

  @NonNull
  public final TextInputEditText documentIdentity;

  @NonNull
  public final TextInputLayout documentIdentityTextInput;

  @NonNull
  public final MaterialTextView driverAdditionalText;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final MaterialButton remove;

  @NonNull
  public final TextInputEditText surnames;

  @NonNull
  public final TextInputLayout surnamesTextInput;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass, and the concrete
   * class passes 0. The views come in the alphabetical order of their field names, and each view
   * has its own parameter, so a view added to the layout needs a parameter here and a matching
   * cast in the subclass.
   */
  protected ComponentDriverPersonalInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton add,
      TextInputEditText birthdate,
      TextInputLayout birthdateTextInput,
      TextInputEditText documentIdentity,
      TextInputLayout documentIdentityTextInput,
      MaterialTextView driverAdditionalText,
      TextInputEditText name,
      TextInputLayout nameTextInput,
      MaterialButton remove,
      TextInputEditText surnames,
      TextInputLayout surnamesTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.birthdate = birthdate;
    this.birthdateTextInput = birthdateTextInput;
    this.documentIdentity = documentIdentity;
    this.documentIdentityTextInput = documentIdentityTextInput;
    this.driverAdditionalText = driverAdditionalText;
    this.name = name;
    this.nameTextInput = nameTextInput;
    this.remove = remove;
    this.surnames = surnames;
    this.surnamesTextInput = surnamesTextInput;
  }

  @NonNull
  public static ComponentDriverPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered globally, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDriverPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<ComponentDriverPersonalInformationBinding>inflateInternal(inflater, R.layout.component_driver_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDriverPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDriverPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container until the caller adds the view to one.
    return ViewDataBinding.<ComponentDriverPersonalInformationBinding>inflateInternal(inflater, R.layout.component_driver_personal_information, null, false, component);
  }

  public static ComponentDriverPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDriverPersonalInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a component_driver_personal_information layout. The cast relies
    // on that layout id resolving to a binding of this type.
    return (ComponentDriverPersonalInformationBinding)bind(component, view, R.layout.component_driver_personal_information);
  }
}

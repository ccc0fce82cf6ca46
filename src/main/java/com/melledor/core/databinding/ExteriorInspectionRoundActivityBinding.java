/*
 * Declares the typed views of exterior_inspection_round_activity for data binding, which a
 * subclass fills through the protected constructor. The static inflate and bind methods call
 * ViewDataBinding with this layout's id and return the result as this type. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which do the work.
 * Unlike the view-binding wrappers, this class extends ViewDataBinding, so binding state and
 * rebinds come from that base class.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExteriorInspectionRoundActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarNativeBinding actionBar;

  @NonNull
  public final ConstraintLayout explanation;

  @NonNull
  public final MaterialButton exteriorButton;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ConstraintLayout photosPreview;

  @NonNull
  public final ImageView vehicleImageView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected ExteriorInspectionRoundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarNativeBinding actionBar, ConstraintLayout explanation,
      MaterialButton exteriorButton, MaterialTextView materialTextView5, MaterialButton okButton,
      ConstraintLayout photosPreview, ImageView vehicleImageView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.explanation = explanation;
    this.exteriorButton = exteriorButton;
    this.materialTextView5 = materialTextView5;
    this.okButton = okButton;
    this.photosPreview = photosPreview;
    this.vehicleImageView = vehicleImageView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ExteriorInspectionRoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the component overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExteriorInspectionRoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ExteriorInspectionRoundActivityBinding>inflateInternal(inflater, R.layout.exterior_inspection_round_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ExteriorInspectionRoundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExteriorInspectionRoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ExteriorInspectionRoundActivityBinding>inflateInternal(inflater, R.layout.exterior_inspection_round_activity, null, false, component);
  }

  public static ExteriorInspectionRoundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExteriorInspectionRoundActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view against this layout id; the cast throws ClassCastException if the resulting
    // binding is of another class.
    return (ExteriorInspectionRoundActivityBinding)bind(component, view, R.layout.exterior_inspection_round_activity);
  }
}

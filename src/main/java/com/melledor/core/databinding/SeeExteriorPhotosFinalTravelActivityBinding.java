/*
 * Declares the data-binding holder for the see_exterior_photos_final_travel_activity layout. It
 * exposes nine views: an app bar with toolbar and title, a progress bar, an explanation panel, a
 * button, a single image preview, a ViewPager2 and a ComposeView. It declares no bindable
 * variables, so it serves only as typed view access. Instances come from the static inflate and
 * bind methods, which delegate to ViewDataBinding with this layout's resource id; the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SeeExteriorPhotosFinalTravelActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ConstraintLayout explanation;

  @NonNull
  public final MaterialButton exteriorButton;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * A ComposeView, so its content is supplied through Compose rather than by this layout.
   */
  @NonNull
  public final ComposeView okButton;

  @NonNull
  public final ShapeableImageView singleImagePreview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected SeeExteriorPhotosFinalTravelActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout actionBar, MaterialTextView actionBarTitle,
      ConstraintLayout explanation, MaterialButton exteriorButton, ProgressBar indeterminateBar,
      ComposeView okButton, ShapeableImageView singleImagePreview, MaterialToolbar toolbar,
      ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields for the base class to track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.explanation = explanation;
    this.exteriorButton = exteriorButton;
    this.indeterminateBar = indeterminateBar;
    this.okButton = okButton;
    this.singleImagePreview = singleImagePreview;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SeeExteriorPhotosFinalTravelActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeExteriorPhotosFinalTravelActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout through the base class and returns it typed as this binding. root is
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<SeeExteriorPhotosFinalTravelActivityBinding>inflateInternal(inflater, R.layout.see_exterior_photos_final_travel_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SeeExteriorPhotosFinalTravelActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeExteriorPhotosFinalTravelActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree whose layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<SeeExteriorPhotosFinalTravelActivityBinding>inflateInternal(inflater, R.layout.see_exterior_photos_final_travel_activity, null, false, component);
  }

  public static SeeExteriorPhotosFinalTravelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeExteriorPhotosFinalTravelActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the result is cast to this type.
    return (SeeExteriorPhotosFinalTravelActivityBinding)bind(component, view, R.layout.see_exterior_photos_final_travel_activity);
  }
}

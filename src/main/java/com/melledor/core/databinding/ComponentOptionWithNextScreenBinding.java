/*
 * Gives typed access to the seven identified views of component_option_with_next_screen: one image
 * button, two image views and four Material text views. Callers obtain an instance from inflate or
 * bind and then read the final fields directly, for example to set the row text on textService or
 * a listener on action. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.component_option_with_next_screen to the library.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_option_with_next_screen: a row with an icon, a text, optional
 * subtexts, a count, a check mark and an action that leads to the next screen.
 */
public abstract class ComponentOptionWithNextScreenBinding extends ViewDataBinding {
  /**
   * Typed AppCompatImageButton, so the view with id action must be that class or a subclass, or
   * the cast in the implementation throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton action;

  /**
   * Two image views are exposed, this one and iconService; both must be ImageView or a subclass
   * for the casts to succeed.
   */
  @NonNull
  public final ImageView checkService;

  @NonNull
  public final ImageView iconService;

  /**
   * One of four MaterialTextView fields; the same cast rule applies to sizeService,
   * subTextObligatory, subTextService and textService.
   */
  @NonNull
  public final MaterialTextView sizeService;

  @NonNull
  public final MaterialTextView subTextObligatory;

  @NonNull
  public final MaterialTextView subTextService;

  @NonNull
  public final MaterialTextView textService;

  /**
   * Takes the views in alphabetical field order, not layout order; the implementation passes them
   * from mapped slots 1 to 7 in exactly this order, so reordering parameters here requires
   * reordering the arguments there.
   */
  protected ComponentOptionWithNextScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton action,
      ImageView checkService,
      ImageView iconService,
      MaterialTextView sizeService,
      MaterialTextView subTextObligatory,
      MaterialTextView subTextService,
      MaterialTextView textService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.checkService = checkService;
    this.iconService = iconService;
    this.sizeService = sizeService;
    this.subTextObligatory = subTextObligatory;
    this.subTextService = subTextService;
    this.textService = textService;
  }

  /**
   * Uses the default component, so any component set through DataBindingUtil.setDefaultComponent
   * applies here.
   */
  @NonNull
  public static ComponentOptionWithNextScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentOptionWithNextScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentOptionWithNextScreenBinding>inflateInternal(inflater, R.layout.component_option_with_next_screen, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so the caller adds the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static ComponentOptionWithNextScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentOptionWithNextScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentOptionWithNextScreenBinding>inflateInternal(inflater, R.layout.component_option_with_next_screen, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ComponentOptionWithNextScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentOptionWithNextScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentOptionWithNextScreenBinding)bind(component, view, R.layout.component_option_with_next_screen);
  }
}

/*
 * Declares the data-binding class for progress_full_screen_company_dialog_fragment, exposing its
 * loading text, logo image and overlay container as fields. Unlike the plain view bindings, it
 * extends ViewDataBinding and is abstract, so instances come from the data binding library, which
 * creates the concrete subclass registered for the layout id. Each overload without a component
 * argument forwards to one with DataBindingUtil.getDefaultComponent(), and the component-taking
 * overloads end in inflateInternal or the inherited bind.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProgressFullScreenCompanyDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ShapeableImageView logoImageView;

  @NonNull
  public final LinearLayout overlay;

  /**
   * Called by the concrete subclass with views it has already resolved; _localFieldCount goes
   * straight to ViewDataBinding as the number of observed fields.
   */
  protected ProgressFullScreenCompanyDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loadingText, ShapeableImageView logoImageView,
      LinearLayout overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.logoImageView = logoImageView;
    this.overlay = overlay;
  }

  @NonNull
  public static ProgressFullScreenCompanyDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ProgressFullScreenCompanyDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ProgressFullScreenCompanyDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_full_screen_company_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressFullScreenCompanyDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ProgressFullScreenCompanyDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so no parent layout params reach the root and the caller attaches it.
    return ViewDataBinding.<ProgressFullScreenCompanyDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_full_screen_company_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ProgressFullScreenCompanyDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ProgressFullScreenCompanyDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind, which builds the binding for this layout
    // id; the cast narrows its ViewDataBinding result to this type.
    return (ProgressFullScreenCompanyDialogFragmentBinding)bind(component, view, R.layout.progress_full_screen_company_dialog_fragment);
  }
}

/*
 * Declares the data-binding class for progress_full_screen_dialog_fragment, exposing a ComposeView
 * host and its ConstraintLayout overlay. Its static overloads follow the same pattern as the
 * company variant: calls without a component use DataBindingUtil.getDefaultComponent(), and the
 * rest hand off to ViewDataBinding, which creates the concrete subclass mapped to this layout.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class ProgressFullScreenDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView loadingAppCompose;

  @NonNull
  public final ConstraintLayout overlay;

  /**
   * Called by the concrete subclass with the two views already resolved; _localFieldCount passes
   * through to ViewDataBinding unchanged.
   */
  protected ProgressFullScreenDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView loadingAppCompose, ConstraintLayout overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAppCompose = loadingAppCompose;
    this.overlay = overlay;
  }

  @NonNull
  public static ProgressFullScreenDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which can be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ProgressFullScreenDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which concrete binding the library returns.
    return ViewDataBinding.<ProgressFullScreenDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_full_screen_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressFullScreenDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, via the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ProgressFullScreenDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses null and false for parent and attach, so the root gets no container layout params.
    return ViewDataBinding.<ProgressFullScreenDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_full_screen_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ProgressFullScreenDialogFragmentBinding bind(@NonNull View view) {
    // Resolves the default component first, then binds through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ProgressFullScreenDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Inherited bind builds the binding registered for this layout id; the cast narrows its
    // ViewDataBinding result.
    return (ProgressFullScreenDialogFragmentBinding)bind(component, view, R.layout.progress_full_screen_dialog_fragment);
  }
}

package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

/**
 * Exposes the single ComposeView of modify_reserve_fragment. This binding sets no content on it,
 * so whoever holds the binding must call setContent.
 */
public abstract class ModifyReserveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView modifyReserveCompose;

  protected ModifyReserveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView modifyReserveCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyReserveCompose = modifyReserveCompose;
  }

  @NonNull
  public static ModifyReserveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.modify_reserve_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ModifyReserveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyReserveFragmentBinding>inflateInternal(inflater, R.layout.modify_reserve_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyReserveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.modify_reserve_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ModifyReserveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<ModifyReserveFragmentBinding>inflateInternal(inflater, R.layout.modify_reserve_fragment, null, false, component);
  }

  @NonNull
  public static ModifyReserveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ModifyReserveFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type, so view must be the root of a
    // modify_reserve_fragment layout.
    return (ModifyReserveFragmentBinding)bind(component, view, R.layout.modify_reserve_fragment);
  }
}

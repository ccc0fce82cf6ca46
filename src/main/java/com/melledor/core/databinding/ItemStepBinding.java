/*
 * Declares the data-binding contract for one register step row: a divider view, an icon button and
 * a bindable Step variable whose concrete handling lives in a subclass. Every inflate and bind
 * overload goes through ViewDataBinding with the item_step layout id. The overloads without a
 * component use DataBindingUtil's default component, and the component-taking ones are marked
 * deprecated.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.ui.register.Step;

public abstract class ItemStepBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imageView;

  /**
   * Read by getStep and written by the subclass's setStep, which also schedules the rebind that
   * updates the divider and icon.
   */
  @Bindable
  protected Step mStep;

  protected ItemStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageButton imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView = imageView;
  }

  /**
   * Abstract so that the implementation can mark the step dirty and request a rebind in the same
   * call as storing the value.
   */
  public abstract void setStep(@Nullable Step step);

  @Nullable
  public Step getStep() {
    return mStep;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and forwards it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_step and returns its binding; attachToRoot is passed straight
    // through, unlike the manual addView used by the view bindings in this package.
    return (ItemStepBinding)ViewDataBinding.<ItemStepBinding>inflateInternal(inflater, R.layout.item_step, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container later.
    return (ItemStepBinding)ViewDataBinding.<ItemStepBinding>inflateInternal(inflater, R.layout.item_step, null, false, component);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the item_step layout id, which checks the view
    // against that layout and returns its binding.
    return (ItemStepBinding)bind(component, view, R.layout.item_step);
  }
}

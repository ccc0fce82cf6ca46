/*
 * Abstract data-binding holder for the luggage_activity layout that exposes a Compose button host,
 * a text input with its layout, and two nested bindings for included layouts. Its static inflate
 * and bind overloads all delegate to ViewDataBinding with R.layout.luggage_activity, filling in
 * DataBindingUtil's default component when the caller gives none.
 */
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LuggageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final TextInputEditText luggage;

  @NonNull
  public final TextInputLayout luggageTextInput;

  /**
   * A binding of an included layout rather than a view; its own fields reach the included views.
   */
  @NonNull
  public final ComponentInfoMessageBinding messageExtraServices;

  /**
   * Also a nested binding for an included layout, used here as the screen's toolbar.
   */
  @NonNull
  public final ActionBarNativeBinding toolbarLuggage;

  /**
   * Subclasses pass the mapped views and nested bindings here; _localFieldCount sizes the
   * observable-field tracking in ViewDataBinding.
   */
  protected LuggageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView continueButton, TextInputEditText luggage, TextInputLayout luggageTextInput,
      ComponentInfoMessageBinding messageExtraServices, ActionBarNativeBinding toolbarLuggage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.luggage = luggage;
    this.luggageTextInput = luggageTextInput;
    this.messageExtraServices = messageExtraServices;
    this.toolbarLuggage = toolbarLuggage;
  }

  @NonNull
  public static LuggageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LuggageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LuggageActivityBinding>inflateInternal(inflater, R.layout.luggage_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LuggageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LuggageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<LuggageActivityBinding>inflateInternal(inflater, R.layout.luggage_activity, null, false, component);
  }

  public static LuggageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LuggageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast depends on the view coming from luggage_activity.
    return (LuggageActivityBinding)bind(component, view, R.layout.luggage_activity);
  }
}

/*
 * Base binding for my_promotions_activity, which exposes no views or variables. Every inflate and
 * bind overload funnels into one of the forms that take a component, and the forms without one
 * pass DataBindingUtil's default component; the subclass bound to the layout does the view
 * mapping.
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

/**
 * Data binding for my_promotions_activity. No view of it is read by the code.
 */
public abstract class MyPromotionsActivityBinding extends ViewDataBinding {
  protected MyPromotionsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes on the component, the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyPromotionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPromotionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and casts the result to this type.
    return ViewDataBinding.<MyPromotionsActivityBinding>inflateInternal(inflater, R.layout.my_promotions_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyPromotionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPromotionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree is inflated detached.
    return ViewDataBinding.<MyPromotionsActivityBinding>inflateInternal(inflater, R.layout.my_promotions_activity, null, false, component);
  }

  public static MyPromotionsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPromotionsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so data binding creates the binding that matches this layout.
    return (MyPromotionsActivityBinding)bind(component, view, R.layout.my_promotions_activity);
  }
}

/*
 * Declares the data-binding contract for the my_lidar_activity layout: one bindable Boolean
 * variable, emptyList, and static factories. Each inflate overload fills in the default binding
 * component when none is given and then calls inflateInternal with this layout's id. bind wraps an
 * already inflated view the same way. Setting the variable is left to a subclass, while reading it
 * back goes through getEmptyList here.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class MyLidarActivityBinding extends ViewDataBinding {
  /**
   * Holds the value most recently stored by the subclass's setEmptyList; null until one is set.
   */
  @Bindable
  protected Boolean mEmptyList;

  /**
   * Takes the root and a count of observable fields, both passed straight to the library base
   * class.
   */
  protected MyLidarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the value triggers a
   * rebind.
   */
  public abstract void setEmptyList(@Nullable Boolean emptyList);

  @Nullable
  public Boolean getEmptyList() {
    return mEmptyList;
  }

  @NonNull
  public static MyLidarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_lidar_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MyLidarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete binding class registered for this layout id.
    return ViewDataBinding.<MyLidarActivityBinding>inflateInternal(inflater, R.layout.my_lidar_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyLidarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_lidar_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MyLidarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyLidarActivityBinding>inflateInternal(inflater, R.layout.my_lidar_activity, null, false, component);
  }

  public static MyLidarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MyLidarActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from my_lidar_activity.
    return (MyLidarActivityBinding)bind(component, view, R.layout.my_lidar_activity);
  }
}

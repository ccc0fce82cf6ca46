/*
 * Exposes the single ComposeView of the search_branch_activity layout through data binding, with
 * static helpers that inflate the layout or bind an existing view. The helpers without a component
 * argument pass DataBindingUtil's default component to their deprecated overloads. Those overloads
 * delegate to ViewDataBinding with this layout's id, and the resulting concrete binding supplies
 * the ComposeView to the constructor.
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

public abstract class SearchBranchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView searchBranchCompose;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to.
   */
  protected SearchBranchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView searchBranchCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBranchCompose = searchBranchCompose;
  }

  @NonNull
  public static SearchBranchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBranchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used by the inflater only to supply layout
    // parameters.
    return ViewDataBinding.<SearchBranchActivityBinding>inflateInternal(inflater, R.layout.search_branch_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBranchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBranchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater applies no parent layout params to the root, and the root
    // stays unattached.
    return ViewDataBinding.<SearchBranchActivityBinding>inflateInternal(inflater, R.layout.search_branch_activity, null, false, component);
  }

  public static SearchBranchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBranchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The found binding is cast, so the view must carry this layout.
    return (SearchBranchActivityBinding)bind(component, view, R.layout.search_branch_activity);
  }
}

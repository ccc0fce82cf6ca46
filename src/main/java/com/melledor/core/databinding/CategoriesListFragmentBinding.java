/*
 * Holds the views of the categories list screen, with the nested from/to component exposed as its
 * own binding rather than as a view. Every static inflate and bind variant reaches layout
 * categories_list_fragment through ViewDataBinding, and uses the default component from
 * DataBindingUtil when none is given. The layout has no bindable variables, so callers only read
 * the view fields.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CategoriesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MaterialButton dateRangeButton;

  /**
   * The included layout appears as a FromToSelectedComponentBinding, so its views are reached
   * through the fields of this binding.
   */
  @NonNull
  public final FromToSelectedComponentBinding dateRangeSelectedButton;

  @NonNull
  public final MaterialTextView emptyCategoriesMessage;

  @NonNull
  public final ImageView emptyCategoryListImage;

  @NonNull
  public final FrameLayout loadingCategories;

  /**
   * Views arrive already located; the subclass passes 1 as _localFieldCount because it watches the
   * included binding.
   */
  protected CategoriesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, MaterialButton dateRangeButton,
      FromToSelectedComponentBinding dateRangeSelectedButton, MaterialTextView emptyCategoriesMessage,
      ImageView emptyCategoryListImage, FrameLayout loadingCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.dateRangeButton = dateRangeButton;
    this.dateRangeSelectedButton = dateRangeSelectedButton;
    this.emptyCategoriesMessage = emptyCategoriesMessage;
    this.emptyCategoryListImage = emptyCategoryListImage;
    this.loadingCategories = loadingCategories;
  }

  @NonNull
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesListFragmentBinding>inflateInternal(inflater, R.layout.categories_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied.
    return ViewDataBinding.<CategoriesListFragmentBinding>inflateInternal(inflater, R.layout.categories_list_fragment, null, false, component);
  }

  public static CategoriesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a categories_list_fragment layout.
    return (CategoriesListFragmentBinding)bind(component, view, R.layout.categories_list_fragment);
  }
}

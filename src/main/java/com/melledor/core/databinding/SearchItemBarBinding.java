/*
 * Exposes the SearchView of the search_item_bar layout through an Android data-binding object. The
 * object comes either from inflating the layout or from wrapping a view that already has it. Each
 * factory without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. The inflater-only forms inflate without a parent and do not attach.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class SearchItemBarBinding extends ViewDataBinding {
  @NonNull
  public final SearchView countrySearch;

  protected SearchItemBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView countrySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySearch = countrySearch;
  }

  @NonNull
  public static SearchItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_item_bar and returns the binding typed as this
    // class. root is only used for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<SearchItemBarBinding>inflateInternal(inflater, R.layout.search_item_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is detached, and its layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<SearchItemBarBinding>inflateInternal(inflater, R.layout.search_item_bar, null, false, component);
  }

  public static SearchItemBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup is keyed by R.layout.search_item_bar, and its result is cast to this
    // type.
    return (SearchItemBarBinding)bind(component, view, R.layout.search_item_bar);
  }
}

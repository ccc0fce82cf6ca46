/*
 * Holds the four views of the item_place layout and the place listing shown in them, and offers
 * the ways to obtain a binding. The inflate overloads create the views from the layout, while bind
 * attaches to views already inflated. Overloads without a component argument forward to the ones
 * that take one, passing DataBindingUtil's default component. The listing is stored in
 * mPlaceSearch by the subclass's setter and read back through getPlaceSearch.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.melledor.core.models.PlaceSearchListing;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for item_place: one place of a search result, its alias as name and its address.
 */
public abstract class ItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final LinearLayout itemPlaceSearch;

  @NonNull
  public final MaterialTextView name;

  @Bindable
  protected PlaceSearchListing mPlaceSearch;

  /**
   * The view arguments are positional, and address and name share a type, so a caller that swapped
   * them would still compile but write each text into the other view.
   */
  protected ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView address,
      ImageView favouriteIcon,
      LinearLayout itemPlaceSearch,
      MaterialTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.favouriteIcon = favouriteIcon;
    this.itemPlaceSearch = itemPlaceSearch;
    this.name = name;
  }

  public abstract void setPlaceSearch(@Nullable PlaceSearchListing placeSearch);

  @Nullable
  public PlaceSearchListing getPlaceSearch() {
    // Returns the last listing given to setPlaceSearch, null included; it is not re-read from the
    // views.
    return mPlaceSearch;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_place into root and returns the binding for the new
    // views; attachToRoot decides whether they are added to root.
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the views come back unattached.
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, null, false, component);
  }

  public static ItemPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to an item_place layout.
    return (ItemPlaceBinding)bind(component, view, R.layout.item_place);
  }
}

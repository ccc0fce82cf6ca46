/*
 * Declares the data-binding contract for the my_places_activity layout. It holds eight child
 * views, including a Compose-hosted add button and a RecyclerView list, plus one bindable Boolean,
 * emptyList. A concrete subclass receives the views through the protected constructor and
 * implements setEmptyList, while getEmptyList reads the shared field. The static inflate and bind
 * overloads supply the default binding component when none is given. They then ask the data
 * binding library to create the binding registered for this layout id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melledor.core.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so emptyList can drive expressions
 * in the layout.
 */
public abstract class MyPlacesActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionBarTitle;

  /**
   * A ComposeView, so its content comes from Compose code set on it rather than from the layout.
   */
  @NonNull
  public final ComposeView addPlaceButton;

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final ImageView emptyPlacesListImage;

  @NonNull
  public final TextView emptyPlacesListText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView myPlacesList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Written by the subclass's setEmptyList and read by getEmptyList; null until set.
   */
  @Bindable
  protected Boolean mEmptyList;

  /**
   * The subclass passes views it has already resolved; this constructor only stores them and
   * forwards the rest to the base class.
   */
  protected MyPlacesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView actionBarTitle, ComposeView addPlaceButton, LinearLayout emptyListMessage,
      ImageView emptyPlacesListImage, TextView emptyPlacesListText, ProgressBar indeterminateBar,
      RecyclerView myPlacesList, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.addPlaceButton = addPlaceButton;
    this.emptyListMessage = emptyListMessage;
    this.emptyPlacesListImage = emptyPlacesListImage;
    this.emptyPlacesListText = emptyPlacesListText;
    this.indeterminateBar = indeterminateBar;
    this.myPlacesList = myPlacesList;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the subclass can schedule any rebind that depends on the new value.
   */
  public abstract void setEmptyList(@Nullable Boolean emptyList);

  @Nullable
  public Boolean getEmptyList() {
    return mEmptyList;
  }

  @NonNull
  public static MyPlacesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_places_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MyPlacesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete subclass registered for my_places_activity and returns it
    // under this type.
    return ViewDataBinding.<MyPlacesActivityBinding>inflateInternal(inflater, R.layout.my_places_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyPlacesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_places_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MyPlacesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPlacesActivityBinding>inflateInternal(inflater, R.layout.my_places_activity, null, false, component);
  }

  public static MyPlacesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MyPlacesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from my_places_activity.
    return (MyPlacesActivityBinding)bind(component, view, R.layout.my_places_activity);
  }
}

/*
 * Gives typed access to the profile row of the navigation menu, built from the
 * menu_view_navigation_item_profile layout. It has the same arrow, card, icon and text as a plain
 * row, plus a second text line inside its own LinearLayout. The class is abstract and only stores
 * the views passed to its constructor. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the Object-typed overloads, which hand this
 * layout id to ViewDataBinding's own inflate or bind.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MenuViewNavigationItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  /**
   * subText is the second line of text and subTextCard is the LinearLayout around it, so the
   * container and its text are two separate fields.
   */
  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final LinearLayout subTextCard;

  @NonNull
  public final MaterialTextView text;

  /**
   * The subclass passes the local field count and the views found in the mapped tree; this
   * constructor only assigns them.
   */
  protected MenuViewNavigationItemProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, MaterialCardView card, ImageView icon,
      MaterialTextView subText, LinearLayout subTextCard, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.card = card;
    this.icon = icon;
    this.subText = subText;
    this.subTextCard = subTextCard;
    this.text = text;
  }

  @NonNull
  public static MenuViewNavigationItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that pass no component use whatever
    // DataBindingUtil has set as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_view_navigation_item_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuViewNavigationItemProfileBinding>inflateInternal(inflater, R.layout.menu_view_navigation_item_profile, root, attachToRoot, component);
  }

  @NonNull
  public static MenuViewNavigationItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_view_navigation_item_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<MenuViewNavigationItemProfileBinding>inflateInternal(inflater, R.layout.menu_view_navigation_item_profile, null, false, component);
  }

  @NonNull
  public static MenuViewNavigationItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static MenuViewNavigationItemProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for view belonging to the profile row layout.
    return (MenuViewNavigationItemProfileBinding)bind(component, view, R.layout.menu_view_navigation_item_profile);
  }
}

/*
 * Abstract data-binding class for the profile activity layout, exposing a toolbar, a title, a tab
 * layout, a progress bar, a ViewPager2 and a bindable Person variable. Subclasses implement
 * setPerson, and getPerson returns whatever is held in mPerson. The inflate and bind overloads all
 * end in ViewDataBinding's inflateInternal or bind with R.layout.profile_activity.
 * DataBindingUtil's default component is supplied when none is passed.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melledor.core.R;
import com.melledor.core.models.Person;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionBarTitle;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * Set through setPerson, or through setVariable with BR.person in the concrete subclass; it
   * stays null until then.
   */
  @Bindable
  protected Person mPerson;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView actionBarTitle, ProgressBar indeterminateBar, TabLayout profileTabLayout,
      MaterialToolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.indeterminateBar = indeterminateBar;
    this.profileTabLayout = profileTabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete subclass, which also routes setVariable calls for BR.person here.
   */
  public abstract void setPerson(@Nullable Person person);

  @Nullable
  public Person getPerson() {
    // Returns null until a Person has been set.
    return mPerson;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach; the caller places the returned root view.
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, component);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.profile_activity resolves to a binding of this class.
    return (ProfileActivityBinding)bind(component, view, R.layout.profile_activity);
  }
}

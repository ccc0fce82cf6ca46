/*
 * Exposes six views of component_survey as final fields, plus two @Bindable Boolean properties,
 * showValue and isChecked. The setters are abstract, so a subclass stores each value and decides
 * how it reaches the views. The getters return the protected fields, which are null until
 * something assigns them. Inflate and bind overloads all end in the base inflateInternal or bind
 * with R.layout.component_survey, filling in DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_survey, one step of the vehicle survey: its button, text, optional
 * value, progress and the status icon driven by isChecked. showValue is kept for the caller.
 */
public abstract class ComponentSurveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout componentButton;

  @NonNull
  public final ImageView componentImageView;

  @NonNull
  public final LinearLayout componentParent;

  @NonNull
  public final ProgressBar componentProgress;

  @NonNull
  public final MaterialTextView componentTextView;

  @NonNull
  public final MaterialTextView componentTextViewValue;

  @Bindable
  protected Boolean mShowValue;

  @Bindable
  protected Boolean mIsChecked;

  /**
   * The views are handed in already found in the inflated tree, and this constructor is the only
   * place these fields are set.
   */
  protected ComponentSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout componentButton,
      ImageView componentImageView,
      LinearLayout componentParent,
      ProgressBar componentProgress,
      MaterialTextView componentTextView,
      MaterialTextView componentTextViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentButton = componentButton;
    this.componentImageView = componentImageView;
    this.componentParent = componentParent;
    this.componentProgress = componentProgress;
    this.componentTextView = componentTextView;
    this.componentTextViewValue = componentTextViewValue;
  }

  /**
   * Accepts null; the subclass decides what a null value does to the views.
   */
  public abstract void setShowValue(@Nullable Boolean showValue);

  @Nullable
  public Boolean getShowValue() {
    return mShowValue;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ComponentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ComponentSurveyBinding>inflateInternal(inflater, R.layout.component_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached.
    return ViewDataBinding.<ComponentSurveyBinding>inflateInternal(inflater, R.layout.component_survey, null, false, component);
  }

  public static ComponentSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from component_survey.
    return (ComponentSurveyBinding)bind(component, view, R.layout.component_survey);
  }
}

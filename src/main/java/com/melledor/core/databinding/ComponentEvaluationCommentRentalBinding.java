/*
 * Exposes the rating and comment views of the component_evaluation_comment_rental layout as final,
 * typed fields and provides static inflate and bind factories for that layout. The overloads
 * without a component fall back to DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. Nothing here sets text,
 * ratings or visibility; callers fill the views after obtaining the binding.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for component_evaluation_comment_rental: the rating and comment the user left for a
 * rental.
 */
public abstract class ComponentEvaluationCommentRentalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView commentTitle;

  @NonNull
  public final MaterialTextView noComment;

  @NonNull
  public final MaterialTextView questionComment;

  /**
   * The LinearLayout holds the rating row, while ratingStars and ratingValue are the separate
   * widgets inside it that receive the data.
   */
  @NonNull
  public final LinearLayout ratingLinear;

  /**
   * A plain Android RatingBar, not a Material widget. Its value is a float set through setRating,
   * and the number of stars shown comes from the layout.
   */
  @NonNull
  public final RatingBar ratingStars;

  @NonNull
  public final MaterialTextView ratingValue;

  @NonNull
  public final MaterialTextView rentalComment;

  /**
   * The views arrive in the alphabetical order of their field names. The concrete class passes 0
   * for _localFieldCount because it observes no fields.
   */
  protected ComponentEvaluationCommentRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView commentTitle,
      MaterialTextView noComment,
      MaterialTextView questionComment,
      LinearLayout ratingLinear,
      RatingBar ratingStars,
      MaterialTextView ratingValue,
      MaterialTextView rentalComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTitle = commentTitle;
    this.noComment = noComment;
    this.questionComment = questionComment;
    this.ratingLinear = ratingLinear;
    this.ratingStars = ratingStars;
    this.ratingValue = ratingValue;
    this.rentalComment = rentalComment;
  }

  @NonNull
  public static ComponentEvaluationCommentRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the globally registered component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEvaluationCommentRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the returned view is not
    // yet in the hierarchy.
    return ViewDataBinding.<ComponentEvaluationCommentRentalBinding>inflateInternal(inflater, R.layout.component_evaluation_comment_rental, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentEvaluationCommentRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEvaluationCommentRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root are not resolved until the view
    // is added to a container.
    return ViewDataBinding.<ComponentEvaluationCommentRentalBinding>inflateInternal(inflater, R.layout.component_evaluation_comment_rental, null, false, component);
  }

  public static ComponentEvaluationCommentRentalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentEvaluationCommentRentalBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a component_evaluation_comment_rental layout. The cast depends on
    // that layout id resolving to this binding type.
    return (ComponentEvaluationCommentRentalBinding)bind(component, view, R.layout.component_evaluation_comment_rental);
  }
}

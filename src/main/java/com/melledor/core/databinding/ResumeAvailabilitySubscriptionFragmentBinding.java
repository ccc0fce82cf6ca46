/*
 * Declares the data-binding type for the resume availability subscription layout and exposes its
 * single ComposeView as a field. The class is abstract, so the instance that inflate and bind
 * return is built by ViewDataBinding from this layout id. The undeprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take a component
 * explicitly. Every path names the same layout resource.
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

public abstract class ResumeAvailabilitySubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView resumeAvailabilitySubscriptionCompose;

  protected ResumeAvailabilitySubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView resumeAvailabilitySubscriptionCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resumeAvailabilitySubscriptionCompose = resumeAvailabilitySubscriptionCompose;
  }

  @NonNull
  public static ResumeAvailabilitySubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeAvailabilitySubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, so any attaching happens during
    // inflation rather than through a separate addView call.
    return ViewDataBinding.<ResumeAvailabilitySubscriptionFragmentBinding>inflateInternal(inflater, R.layout.resume_availability_subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResumeAvailabilitySubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeAvailabilitySubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root is left detached for the caller to place.
    return ViewDataBinding.<ResumeAvailabilitySubscriptionFragmentBinding>inflateInternal(inflater, R.layout.resume_availability_subscription_fragment, null, false, component);
  }

  /**
   * Not annotated NonNull, unlike the inflate methods.
   */
  public static ResumeAvailabilitySubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumeAvailabilitySubscriptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base class's result to this type.
    return (ResumeAvailabilitySubscriptionFragmentBinding)bind(component, view, R.layout.resume_availability_subscription_fragment);
  }
}

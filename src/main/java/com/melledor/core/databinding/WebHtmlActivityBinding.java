/*
 * Declares the data binding holder for the web_html_activity layout: two ComposeViews, an
 * instructions card LinearLayout, and the nested binding of an included action bar layout. It
 * carries one bindable String, instructions, whose setter is abstract and left to the concrete
 * subclass; the getter returns whatever the setter last stored. The inflate and bind overloads
 * obtain the concrete instance from ViewDataBinding by layout id, filling in DataBindingUtil's
 * default component when none is given.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public abstract class WebHtmlActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final LinearLayout ownerInstructionsCard;

  @NonNull
  public final ComposeView ownerInstructionsWebview;

  /**
   * A binding, not a view: the included layout gets its own binding object, which this one must
   * keep in step for rebinds and lifecycle.
   */
  @NonNull
  public final ActionBarNativeBinding travelInfoOwner;

  /**
   * Backing field for the bindable instructions value; it stays null until a setter call or
   * setVariable assigns it.
   */
  @Bindable
  protected String mInstructions;

  protected WebHtmlActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView continueButton, LinearLayout ownerInstructionsCard,
      ComposeView ownerInstructionsWebview, ActionBarNativeBinding travelInfoOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.ownerInstructionsCard = ownerInstructionsCard;
    this.ownerInstructionsWebview = ownerInstructionsWebview;
    this.travelInfoOwner = travelInfoOwner;
  }

  /**
   * Subclasses decide how storing a new value affects pending bindings.
   */
  public abstract void setInstructions(@Nullable String Instructions);

  @Nullable
  public String getInstructions() {
    // Returns the stored value directly, so it is null until the first set.
    return mInstructions;
  }

  @NonNull
  public static WebHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding subclass typed as
    // this class.
    return ViewDataBinding.<WebHtmlActivityBinding>inflateInternal(inflater, R.layout.web_html_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebHtmlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebHtmlActivityBinding>inflateInternal(inflater, R.layout.web_html_activity, null, false, component);
  }

  public static WebHtmlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebHtmlActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from web_html_activity, since the base
    // bind resolves the implementation by that layout id.
    return (WebHtmlActivityBinding)bind(component, view, R.layout.web_html_activity);
  }
}

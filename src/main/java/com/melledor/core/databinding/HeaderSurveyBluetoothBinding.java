/*
 * Declares the typed fields and factory methods for the header_survey_bluetooth layout, using the
 * data binding library. Three of its fields are bindings of included layouts rather than views, so
 * each included part exposes its own views through its own binding object. The class is abstract;
 * inflate and bind return the concrete class the library registers for this layout id. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderSurveyBluetoothBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View; its views are reached through this
   * object.
   */
  @NonNull
  public final BluetoothButtonBinding bluetoothActivated;

  @NonNull
  public final LinearLayout bluetoothButtonLinear;

  @NonNull
  public final BluetoothButtonDisabledBinding bluetoothDisabled;

  @NonNull
  public final BluetoothButtonProgressBinding bluetoothProgress;

  @NonNull
  public final ImageButton headerBackButton;

  @NonNull
  public final MaterialTextView headerTextTitle;

  /**
   * The protected constructor takes the included bindings already built, along with the plain
   * views.
   */
  protected HeaderSurveyBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BluetoothButtonBinding bluetoothActivated,
      LinearLayout bluetoothButtonLinear, BluetoothButtonDisabledBinding bluetoothDisabled,
      BluetoothButtonProgressBinding bluetoothProgress, ImageButton headerBackButton,
      MaterialTextView headerTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothActivated = bluetoothActivated;
    this.bluetoothButtonLinear = bluetoothButtonLinear;
    this.bluetoothDisabled = bluetoothDisabled;
    this.bluetoothProgress = bluetoothProgress;
    this.headerBackButton = headerBackButton;
    this.headerTextTitle = headerTextTitle;
  }

  @NonNull
  public static HeaderSurveyBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSurveyBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_survey_bluetooth and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HeaderSurveyBluetoothBinding>inflateInternal(inflater, R.layout.header_survey_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSurveyBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSurveyBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned tree is not attached anywhere.
    return ViewDataBinding.<HeaderSurveyBluetoothBinding>inflateInternal(inflater, R.layout.header_survey_bluetooth, null, false, component);
  }

  @NonNull
  public static HeaderSurveyBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSurveyBluetoothBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind uses the layout id to create the matching subclass, which is
    // why the cast to this type holds.
    return (HeaderSurveyBluetoothBinding)bind(component, view, R.layout.header_survey_bluetooth);
  }
}

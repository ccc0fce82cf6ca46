/*
 * Binds the change log layout by plain view lookup, with no variables and no binding pass. inflate
 * always inflates change_log_layout without attaching and, if asked, adds the root to parent
 * itself. bind then finds the message text view by id and wraps it together with the root, which
 * must be a NestedScrollView.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ChangeLogLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView message;

  private ChangeLogLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs; with attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.change_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failing lookup jump to a single error path, which reports the
    // missing id by its full resource name.
    missingId: {
      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView, so any other root type throws ClassCastException.
      return new ChangeLogLayoutBinding((NestedScrollView) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

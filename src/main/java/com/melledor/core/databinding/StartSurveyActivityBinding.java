/*
 * Binds the start-survey layout, a LinearLayout root hosting a ComposeView, through plain view
 * binding. inflate inflates the layout, attaches it to the parent if asked, and passes the root to
 * bind. bind checks for the ComposeView and, when it is absent, throws an exception naming its id.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class StartSurveyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ComposeView startSurveyCompose;

  private StartSurveyActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ComposeView startSurveyCompose) {
    this.rootView = rootView;
    this.main = main;
    this.startSurveyCompose = startSurveyCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSurveyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartSurveyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is always the layout root; it is attached below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.start_survey_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartSurveyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // main is the root view itself rather than a child lookup, so it never leads to the
      // missing-id path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.start_survey_compose;
      ComposeView startSurveyCompose = ViewBindings.findChildViewById(rootView, id);
      if (startSurveyCompose == null) {
        break missingId;
      }

      return new StartSurveyActivityBinding((LinearLayout) rootView, main, startSurveyCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

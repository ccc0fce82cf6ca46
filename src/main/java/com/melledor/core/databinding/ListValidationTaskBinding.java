/*
 * Inflates the validation task list layout and holds typed references to its root ConstraintLayout
 * and its single RecyclerView. inflate builds the tree and passes it to bind. bind finds the list
 * by id, and throws a NullPointerException naming that id if the list is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ListValidationTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView validationTaskListRecyclerView;

  private ListValidationTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView validationTaskListRecyclerView) {
    this.rootView = rootView;
    this.validationTaskListRecyclerView = validationTaskListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListValidationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListValidationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters; when
    // attachToParent is true, the root is added by hand below.
    View root = inflater.inflate(R.layout.list_validation_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListValidationTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out and its id is reported below.
    int id;
    missingId: {
      id = R.id.validation_task_list_recycler_view;
      RecyclerView validationTaskListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (validationTaskListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the list is found, so a root of another
      // type throws ClassCastException here.
      return new ListValidationTaskBinding((ConstraintLayout) rootView,
          validationTaskListRecyclerView);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

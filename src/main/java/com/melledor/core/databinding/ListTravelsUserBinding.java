/*
 * Inflates the user's travel list layout and holds typed references to its root LinearLayout, an
 * image button, a header text and a RecyclerView. inflate creates the view tree and hands it to
 * bind. bind looks up the three children by id in order, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListTravelsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button that this class only holds; no click handler is set here.
   */
  @NonNull
  public final ImageButton goToMap;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final RecyclerView listTravelsUser;

  private ListTravelsUserBinding(@NonNull LinearLayout rootView, @NonNull ImageButton goToMap,
      @NonNull MaterialTextView headerText, @NonNull RecyclerView listTravelsUser) {
    this.rootView = rootView;
    this.goToMap = goToMap;
    this.headerText = headerText;
    this.listTravelsUser = listTravelsUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTravelsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTravelsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused, so the parent only lends layout parameters; the manual attach
    // on the next lines runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_travels_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTravelsUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported below.
    int id;
    missingId: {
      // The order go_to_map, header_text, list_travels_user decides which id is reported when more
      // than one view is missing.
      id = R.id.go_to_map;
      ImageButton goToMap = ViewBindings.findChildViewById(rootView, id);
      if (goToMap == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_travels_user;
      RecyclerView listTravelsUser = ViewBindings.findChildViewById(rootView, id);
      if (listTravelsUser == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found, so a wrong root
      // type shows up as ClassCastException.
      return new ListTravelsUserBinding((LinearLayout) rootView, goToMap, headerText,
          listTravelsUser);
    }
    // Resolves the numeric id to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_faq_response layout, a LinearLayout root holding a divider View and a response
 * TextView. inflate goes through bind, which looks up divider and then response by id. bind fails
 * with the missing id's resource name if either view is absent.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ItemFaqResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain View, so its lookup needs no specific widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView response;

  private ItemFaqResponseBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView response) {
    this.rootView = rootView;
    this.divider = divider;
    this.response = response;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqResponseBinding bind(@NonNull View rootView) {
    // id retains the id that failed, so when divider is found but response is not, the message
    // names response.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root cast throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new ItemFaqResponseBinding((LinearLayout) rootView, divider, response);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose FrameLayout root holds one ComposeView. inflate loads the layout and passes
 * the root to bind, which finds the ComposeView by ID and wraps both, or throws a
 * NullPointerException naming the missing ID.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView cameraPhotoCompose;

  private ItemAddImageBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView cameraPhotoCompose) {
    this.rootView = rootView;
    this.cameraPhotoCompose = cameraPhotoCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.camera_photo_compose;
      ComposeView cameraPhotoCompose = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotoCompose == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root throws ClassCastException.
      return new ItemAddImageBinding((FrameLayout) rootView, cameraPhotoCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

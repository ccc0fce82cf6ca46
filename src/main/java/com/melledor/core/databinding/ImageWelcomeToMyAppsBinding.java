/*
 * Gives typed access to a welcome layout with a ConstraintLayout root that holds an image, a title
 * and a description. Both inflate overloads end in bind, which resolves the three children by id
 * in a fixed order: image, then description, then title. It throws on the first one that is
 * absent, so a constructed instance never holds a null view.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ImageWelcomeToMyAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageWelcomeToMyApps;

  @NonNull
  public final MaterialTextView welcomeToMyAppsDescription;

  @NonNull
  public final MaterialTextView welcomeToMyAppsTitle;

  /**
   * Reachable only through bind, which has already checked all three views.
   */
  private ImageWelcomeToMyAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageWelcomeToMyApps,
      @NonNull MaterialTextView welcomeToMyAppsDescription,
      @NonNull MaterialTextView welcomeToMyAppsTitle) {
    this.rootView = rootView;
    this.imageWelcomeToMyApps = imageWelcomeToMyApps;
    this.welcomeToMyAppsDescription = welcomeToMyAppsDescription;
    this.welcomeToMyAppsTitle = welcomeToMyAppsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWelcomeToMyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWelcomeToMyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. It is added to parent only
    // when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.image_welcome_to_my_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWelcomeToMyAppsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so when the block is left early it names the view that was
    // not found, e.g. welcome_to_my_apps_title if only the title is missing.
    missingId: {
      id = R.id.image_welcome_to_my_apps;
      ImageView imageWelcomeToMyApps = ViewBindings.findChildViewById(rootView, id);
      if (imageWelcomeToMyApps == null) {
        break missingId;
      }

      id = R.id.welcome_to_my_apps_description;
      MaterialTextView welcomeToMyAppsDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeToMyAppsDescription == null) {
        break missingId;
      }

      id = R.id.welcome_to_my_apps_title;
      MaterialTextView welcomeToMyAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeToMyAppsTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ImageWelcomeToMyAppsBinding((ConstraintLayout) rootView, imageWelcomeToMyApps,
          welcomeToMyAppsDescription, welcomeToMyAppsTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

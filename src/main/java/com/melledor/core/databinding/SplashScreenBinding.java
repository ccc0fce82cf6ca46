/*
 * Binds the splash screen layout through plain view binding, with no data-binding runtime: a
 * FrameLayout root holding an animated GIF view, two images and a version text. inflate inflates
 * the layout, adds it to the parent if asked, and hands the root to bind. bind looks each child up
 * by id and builds the holder only when all four are found.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

import pl.droidsonroids.gif.GifImageView;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView splashBackgroundImage;

  @NonNull
  public final ImageView splashCompanyLogotype;

  @NonNull
  public final MaterialTextView versionName;

  private SplashScreenBinding(@NonNull FrameLayout rootView, @NonNull GifImageView gifImageView,
      @NonNull ImageView splashBackgroundImage, @NonNull ImageView splashCompanyLogotype,
      @NonNull MaterialTextView versionName) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.splashBackgroundImage = splashBackgroundImage;
    this.splashCompanyLogotype = splashCompanyLogotype;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params; the view is
    // attached by addView below, and the returned view is always the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.splash_background_image;
      ImageView splashBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (splashBackgroundImage == null) {
        break missingId;
      }

      id = R.id.splash_company_logotype;
      ImageView splashCompanyLogotype = ViewBindings.findChildViewById(rootView, id);
      if (splashCompanyLogotype == null) {
        break missingId;
      }

      id = R.id.version_name;
      MaterialTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new SplashScreenBinding((FrameLayout) rootView, gifImageView, splashBackgroundImage,
          splashCompanyLogotype, versionName);
    }
    // id still holds the lookup that failed: if splash_company_logotype is missing, the message
    // names that id even though the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

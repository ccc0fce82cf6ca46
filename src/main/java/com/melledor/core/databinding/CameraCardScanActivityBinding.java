/*
 * Holds direct references to the ten views of the card scan screen, whose root is a
 * ConstraintLayout. The views are a capture button, cancel and OK buttons, a check-scan text, a
 * content scrim, back and flash buttons, an overlay, an ImageView named previewView and a camera
 * PreviewView named viewFinder. inflate creates the tree, adds it to the parent only when asked,
 * and hands it to bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore always
 * has every field non-null.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.melledor.core.ui.camera.overlay.GraphicOverlay;

public final class CameraCardScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView checkScanText;

  @NonNull
  public final View contentScrim;

  @NonNull
  public final AppCompatImageButton flashButton;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageButton okButton;

  /**
   * Despite its name, this is a plain ImageView; the live camera preview is viewFinder.
   */
  @NonNull
  public final ImageView previewView;

  @NonNull
  public final PreviewView viewFinder;

  private CameraCardScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ImageButton cameraCaptureButton,
      @NonNull ImageButton cancelButton, @NonNull TextView checkScanText,
      @NonNull View contentScrim, @NonNull AppCompatImageButton flashButton,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageButton okButton,
      @NonNull ImageView previewView, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cancelButton = cancelButton;
    this.checkScanText = checkScanText;
    this.contentScrim = contentScrim;
    this.flashButton = flashButton;
    this.graphicOverlay = graphicOverlay;
    this.okButton = okButton;
    this.previewView = previewView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCardScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraCardScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from the parent. Attaching
    // happens only on request, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.camera_card_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraCardScanActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. Lookups
    // run in the listed order, starting with back_button and ending with view_finder, so only the
    // earliest absent view is reported.
    missingId: {
      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_scan_text;
      TextView checkScanText = ViewBindings.findChildViewById(rootView, id);
      if (checkScanText == null) {
        break missingId;
      }

      id = R.id.content_scrim;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View contentScrim = ViewBindings.findChildViewById(rootView, id);
      if (contentScrim == null) {
        break missingId;
      }

      id = R.id.flash_button;
      AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new CameraCardScanActivityBinding((ConstraintLayout) rootView, backButton,
          cameraCaptureButton, cancelButton, checkScanText, contentScrim, flashButton,
          graphicOverlay, okButton, previewView, viewFinder);
    }
    // Converts the failing numeric id into its package:type/name resource form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

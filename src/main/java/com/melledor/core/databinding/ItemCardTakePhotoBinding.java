/*
 * Typed binding for the take-photo card layout, holding the same five kinds of view as the
 * scan-document card: card, image, camera icon, cancel image and error text. All creation goes
 * through ViewDataBinding, keyed by R.layout.item_card_take_photo, which produces the concrete
 * subclass of this abstract class. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads that accept one.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemCardTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelPhoto;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView textError;

  /**
   * Stores the views as final fields after the base constructor receives the component, root and
   * local field count.
   */
  protected ItemCardTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelPhoto, ImageView iconCamera, MaterialCardView itemCard,
      ShapeableImageView itemImage, MaterialTextView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPhoto = cancelPhoto;
    this.iconCamera = iconCamera;
    this.itemCard = itemCard;
    this.itemImage = itemImage;
    this.textError = textError;
  }

  @NonNull
  public static ItemCardTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Entry point for inflating under a parent while choosing whether to attach, using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the null-parent variant, and both pass
    // R.layout.item_card_take_photo.
    return ViewDataBinding.<ItemCardTakePhotoBinding>inflateInternal(inflater, R.layout.item_card_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved into
    // LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardTakePhotoBinding>inflateInternal(inflater, R.layout.item_card_take_photo, null, false, component);
  }

  /**
   * For a view that is already inflated; it uses the default component.
   */
  public static ItemCardTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching the binding class registered for it.
    return (ItemCardTakePhotoBinding)bind(component, view, R.layout.item_card_take_photo);
  }
}

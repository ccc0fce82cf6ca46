/*
 * Typed binding for the scan-document card layout, exposing the card, its image, a camera icon, a
 * cancel-photo image and an error text view. The class is abstract: inflate and bind go through
 * ViewDataBinding, which creates the concrete binding registered for
 * R.layout.item_card_scan_document and supplies these views. Each overload without a component
 * passes DataBindingUtil's default component to the matching deprecated overload that takes one
 * explicitly.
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

public abstract class ItemCardScanDocumentBinding extends ViewDataBinding {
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
   * _localFieldCount is handed to ViewDataBinding unchanged; it sizes the base class's tracking of
   * observed fields. The five view references are stored as final fields.
   */
  protected ItemCardScanDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemCardScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point when a parent is available.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The bound layout id is fixed here. Passing a component explicitly is the deprecated path.
    return ViewDataBinding.<ItemCardScanDocumentBinding>inflateInternal(inflater, R.layout.item_card_scan_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardScanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return ViewDataBinding.<ItemCardScanDocumentBinding>inflateInternal(inflater, R.layout.item_card_scan_document, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemCardScanDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardScanDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // R.layout.item_card_scan_document.
    return (ItemCardScanDocumentBinding)bind(component, view, R.layout.item_card_scan_document);
  }
}

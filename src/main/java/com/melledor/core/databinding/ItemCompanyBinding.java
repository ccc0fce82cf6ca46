/*
 * Declares the typed holder for the item_company layout, with a card, an image and a company name
 * text, and one bindable String variable for an image URL. Every inflate and bind overload ends in
 * the ViewDataBinding helpers with R.layout.item_company. Those overloads that take no component
 * pass DataBindingUtil's default component. The concrete class supplies setImageUrl and the
 * rebinding logic, while getImageUrl just reads the protected field.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCompanyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView companyImage;

  @NonNull
  public final TextView companyName;

  /**
   * Written only through setImageUrl in the concrete class; may be null.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * _localFieldCount is the number of observable fields the concrete class tracks; the subclass
   * passes 0.
   */
  protected ItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ShapeableImageView companyImage, TextView companyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.companyImage = companyImage;
    this.companyName = companyName;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload below is the one that
    // actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_company and returns the binding instance created for
    // it; the type argument only fixes the return type.
    return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates without a parent and without attaching, so the caller adds the root to a
    // container.
    return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, null, false, bindingComponent);
  }

  public static ItemCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited static bind returns a ViewDataBinding for the view and layout id; the cast
    // fails with ClassCastException if a binding of another type comes back.
    return (ItemCompanyBinding)bind(bindingComponent, view, R.layout.item_company);
  }
}

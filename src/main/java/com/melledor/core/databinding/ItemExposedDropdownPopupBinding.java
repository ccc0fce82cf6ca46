/*
 * Binds the item_exposed_dropdown_popup layout, whose root is a single TextView with no children
 * to look up. The inflate overloads produce the root and pass it to bind, which only checks it and
 * casts it.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melledor.core.R;

public final class ItemExposedDropdownPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemExposedDropdownPopupBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExposedDropdownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExposedDropdownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exposed_dropdown_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExposedDropdownPopupBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast, because no
    // child lookup would otherwise touch the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same TextView, and a root of any other type fails this cast with
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemExposedDropdownPopupBinding((TextView) rootView, title);
  }
}

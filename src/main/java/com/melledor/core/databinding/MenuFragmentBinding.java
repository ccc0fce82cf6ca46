/*
 * Wraps the menu_fragment layout, a FrameLayout root that holds one included navigation menu found
 * by the menu_user id. bind finds that view and hands it to MenuViewNavigationBinding.bind, so the
 * returned object carries a nested binding for the menu rather than a bare view. A missing
 * menu_user id ends in a NullPointerException naming it.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuViewNavigationBinding menuUser;

  private MenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MenuViewNavigationBinding menuUser) {
    this.rootView = rootView;
    this.menuUser = menuUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block when the required view is missing.
    int id;
    missingId: {
      id = R.id.menu_user;
      View menuUser = ViewBindings.findChildViewById(rootView, id);
      if (menuUser == null) {
        break missingId;
      }
      // The included view is bound in its own right, which gives callers typed access to the
      // menu's buttons and items through menuUser.
      MenuViewNavigationBinding binding_menuUser = MenuViewNavigationBinding.bind(menuUser);

      return new MenuFragmentBinding((FrameLayout) rootView, binding_menuUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the three views of the custom login layout, a button and two images, for a data binding
 * subclass to fill, plus static factories. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. They forward to deprecated overloads that pass it to the
 * data binding library with the custom_login_activity layout id.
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
import com.google.android.material.button.MaterialButton;

public abstract class CustomLoginActivityBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton accessButton;

    @NonNull
    public final ImageView loginLogo;

    @NonNull
    public final ImageView poweredByOwner;

    /**
     * Protected: only a subclass constructs this, passing views it already found; the fields never
     * change afterwards.
     */
    protected CustomLoginActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton accessButton, ImageView loginLogo,
            ImageView poweredByOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessButton = accessButton;
        this.loginLogo = loginLogo;
        this.poweredByOwner = poweredByOwner;
    }

    @NonNull
    public static CustomLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomLoginActivityBinding>inflateInternal(inflater, R.layout.custom_login_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CustomLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the layout comes back detached.
        return ViewDataBinding.<CustomLoginActivityBinding>inflateInternal(inflater, R.layout.custom_login_activity, null, false, component);
    }

    public static CustomLoginActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from custom_login_activity.
        return (CustomLoginActivityBinding)bind(component, view, R.layout.custom_login_activity);
    }
}

/*
 * Concrete binding for the snackbar notification layout: it collects the layout's views once, in
 * its constructor. The layout binds no variables or observables, so its rebind cycle only clears a
 * dirty flag.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public class SnackbarNotificationLayoutBindingImpl extends SnackbarNotificationLayoutBinding {

  /**
   * There are no included layouts, so mapBindings has nothing to descend into.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child view id to its slot in the bindings array; slot 0 is kept for the tagged
    // root view, which the constructor reads as internalNotification.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notification_layout, 1);
    sViewsWithIds.put(R.id.ic_app, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.close_notification_button, 4);
  }

  public SnackbarNotificationLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SnackbarNotificationLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the binding tag on the root layout once its view has been found.
    this.internalNotification.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true until
        // executeBindings resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, and the field initialiser runs before the constructor body, so the
   * constructor's invalidateAll then narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the out-of-zone dialog layout: it collects the layout's six views once, in
 * its constructor. With no variables or observables to bind, its rebind cycle only resets a dirty
 * flag.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public class StopTravelOutZoneDialogBindingImpl extends StopTravelOutZoneDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child id to a bindings slot; slot 0 goes to the tagged root, which the constructor
    // casts to RelativeLayout as outZoneDialog.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.distance_closest_point, 1);
    sViewsWithIds.put(R.id.close_out_zone_dialog, 2);
    sViewsWithIds.put(R.id.out_zone_dialog_text, 3);
    sViewsWithIds.put(R.id.finish_travel_out_zone_dialog, 4);
    sViewsWithIds.put(R.id.start_guide_out_zone_dialog, 5);
  }

  public StopTravelOutZoneDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StopTravelOutZoneDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order: slot 2 is the close
    // button and slot 1 is the distance text.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        );
    // Removes the root's binding tag now that the view has been found.
    this.outZoneDialog.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag makes hasPendingBindings return true until executeBindings clears it.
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

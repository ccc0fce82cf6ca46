/*
 * Concrete binding for add_place_map_activity with no variables. The constructor collects thirteen
 * slots through mapBindings, passes twelve of them to the base class by id and keeps slot 0 as the
 * root CoordinatorLayout. mDirtyFlags, accessed under a lock on this, is the only state.
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0 without
 * updating any view.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public class AddPlaceMapActivityBindingImpl extends AddPlaceMapActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each of the twelve ids a slot from 1 to 12. Slot 0 is reserved for the root, which is
   * why mapBindings below is given 13.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.map, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.action_bar_title, 3);
    sViewsWithIds.put(R.id.location_fab_button, 4);
    sViewsWithIds.put(R.id.gap, 5);
    sViewsWithIds.put(R.id.bottom_sheet, 6);
    sViewsWithIds.put(R.id.address_text_input, 7);
    sViewsWithIds.put(R.id.address_edit_text, 8);
    sViewsWithIds.put(R.id.search_button, 9);
    sViewsWithIds.put(R.id.name_text_input, 10);
    sViewsWithIds.put(R.id.name_edit_text, 11);
    sViewsWithIds.put(R.id.add_place_button, 12);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public AddPlaceMapActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AddPlaceMapActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from slot order: actionBarTitle reads slot 3 and addPlaceButton
    // reads slot 12. Changing a slot number in sViewsWithIds means changing the matching index
    // here too.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[12]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.widget.ImageButton) bindings[9]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag makes hasPendingBindings return false; there are no expressions to
        // evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the bottom_buttons_layout binding and owns a binding for an included
 * divider_horizontal layout. Static tables tell mapBindings where to store each view in a six-slot
 * array. Slot 0 holds the root LinearLayout, slot 1 the divider binding, and slots 2 to 5 the four
 * ComposeViews by id. With no expressions of its own, the binding forwards invalidation,
 * pending-work checks, lifecycle owner and rebinding to the divider.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;

public class BottomButtonsLayoutBindingImpl extends BottomButtonsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The six slots match the count given to mapBindings. The include is registered under slot 0,
    // so the divider sits directly inside the root LinearLayout, and its binding is stored at slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {R.layout.divider_horizontal});
    sViewsWithIds = new SparseIntArray();
    // These views are located by id rather than tag, giving fixed slots: danger 2, cancel 3,
    // secondary 4 and primary 5.
    sViewsWithIds.put(R.id.button_danger, 2);
    sViewsWithIds.put(R.id.button_cancel, 3);
    sViewsWithIds.put(R.id.button_secondary, 4);
    sViewsWithIds.put(R.id.button_primary, 5);
  }
  @NonNull
  private final com.melledor.core.databinding.DividerHorizontalBinding mboundView0;

  public BottomButtonsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BottomButtonsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the superclass's alphabetical parameters: slot 3 becomes
    // buttonCancel, 2 buttonDanger, 5 buttonPrimary and 4 buttonSecondary.
    super(bindingComponent, root, 0
      , (androidx.compose.ui.platform.ComposeView) bindings[3]
      , (androidx.compose.ui.platform.ComposeView) bindings[2]
      , (androidx.compose.ui.platform.ComposeView) bindings[5]
      , (androidx.compose.ui.platform.ComposeView) bindings[4]
      , (android.widget.LinearLayout) bindings[0]
      );
    this.linearPanelButton.setTag(null);
    this.mboundView0 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[1];
    // Registering the divider as contained makes this binding its parent, so the divider's rebind
    // requests pass through this one.
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The divider is invalidated as well, so a full invalidate refreshes both bindings.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the divider counts as pending here even when this binding's own flag is
    // clear.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the divider observes the same lifecycle as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The divider's pending bindings run after this binding's flag is cleared.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds my_places_activity and keeps one expression live: the visibility of the empty-list message
 * follows the emptyList variable. setEmptyList stores the value, marks it dirty, notifies
 * listeners and schedules a pass; executeBindings then snapshots and clears the flags and, when
 * either bit is set, unboxes the value and shows or hides the message. The constructor maps nine
 * views and requests a full rebind, so the message's visibility is applied even if emptyList is
 * never set.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * emptyList shows the empty-list message when true and hides it when false or null. Dirty bit
 * 0x1 marks a new emptyList and 0x2 a full rebind.
 */
public class MyPlacesActivityBindingImpl extends MyPlacesActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table: the message view is found through the binding tag it
        // carries in the layout, while slots 2 to 8 go to the id'd views.
        sViewsWithIds.put(R.id.action_bar_title, 2);
        sViewsWithIds.put(R.id.add_place_button, 3);
        sViewsWithIds.put(R.id.empty_places_list_image, 4);
        sViewsWithIds.put(R.id.empty_places_list_text, 5);
        sViewsWithIds.put(R.id.indeterminateBar, 6);
        sViewsWithIds.put(R.id.my_places_list, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyPlacesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyPlacesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears that binding tag once the view is mapped, as the root's layout tag is cleared
        // above.
        this.emptyListMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.emptyList == variableId) {
            // A non-Boolean value throws ClassCastException; null is accepted and later hides the
            // message.
            setEmptyList((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyList(@Nullable java.lang.Boolean EmptyList) {
        this.mEmptyList = EmptyList;
        synchronized(this) {
            // ORs the bit in instead of replacing the flags, so a pending full rebind stays
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding for emptyList hear of the change right away,
        // before the scheduled pass updates the view.
        notifyPropertyChanged(BR.emptyList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during the pass
            // dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyList = mEmptyList;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmptyList = false;
        int emptyListViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both bits. For example, setEmptyList(true) leaves 0x1, the value unboxes
        // to true and the message becomes VISIBLE; after invalidateAll with emptyList still null,
        // bit 0x2 selects this branch, safeUnbox gives false and the message is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyList)
                androidxDatabindingViewDataBindingSafeUnboxEmptyList = ViewDataBinding.safeUnbox(emptyList);
                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyList) ? View.VISIBLE : View.GONE
                emptyListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmptyList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.emptyListMessage.setVisibility(emptyListViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyList
        flag 1 (0x2L): null
    flag mapping end*/
}

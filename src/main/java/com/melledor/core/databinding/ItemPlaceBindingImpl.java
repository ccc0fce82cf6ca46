/*
 * Fills the item_place views from a place listing. mapBindings finds the root, name and address
 * views through the tags the layout gives them, so only the favourite icon needs an entry in
 * sViewsWithIds. The constructor clears those tags and registers the binding. setPlaceSearch
 * stores the listing, sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the dirty word under the lock and writes the listing's alias and address into the name
 * and address views, while the favourite icon is passed to the superclass and never written here.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;

/**
 * placeSearch fills the name with its alias and the address text with its address. Dirty bit 0x1
 * marks a new placeSearch and 0x2 a full rebind.
 */
public class ItemPlaceBindingImpl extends ItemPlaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favourite_icon, 3);
    }

    public ItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, name at 1, address at 2 and the favourite icon
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.itemPlaceSearch.setTag(null);
        this.name.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and is assigned, so any pending 0x1 is replaced, yet
                // executeBindings still refreshes both texts because its mask 0x3 covers either
                // bit.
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
        // Any other id leaves everything unchanged and returns false.
        if (BR.placeSearch == variableId) {
            setPlaceSearch((com.melledor.core.models.PlaceSearchListing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceSearch(@Nullable com.melledor.core.models.PlaceSearchListing PlaceSearch) {
        // There is no equality check, so setting the same listing again still marks it dirty,
        // notifies listeners and schedules a rebind.
        this.mPlaceSearch = PlaceSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property listeners registered on this binding under BR.placeSearch.
        notifyPropertyChanged(BR.placeSearch);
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
            // Copying and clearing in one locked step means a setPlaceSearch that arrives during
            // the pass sets its bit afresh and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both texts come from the same listing even if it
        // is replaced mid-pass.
        com.melledor.core.models.PlaceSearchListing placeSearch = mPlaceSearch;
        java.lang.String placeSearchAlias = null;
        java.lang.String placeSearchAddress = null;

        // Example: after setPlaceSearch the flags are 0x1, and 0x1 & 0x3 is 1, so alias and
        // address are read; with flags 0 nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listing leaves both strings null, so null goes to setText and the name
                // and address lose their text.
                if (placeSearch != null) {
                    // read placeSearch.alias
                    placeSearchAlias = placeSearch.getAlias();
                    // read placeSearch.address
                    placeSearchAddress = placeSearch.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.address, placeSearchAddress);
            // Only these two views are written; the root and the favourite icon stay as the layout
            // made them.
            TextViewBindingAdapter.setText(this.name, placeSearchAlias);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeSearch
        flag 1 (0x2L): null
    flag mapping end*/
}

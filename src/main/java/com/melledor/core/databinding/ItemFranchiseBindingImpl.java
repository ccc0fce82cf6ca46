/*
 * Fills one franchise row from a Franchise model held in mFranchise. setFranchise stores the
 * model, raises its dirty bit and asks the runtime for a rebind. The next executeBindings takes
 * and clears the flags under the lock, reads the message and day price, and writes them to the two
 * unnamed text views. The container, radio button and divider found by id are handed to the base
 * class and never written here.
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
 * Binds one Franchise to its row: the message in the first text and the day price in the
 * second. Dirty bit 0x1 marks a new franchise and 0x2 a full rebind.
 */
public class ItemFranchiseBindingImpl extends ItemFranchiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 3 to 5, after the root (0) and the two bound texts (1 and 2),
        // giving the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.franchise_name, 3);
        sViewsWithIds.put(R.id.radio_button, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ItemFranchiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFranchiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // An id other than franchise returns false, so the caller learns the variable is not part
        // of this layout; a non-Franchise value throws ClassCastException in the cast.
        if (BR.franchise == variableId) {
            setFranchise((com.melledor.core.models.Franchise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFranchise(@Nullable com.melledor.core.models.Franchise Franchise) {
        // The model is stored before the bit is raised, so a pass that sees the bit also sees the
        // new model.
        this.mFranchise = Franchise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.franchise);
        // requestRebind only schedules the pass; the texts change later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock the setter uses means a set that arrives after
        // the copy keeps its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melledor.core.models.Franchise franchise = mFranchise;
        java.lang.String franchiseMessage = null;
        java.lang.String franchiseDayPrice = null;

        // Mask 0x3 joins the franchise bit with the full-rebind bit: after setFranchise dirty is
        // 0x1, after invalidateAll it is 0x2, and either enters. A null franchise leaves both
        // strings null, so both texts are set to null rather than keeping the previous row's
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (franchise != null) {
                    // read franchise.message
                    franchiseMessage = franchise.getMessage();
                    // read franchise.dayPrice
                    franchiseDayPrice = franchise.getDayPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, franchiseMessage);
            TextViewBindingAdapter.setText(this.mboundView2, franchiseDayPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): franchise
        flag 1 (0x2L): null
    flag mapping end*/
}

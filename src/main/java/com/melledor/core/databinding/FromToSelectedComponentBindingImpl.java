/*
 * Concrete binding for from_to_selected_component. The layout has no variables or observed fields,
 * so binding only tracks whether a pass is pending. The constructor maps the tree's views into a
 * slot array, takes the typed fields from it, tags the root, and marks itself dirty. The next pass
 * just clears the flag.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class FromToSelectedComponentBindingImpl extends FromToSelectedComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slot 0 is the root, so
     * start, finish and range_clear take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 1);
        sViewsWithIds.put(R.id.finish, 2);
        sViewsWithIds.put(R.id.range_clear, 3);
    }

    public FromToSelectedComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FromToSelectedComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: there are no observable objects to watch.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[2]
            , (ImageButton) bindings[3]
            , (MaterialCardView) bindings[0]
            , (MaterialTextView) bindings[1]
            );
        // Clears the layout tag that mapBindings reads, then setRootTag stores this binding on the
        // root so it can be found from the view later.
        this.rangeSelectedButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since nothing else can change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flag is all a binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

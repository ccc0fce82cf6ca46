/*
 * Loads one list image from imageURL. The setter stores the URL, raises bit 0x1 and requests a
 * rebind. executeBindings takes a snapshot of the flags and clears them under the lock, then hands
 * the current URL to bindImageURL. onFieldChange observes nothing, so only the setter or
 * invalidateAll starts a pass.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;

/**
 * imageURL is loaded into the image view through the image_URL adapter. Dirty bit 0x1 marks a new
 * imageURL and 0x2 a full rebind.
 */
public class ItemImageMediumBindingImpl extends ItemImageMediumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both mapped views carry binding tags, so no id table is kept; mapBindings fills slots 0
        // and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemImageMediumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImageMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed: a pending 0x1 becomes 0x2, and the 0x3 mask in
        // executeBindings still covers it.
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
        // Any other id returns false, and a non-String value throws ClassCastException in the
        // cast.
        if (BR.imageURL == variableId) {
            setImageURL((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageURL(@Nullable java.lang.String ImageURL) {
        // The URL is stored before the flag is raised, so a pass that sees bit 0x1 also sees the
        // new URL.
        this.mImageURL = ImageURL;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageURL);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageURL = mImageURL;

        // A new URL (0x1) or invalidateAll (0x2) each pass the 0x3 mask and reload the image, and
        // a null imageURL is handed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.melledor.core.databinding.BindingAdaptersKt.bindImageURL(this.imageView, imageURL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageURL
        flag 1 (0x2L): null
    flag mapping end*/
}

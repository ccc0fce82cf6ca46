/*
 * Drives one comparison page from two independent URL variables. Each setter stores its URL, sets
 * its own dirty bit and requests a rebind. executeBindings takes a snapshot of the flags and
 * clears them under the lock. It then calls bindImageURL only for an image whose own bit, or the
 * full-rebind bit, is set. The two captions are located by id and left as the layout defines them.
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
 * checkInURL is loaded into the check-in image and checkOutURL into the check-out image through
 * the image_URL adapter. Dirty bits: 0x1 checkInURL, 0x2 checkOutURL, 0x4 full rebind.
 */
public class ItemImageComparisonBindingImpl extends ItemImageComparisonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the two bound images, which are tagged in the layout, so the id-only
        // captions take 3 and 4 and the total is 5.
        sViewsWithIds.put(R.id.image_devolution, 3);
        sViewsWithIds.put(R.id.image_pickup, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemImageComparisonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemImageComparisonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkInImageView.setTag(null);
        this.checkOutImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Each known id goes to its setter through an unchecked String cast, so a non-String value
        // throws ClassCastException; any other id returns false.
        if (BR.checkInURL == variableId) {
            setCheckInURL((java.lang.String) variable);
        }
        else if (BR.checkOutURL == variableId) {
            setCheckOutURL((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInURL(@Nullable java.lang.String CheckInURL) {
        this.mCheckInURL = CheckInURL;
        synchronized(this) {
            // Bits are ORed in, so setting both URLs before one pass gives 0x3 and both images
            // reload in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkInURL);
        super.requestRebind();
    }

    @Override
    public void setCheckOutURL(@Nullable java.lang.String CheckOutURL) {
        this.mCheckOutURL = CheckOutURL;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkOutURL);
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
        // Both URLs are read after the flags are cleared. A setter that runs between the two steps
        // has its new value used now and its bit still set, which costs one extra pass.
        java.lang.String checkInURL = mCheckInURL;
        java.lang.String checkOutURL = mCheckOutURL;

        // Mask 0x5 is checkInURL (0x1) plus full rebind (0x4). After only setCheckOutURL, dirty is
        // 0x2: 0x2 & 0x5 is 0, so the check-in image is not reloaded, while 0x2 & 0x6 is 2 and the
        // check-out image is.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.melledor.core.databinding.BindingAdaptersKt.bindImageURL(this.checkInImageView, checkInURL);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.melledor.core.databinding.BindingAdaptersKt.bindImageURL(this.checkOutImageView, checkOutURL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInURL
        flag 1 (0x2L): checkOutURL
        flag 2 (0x4L): null
    flag mapping end*/
}

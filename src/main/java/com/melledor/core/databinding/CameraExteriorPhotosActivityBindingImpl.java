/*
 * Drives the eight focus markers of the exterior photo camera screen from one Integer count, which
 * is the index of the photo position being captured. The constructor takes the views out of the
 * inflated layout by slot, hands them to the base class, clears their tags and marks everything
 * dirty. setCount stores the value, sets a dirty bit and schedules a rebind. executeBindings then
 * takes the dirty bits under the lock, compares count with each value from 0 to 7, and gives each
 * marker ImageView the focus or not-focus drawable. Every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.melledor.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;

public class CameraExteriorPhotosActivityBindingImpl extends CameraExteriorPhotosActivityBinding  {

    /**
     * This layout includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to their slot in the bindings array, filling
     * slots 9 to 17; mapBindings finds slot 0 (the root) and the eight markers in slots 1 to 8
     * through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 9);
        sViewsWithIds.put(R.id.top_app_bar, 10);
        sViewsWithIds.put(R.id.back_button, 11);
        sViewsWithIds.put(R.id.flash_button, 12);
        sViewsWithIds.put(R.id.graphic_overlay, 13);
        sViewsWithIds.put(R.id.vehicleImageView, 14);
        sViewsWithIds.put(R.id.camera_capture_button, 15);
        sViewsWithIds.put(R.id.prompt_bottom_chip, 16);
        sViewsWithIds.put(R.id.image_recycler_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraExteriorPhotosActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: the root at 0, the markers at 1 to 8 and the id
        // views at 9 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CameraExteriorPhotosActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is watched, so onFieldChange never has work;
        // each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views, which leaves each view's
        // tag free.
        this.backFocus.setTag(null);
        this.doorLeftFrontFocus.setTag(null);
        this.doorRightFrontFocus.setTag(null);
        this.frontFocus.setTag(null);
        this.leftBackFocus.setTag(null);
        this.leftFrontFocus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightBackFocus.setTag(null);
        this.rightFrontFocus.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first pass, which draws every marker.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2, the full-refresh bit, instead of ORing it in; 0x1 is the
        // count bit, so the 0x3 mask in executeBindings catches either one.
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
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also sees
        // the new count; setting the same count again still marks the binding dirty and rebinds.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that count changed, then asks for a binding pass through
        // requestRebind.
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them in one locked step, so a setCount that arrives during
        // the pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCount is read once, so every marker is decided from the same value even if setCount
        // runs during the pass.
        java.lang.Integer count = mCount;
        Drawable rightBackFocusDrawable = null;
        Drawable leftFrontFocusDrawable = null;
        Drawable doorRightFrontFocusDrawable = null;
        Drawable doorLeftFrontFocusDrawable = null;
        Drawable rightFrontFocusDrawable = null;
        Drawable leftBackFocusDrawable = null;
        Drawable frontFocusDrawable = null;
        Drawable backFocusDrawable = null;
        boolean rightBackSelected = false;
        boolean leftFrontSelected = false;
        boolean doorRightFrontSelected = false;
        boolean doorLeftFrontSelected = false;
        boolean rightFrontSelected = false;
        boolean leftBackSelected = false;
        boolean frontSelected = false;
        boolean backSelected = false;
        int countInt = 0;

        // Only a count change (0x1) or a full refresh (0x2) recomputes the drawables; when neither
        // bit is set, the markers keep their current images.
        if ((dirtyFlags & 0x3L) != 0) {
                // the marker of the photo position given by count gets the focus icon
                countInt = ViewDataBinding.safeUnbox(count);

                // Position per marker: 0 frontFocus, 1 rightFrontFocus, 2 doorRightFrontFocus, 3
                // rightBackFocus, 4 backFocus, 5 leftBackFocus, 6 doorLeftFrontFocus, 7
                // leftFrontFocus. For count 3, only rightBackSelected is true; for 8 or -1 none
                // is, and every marker shows ic_camera_not_focus. safeUnbox turns a null count
                // into 0, which selects frontFocus.
                rightBackSelected = (countInt) == (3);
                leftFrontSelected = (countInt) == (7);
                doorRightFrontSelected = (countInt) == (2);
                doorLeftFrontSelected = (countInt) == (6);
                rightFrontSelected = (countInt) == (1);
                leftBackSelected = (countInt) == (5);
                frontSelected = (countInt) == (0);
                backSelected = (countInt) == (4);

                // Each test records its chosen branch as one of a pair of bits in the local
                // dirtyFlags copy, such as 0x80 for focus and 0x40 for not-focus on rightBack; the
                // field mDirtyFlags is not touched.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(rightBackSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(leftFrontSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(doorRightFrontSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(doorLeftFrontSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(rightFrontSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(leftBackSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(frontSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(backSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Each drawable is resolved with the marker's own context, and when count is 0 to
                // 7 exactly one marker gets ic_camera_focus.
                rightBackFocusDrawable = AppCompatResources.getDrawable(this.rightBackFocus.getContext(), (rightBackSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                leftFrontFocusDrawable = AppCompatResources.getDrawable(this.leftFrontFocus.getContext(), (leftFrontSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                doorRightFrontFocusDrawable = AppCompatResources.getDrawable(this.doorRightFrontFocus.getContext(), (doorRightFrontSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                doorLeftFrontFocusDrawable = AppCompatResources.getDrawable(this.doorLeftFrontFocus.getContext(), (doorLeftFrontSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                rightFrontFocusDrawable = AppCompatResources.getDrawable(this.rightFrontFocus.getContext(), (rightFrontSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                leftBackFocusDrawable = AppCompatResources.getDrawable(this.leftBackFocus.getContext(), (leftBackSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                frontFocusDrawable = AppCompatResources.getDrawable(this.frontFocus.getContext(), (frontSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
                backFocusDrawable = AppCompatResources.getDrawable(this.backFocus.getContext(), (backSelected) ? R.drawable.ic_camera_focus : R.drawable.ic_camera_not_focus);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawables are applied under the same mask, so a pass with neither bit set leaves
            // the views untouched and the null defaults above are never written.
            ImageViewBindingAdapter.setImageDrawable(this.backFocus, backFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.doorLeftFrontFocus, doorLeftFrontFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.doorRightFrontFocus, doorRightFrontFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.frontFocus, frontFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.leftBackFocus, leftBackFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.leftFrontFocus, leftFrontFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rightBackFocus, rightBackFocusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rightFrontFocus, rightFrontFocusDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

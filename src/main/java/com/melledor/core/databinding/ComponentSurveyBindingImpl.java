/*
 * Binds a survey component layout to a nullable Boolean checked state. Setting that state, or
 * invalidating, marks bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and sets the drawable and visibility of the unnamed status image view. The
 * constructor maps the inflated views into a seven-slot array and hands the views with ids to the
 * parent class. It then calls invalidateAll, so the first binding pass always runs. Bit 0x2 means
 * the checked value changed and 0x4 means everything is stale; the mask 0x6 tests either.
 */
package com.melledor.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ComponentSurveyBindingImpl extends ComponentSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 of the bindings array are filled from these ids; slot 0 is the root and
        // slot 1 is the status image, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.component_button, 2);
        sViewsWithIds.put(R.id.component_image_view, 3);
        sViewsWithIds.put(R.id.component_text_view, 4);
        sViewsWithIds.put(R.id.component_text_view_value, 5);
        sViewsWithIds.put(R.id.component_progress, 6);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ComponentSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.componentParent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // executeBindings pass.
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
            // True from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showValue == variableId) {
            setShowValue((java.lang.Boolean) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken; a value
            // of the wrong type for a known id fails with ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowValue(@Nullable java.lang.Boolean ShowValue) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mShowValue = ShowValue;
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers of isChecked are notified before the rebind is requested.
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable fields are registered
        // and there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs during binding sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;

        int isCheckedVisibility = 0;
        Drawable isCheckedDrawable = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsChecked = false;
        boolean isCheckedJavaLangObjectNotNull = false;

        // Examples: TRUE gives the check icon, visible; FALSE gives the problem icon, visible;
        // null unboxes to false and gives the problem icon, invisible.
        if ((dirtyFlags & 0x6L) != 0) {
                androidDatabindingViewDataBindingSafeUnboxIsChecked = ViewDataBinding.safeUnbox(isChecked);
                isCheckedJavaLangObjectNotNull = (isChecked) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxIsChecked) {
                        // Bits 0x8/0x10 and 0x20/0x40 are set only on the local copy, recording
                        // which branch was taken; mDirtyFlags itself is not changed.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isCheckedJavaLangObjectNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // checked shows the check icon, unchecked the problem icon
                isCheckedDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(),
                        androidDatabindingViewDataBindingSafeUnboxIsChecked ? R.drawable.ic_check_circle_outline_tint_24dp : R.drawable.ic_report_problem_tint_24dp);
                // the icon stays hidden until a checked state is set
                isCheckedVisibility = isCheckedJavaLangObjectNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // Views are touched only when the checked value changed or everything was invalidated, so
        // a pass started by other bits leaves the image as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, isCheckedDrawable);
            this.mboundView1.setVisibility(isCheckedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

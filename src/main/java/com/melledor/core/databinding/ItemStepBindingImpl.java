/*
 * Implements the step-row binding: setting a Step marks state dirty, and the next executeBindings
 * pass reads step.getChecked to pick the divider color and the icon. A long bit mask, guarded by
 * synchronized blocks, records what changed: bit 0x1 after setStep and bit 0x2 after
 * invalidateAll. executeBindings takes the mask and clears it under the lock, then works from that
 * copy, so a change made during a pass sets fresh bits for the next rebind. No observable fields
 * are tracked, so only setStep or invalidateAll trigger updates.
 */
package com.melledor.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.ui.register.Step;

public class ItemStepBindingImpl extends ItemStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-mapped views, so mapBindings finds only the three
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 the icon
        // button and 2 the divider, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which agrees with onFieldChange never observing any
        // field.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ImageButton) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, since they are no longer
        // needed once references are held.
        this.divider.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass so the row shows the unchecked look even before a Step is set,
        // because mStep is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit; the field initializer's
                // all-ones value has already run before the constructor body calls this.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, whether step change or full rebind, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the step variable is handled; any other id returns false so callers know it was not
        // applied.
        if (BR.step == variableId) {
            setStep((Step) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable Step Step) {
        this.mStep = Step;
        synchronized(this) {
            // Bit 0x1 is OR-ed in so that a full-rebind request already pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the Bindable step property before the view
        // update is scheduled.
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields and no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the field reset in one locked step, so a setStep racing with
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Step step = mStep;
        boolean stepChecked = false;
        int dividerColor = 0;
        Drawable stepIcon = null;

        // Mask 0x3 covers both causes; for example a pass after setStep has 0x1, and 0x1 & 0x3 is
        // nonzero, so the color and icon are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null step leaves stepChecked false, which gives the colorOnHeader divider and
                // the unchecked radio icon.
                if (step != null) {
                    stepChecked = step.getChecked();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(stepChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // A checked step shows the primary color and the check icon
                dividerColor = stepChecked ? getColorFromResource(divider, R.color.colorPrimary) : getColorFromResource(divider, R.color.colorOnHeader);

                // AppCompatResources resolves the drawable through the icon's own context so that
                // theme-dependent tints apply.
                stepIcon = stepChecked ? AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_check_circle_outline_tint_24dp) : AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_radio_button_unchecked_24dp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            View dividerView = this.divider;
            // The divider gets its color as a background drawable made from the resolved int
            // color, not as a plain color setter.
            ViewBindingAdapter.setBackground(dividerView, Converters.convertColorToDrawable(dividerColor));
            android.widget.ImageView iconView = this.imageView;
            // The icon is only replaced on a dirty pass, so an unchanged step leaves the current
            // drawable in place.
            ImageViewBindingAdapter.setImageDrawable(iconView, stepIcon);
        }
    }
    // 0x1: step changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

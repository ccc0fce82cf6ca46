/*
 * Binds component_schedule_dialog, whose root LinearLayout holds seven includes of the day row
 * layout plus three views found by id. mapBindings fills an eleven-slot array: slot 0 the root,
 * slots 1 to 7 the day bindings from Monday to Sunday, slots 8 to 10 the close button,
 * availability text and title. The constructor hands these to the superclass, makes this binding
 * the container of each day, registers on the root and invalidates everything. The methods
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * seven day bindings, and one dirty bit per day plus bit 7 for the dialog itself record what is
 * pending.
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
 * Holds the seven included day rows, Monday to Sunday in layout order. Each include is observed
 * so that its changes reach onFieldChange; the dialog itself declares no variables.
 */
public class ComponentScheduleDialogBindingImpl extends ComponentScheduleDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the number of slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 0, the root, contains the seven includes, placed in slots
        // 1 to 7 in this order and each inflated from the day row layout.
        sIncludes.setIncludes(0,
            new String[] {"component_schedule_day_dialog", "component_schedule_day_dialog", "component_schedule_day_dialog", "component_schedule_day_dialog", "component_schedule_day_dialog", "component_schedule_day_dialog", "component_schedule_day_dialog"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog, R.layout.component_schedule_day_dialog});
        // Holds the plain views found by id, in slots 8 to 10 after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.message_availability, 9);
        sViewsWithIds.put(R.id.title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentScheduleDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 11 is the root, seven includes and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComponentScheduleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per include, numbered 0 to 6 from Monday to Sunday as in
        // onFieldChange. Each argument takes the slot of its field in alphabetical order: close
        // from 8, friday from 5, messageAvailability from 9, monday from 1, saturday from 6,
        // sunday from 7, thursday from 4, title from 10, tuesday from 2, wednesday from 3.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[8]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[1]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[6]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[7]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[2]
            , (com.melledor.core.databinding.ComponentScheduleDayDialogBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Makes this binding the container of each day binding; done for all seven before
        // invalidateAll below so every row is set up before a pass is requested.
        setContainedBinding(this.monday);
        setContainedBinding(this.tuesday);
        setContainedBinding(this.wednesday);
        setContainedBinding(this.thursday);
        setContainedBinding(this.friday);
        setContainedBinding(this.saturday);
        setContainedBinding(this.sunday);
        // Registers this binding on the root view so bind on the same view returns it.
        setRootTag(root);
        // Last step, so the pass it schedules runs with all fields and containers set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7, the dialog's own flag; bits 0 to 6 are left for onFieldChange
                // while each day is invalidated directly below. Right after this call the flags
                // equal 0x80.
                mDirtyFlags = 0x80L;
        }
        // Each day binding sets its own dirty bit and requests its own rebind, so a full
        // invalidation reaches every row.
        monday.invalidateAll();
        tuesday.invalidateAll();
        wednesday.invalidateAll();
        thursday.invalidateAll();
        friday.invalidateAll();
        saturday.invalidateAll();
        sunday.invalidateAll();
        // Requested after the days are invalidated, so the pass sees all of them marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the dialog's own flags first and only then asks each day from Monday to Sunday,
        // returning true at the first pending one and false only when none of the eight is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (monday.hasPendingBindings()) {
            return true;
        }
        if (tuesday.hasPendingBindings()) {
            return true;
        }
        if (wednesday.hasPendingBindings()) {
            return true;
        }
        if (thursday.hasPendingBindings()) {
            return true;
        }
        if (friday.hasPendingBindings()) {
            return true;
        }
        if (saturday.hasPendingBindings()) {
            return true;
        }
        if (sunday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id; the dialog has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to all seven days so each row is tied to the same lifecycle as
        // the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        monday.setLifecycleOwner(lifecycleOwner);
        tuesday.setLifecycleOwner(lifecycleOwner);
        wednesday.setLifecycleOwner(lifecycleOwner);
        thursday.setLifecycleOwner(lifecycleOwner);
        friday.setLifecycleOwner(lifecycleOwner);
        saturday.setLifecycleOwner(lifecycleOwner);
        sunday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 map to Monday through Sunday, matching the order of the
        // setContainedBinding calls; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMonday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 1 :
                return onChangeTuesday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 2 :
                return onChangeWednesday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 3 :
                return onChangeThursday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 4 :
                return onChangeFriday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 5 :
                return onChangeSaturday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
            case 6 :
                return onChangeSunday((com.melledor.core.databinding.ComponentScheduleDayDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Monday, int fieldId) {
        // Only a change reported with BR._all marks the day dirty; any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in the day's bit so earlier bits survive; each handler below uses the
                    // next bit, up to 0x40 for Sunday.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTuesday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Tuesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWednesday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Wednesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThursday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Thursday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Friday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: with flags at 0x80, a Friday change with BR._all gives 0x80 | 0x10
                    // = 0x90, and hasPendingBindings returns true.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Saturday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSunday(com.melledor.core.databinding.ComponentScheduleDayDialogBinding Sunday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all eight bits before the days run, so a change a day reports during the pass
            // below sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Brings each included row up to date within this pass, in order from Monday to Sunday.
        executeBindingsOn(monday);
        executeBindingsOn(tuesday);
        executeBindingsOn(wednesday);
        executeBindingsOn(thursday);
        executeBindingsOn(friday);
        executeBindingsOn(saturday);
        executeBindingsOn(sunday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monday
        flag 1 (0x2L): tuesday
        flag 2 (0x4L): wednesday
        flag 3 (0x8L): thursday
        flag 4 (0x10L): friday
        flag 5 (0x20L): saturday
        flag 6 (0x40L): sunday
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Binds the navigation menu layout to a view tree whose root is a ScrollView. The ScrollView wraps
 * a LinearLayout that holds eight included items, a logo and a logout button. A static table tells
 * mapBindings which array slot each include and id-bearing view lands in; the constructor casts
 * those slots into the parent class's fields, registers each item as a contained binding and marks
 * everything dirty. The menu binds no variables of its own, so its rebinding work is clearing its
 * dirty bits and passing invalidation, lifecycle owner and pending-binding checks down to the
 * eight item bindings.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class MenuViewNavigationBindingImpl extends MenuViewNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the ScrollView root, 1 the LinearLayout, 2 to 9 the
        // included items, and 10 and 11 the logo and logout button.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit inside slot 1. The three arrays line up by position, so slot 2 gets the
        // profile item layout and slots 3 to 9 get the plain item layout.
        sIncludes.setIncludes(1, 
            new String[] {"menu_view_navigation_item_profile", "menu_view_navigation_item", "menu_view_navigation_item", "menu_view_navigation_item", "menu_view_navigation_item", "menu_view_navigation_item", "menu_view_navigation_item", "menu_view_navigation_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.melledor.core.R.layout.menu_view_navigation_item_profile,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item,
                com.melledor.core.R.layout.menu_view_navigation_item});
        // Views that carry plain ids, rather than includes, are mapped by id to their slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.log_out_button, 11);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public MenuViewNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array from root using the two static tables, and the
        // private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MenuViewNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per nested item. Slot order differs from field
        // order: for example, myPlaces comes from slot 3 and settings from slot 9. The slot
        // numbers here must therefore match the include table above.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[5]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[3]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[4]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[7]
            , (com.melledor.core.databinding.MenuViewNavigationItemProfileBinding) bindings[2]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[6]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[9]
            , (com.melledor.core.databinding.MenuViewNavigationItemBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both container views are taken from the array and their tags cleared; neither is exposed
        // as a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each nested item is linked to this binding as its container.
        setContainedBinding(this.myPayments);
        setContainedBinding(this.myPlaces);
        setContainedBinding(this.myRentals);
        setContainedBinding(this.paymentsMethod);
        setContainedBinding(this.profile);
        setContainedBinding(this.promotions);
        setContainedBinding(this.settings);
        setContainedBinding(this.support);
        // setRootTag records this binding on root. invalidateAll comes last so that every field it
        // touches is already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. The field's initial all-ones value and any item
                // bits are replaced by bit 8 (0x100), the only bit not tied to an item, which is
                // enough for hasPendingBindings to report work.
                mDirtyFlags = 0x100L;
        }
        // Each item is invalidated too, so a full refresh of the menu also refreshes every item.
        profile.invalidateAll();
        myPlaces.invalidateAll();
        myRentals.invalidateAll();
        myPayments.invalidateAll();
        promotions.invalidateAll();
        paymentsMethod.invalidateAll();
        support.invalidateAll();
        settings.invalidateAll();
        // requestRebind comes only after the flags and all eight children are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked. The child checks below run outside the lock and stop
            // at the first item that has pending work, so the result is false only when the flags
            // are zero and all eight items report nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profile.hasPendingBindings()) {
            return true;
        }
        if (myPlaces.hasPendingBindings()) {
            return true;
        }
        if (myRentals.hasPendingBindings()) {
            return true;
        }
        if (myPayments.hasPendingBindings()) {
            return true;
        }
        if (promotions.hasPendingBindings()) {
            return true;
        }
        if (paymentsMethod.hasPendingBindings()) {
            return true;
        }
        if (support.hasPendingBindings()) {
            return true;
        }
        if (settings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the base class first, then to every item, so their own observers use
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
        myPlaces.setLifecycleOwner(lifecycleOwner);
        myRentals.setLifecycleOwner(lifecycleOwner);
        myPayments.setLifecycleOwner(lifecycleOwner);
        promotions.setLifecycleOwner(lifecycleOwner);
        paymentsMethod.setLifecycleOwner(lifecycleOwner);
        support.setLifecycleOwner(lifecycleOwner);
        settings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the item type registered under that id. Ids run from 0 to 7;
        // any other id falls through to false with the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 1 :
                return onChangeMyPayments((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 2 :
                return onChangeProfile((com.melledor.core.databinding.MenuViewNavigationItemProfileBinding) object, fieldId);
            case 3 :
                return onChangeMyRentals((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 4 :
                return onChangePaymentsMethod((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 5 :
                return onChangeMyPlaces((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 6 :
                return onChangePromotions((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
            case 7 :
                return onChangeSupport((com.melledor.core.databinding.MenuViewNavigationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.melledor.core.databinding.MenuViewNavigationItemBinding Settings, int fieldId) {
        // Only a whole-object change (BR._all) counts. For example, fieldId BR._all sets bit 0 and
        // returns true, while any other fieldId returns false and leaves mDirtyFlags as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPayments(com.melledor.core.databinding.MenuViewNavigationItemBinding MyPayments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(com.melledor.core.databinding.MenuViewNavigationItemProfileBinding Profile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyRentals(com.melledor.core.databinding.MenuViewNavigationItemBinding MyRentals, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a whole-object change on myRentals turns flags 0x100 into 0x108
                    // and reports the change as handled.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentsMethod(com.melledor.core.databinding.MenuViewNavigationItemBinding PaymentsMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPlaces(com.melledor.core.databinding.MenuViewNavigationItemBinding MyPlaces, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotions(com.melledor.core.databinding.MenuViewNavigationItemBinding Promotions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupport(com.melledor.core.databinding.MenuViewNavigationItemBinding Support, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets its bit again and stays pending instead of being wiped.
            mDirtyFlags = 0;
        }
        // No view of this layout depends on a variable, so the only binding work is running each
        // item's pending bindings in turn.
        executeBindingsOn(profile);
        executeBindingsOn(myPlaces);
        executeBindingsOn(myRentals);
        executeBindingsOn(myPayments);
        executeBindingsOn(promotions);
        executeBindingsOn(paymentsMethod);
        executeBindingsOn(support);
        executeBindingsOn(settings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): myPayments
        flag 2 (0x4L): profile
        flag 3 (0x8L): myRentals
        flag 4 (0x10L): paymentsMethod
        flag 5 (0x20L): myPlaces
        flag 6 (0x40L): promotions
        flag 7 (0x80L): support
        flag 8 (0x100L): null
    flag mapping end*/
}

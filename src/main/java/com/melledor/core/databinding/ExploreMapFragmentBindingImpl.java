/*
 * Binds the explore-map layout to typed fields and keeps five views' visibility in step with
 * dataRangeEnabled. mapBindings walks the root once and fills a 25-slot array. The constructor
 * hands most slots to the parent class and keeps three of them here. Setters and invalidateAll
 * record bits in mDirtyFlags under this object's lock and request a rebind. executeBindings takes
 * and clears those bits, updates the views, then runs the included divider binding, which also
 * receives each invalidation and the lifecycle owner.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class ExploreMapFragmentBindingImpl extends ExploreMapFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 25 slots, 0 to 24; slot 6 is the container that holds
        // divider_horizontal, and that included binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(6, 
            new String[] {"divider_horizontal"},
            new int[] {7},
            new int[] {R.layout.divider_horizontal});
        // Views reached by id fill slots 8 to 24; the lower slots come from the views the layout
        // marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.elevated_toolbar, 8);
        sViewsWithIds.put(R.id.company_image, 9);
        sViewsWithIds.put(R.id.icon_company_image, 10);
        sViewsWithIds.put(R.id.date_range_text, 11);
        sViewsWithIds.put(R.id.list_vehicle_button, 12);
        sViewsWithIds.put(R.id.map, 13);
        sViewsWithIds.put(R.id.list_mode_fab_button, 14);
        sViewsWithIds.put(R.id.list_mode_text_button, 15);
        sViewsWithIds.put(R.id.reserve_layout, 16);
        sViewsWithIds.put(R.id.remaining_time_reserved, 17);
        sViewsWithIds.put(R.id.search_cities_fab_button, 18);
        sViewsWithIds.put(R.id.scan_qr_fab_button, 19);
        sViewsWithIds.put(R.id.location_fab_button, 20);
        sViewsWithIds.put(R.id.scan_qr_centered_button, 21);
        sViewsWithIds.put(R.id.vehicles_and_categories_tab_layout, 22);
        sViewsWithIds.put(R.id.vehicles_and_categories_viewPager, 23);
        sViewsWithIds.put(R.id.vehicles_view_pager, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Like mboundView1, this LinearLayout in slot 3 is shown or hidden together with the
     * date-range views.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Included divider from slot 7; invalidation, pending checks, lifecycle owner and execution
     * are all passed on to it.
     */
    @NonNull
    private final DividerHorizontalBinding mboundView6;

    public ExploreMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once into a 25-element array, which the private constructor
        // then unpacks slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ExploreMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        // Resets the tags that mapBindings used to locate these slots, so the views no longer
        // carry a layout marker.
        this.clearDateRangeButton.setTag(null);
        this.dateEndText.setTag(null);
        this.dateStartText.setTag(null);
        this.exploreMapCoordinator.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[7];
        // Registers the divider as a child binding of this one.
        setContainedBinding(this.mboundView6);
        this.vehiclesAndCategoriesList.setTag(null);
        // Stores this binding on the root. The following invalidateAll replaces the all-ones
        // starting flags with 0x8, which schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; executeBindings tests it together with 0x4 as mask
                // 0xc, so a full invalidation reapplies visibility even if dataRangeEnabled never
                // changed.
                mDirtyFlags = 0x8L;
        }
        // The divider is invalidated as well, and a single rebind request then covers both
        // bindings.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock that setters use to write them; work pending in
            // the included divider also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // ignored; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.emptyList == variableId) {
            setEmptyList((java.lang.Boolean) variable);
        }
        else if (BR.base64ImageCompany == variableId) {
            setBase64ImageCompany((java.lang.String) variable);
        }
        else if (BR.dataRangeEnabled == variableId) {
            setDataRangeEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * emptyList and base64ImageCompany only store their values: no dirty bit, notification or
     * rebind follows, and executeBindings reads neither.
     */
    public void setEmptyList(@Nullable java.lang.Boolean EmptyList) {
        this.mEmptyList = EmptyList;
    }
    public void setBase64ImageCompany(@Nullable java.lang.String Base64ImageCompany) {
        this.mBase64ImageCompany = Base64ImageCompany;
    }
    public void setDataRangeEnabled(@Nullable java.lang.Boolean DataRangeEnabled) {
        this.mDataRangeEnabled = DataRangeEnabled;
        // Order: store the value, set bit 0x4 under the lock, notify property observers, then
        // request the rebind that reads the stored value.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataRangeEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included divider observes the same owner.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change callback marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a setter that runs afterwards sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataRangeEnabled = mDataRangeEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxdataRangeEnabled = false;
        int dataRangeEnabledViewVISIBLEViewGONE = 0;

        // 0xc is 0x4 (dataRangeEnabled) plus 0x8 (full refresh). After construction the flags are
        // 0x8, and 0x8 & 0xc is nonzero, so this block runs; with dataRangeEnabled still null,
        // safeUnbox yields false and the views become GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(dataRangeEnabled)
                androidxDatabindingViewDataBindingSafeUnboxdataRangeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(dataRangeEnabled);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxdataRangeEnabled) {
                        // 0x20 and 0x10 record the branch in the local copy only; nothing below
                        // reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dataRangeEnabled) ? View.VISIBLE : View.GONE
                dataRangeEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxdataRangeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when the value changed or a full refresh is pending, so other
        // rebinds leave visibility as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.clearDateRangeButton.setVisibility(dataRangeEnabledViewVISIBLEViewGONE);
            this.dateEndText.setVisibility(dataRangeEnabledViewVISIBLEViewGONE);
            this.dateStartText.setVisibility(dataRangeEnabledViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(dataRangeEnabledViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(dataRangeEnabledViewVISIBLEViewGONE);
        }
        // The included divider applies its own pending bindings after this layout's.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyList
        flag 1 (0x2L): base64ImageCompany
        flag 2 (0x4L): dataRangeEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): dataRangeEnabled is false (View.GONE)
        flag 5 (0x20L): dataRangeEnabled is true (View.VISIBLE)
    flag mapping end*/
}

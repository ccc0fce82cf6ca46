/*
 * Concrete binding for settings_app_activity with no expressions of its own; it only coordinates
 * its 25 included layout bindings. The static tables tell mapBindings where each included binding
 * and each id-bearing view lands among 43 slots. The constructor reads those slots into fields,
 * registers each included binding as contained, tags the root and calls invalidateAll. mDirtyFlags
 * is the shared state: invalidateAll and the onChange handlers set bits, hasPendingBindings reads
 * them, and executeBindings clears them before running every child's pending bindings.
 * setLifecycleOwner passes the owner on to the same children.
 */
package com.melledor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melledor.core.BR;
import com.melledor.core.R;

public class SettingsAppActivityBindingImpl extends SettingsAppActivityBinding {

    /**
     * Plan for included layouts. For container slot i, setIncludes gives the layout names included
     * directly inside it, the slots their bindings take, and their layout resource ids, all in
     * matching order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the plain id-bearing views, the cards and titles, to their slots. The
     * constructor reads those slots back for the public MaterialCardView and MaterialTextView
     * fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 is the total slot count: 0–9 for the ten LinearLayout containers, 10–34 for the 25
        // included bindings and 35–42 for the id views. It must equal the count the public
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The action bar is included directly under slot 0, and its binding takes slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_native"},
            new int[] {10},
            new int[] {com.melledor.core.R.layout.action_bar_native});
        // Containers 1, 3, 5 and 7 each include two dividers: slots 11 and 16, 17 and 20, 21 and
        // 24, then 25 and 28.
        sIncludes.setIncludes(1, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {11, 16},
            new int[] {com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        // Containers 2, 4, 6 and 8 hold the toggle rows. For example, slot 2 yields mySites 12,
        // zones 13, fuelPlaces 14 and initialTips 15, exactly as the constructor casts them.
        sIncludes.setIncludes(2, 
            new String[] {"text_and_toggle", "text_and_toggle", "text_and_toggle", "text_and_toggle"},
            new int[] {12, 13, 14, 15},
            new int[] {com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle});
        sIncludes.setIncludes(3, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {17, 20},
            new int[] {com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        // Slot 4 gives initialBle 18 and tipsConnectivity 19, slot 6 gives
        // rememberCloseVehicleReserve 22 and myAppsTip 23, and slot 8 gives promotions 26 and
        // infoAccount 27.
        sIncludes.setIncludes(4, 
            new String[] {"text_and_toggle", "text_and_toggle"},
            new int[] {18, 19},
            new int[] {com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle});
        sIncludes.setIncludes(5, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {21, 24},
            new int[] {com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        sIncludes.setIncludes(6, 
            new String[] {"text_and_toggle", "text_and_toggle"},
            new int[] {22, 23},
            new int[] {com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle});
        sIncludes.setIncludes(7, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {25, 28},
            new int[] {com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        sIncludes.setIncludes(8, 
            new String[] {"text_and_toggle", "text_and_toggle"},
            new int[] {26, 27},
            new int[] {com.melledor.core.R.layout.text_and_toggle,
                com.melledor.core.R.layout.text_and_toggle});
        // Slot 9 holds six includes in order: divider 29, units 30, divider 31, map 32, then
        // dividers 33 and 34. Any change to the order must be mirrored in the constructor's casts.
        sIncludes.setIncludes(9, 
            new String[] {"divider_horizontal", "text_and_subtext", "divider_horizontal", "text_and_subtext", "divider_horizontal", "divider_horizontal"},
            new int[] {29, 30, 31, 32, 33, 34},
            new int[] {com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.text_and_subtext,
                com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.text_and_subtext,
                com.melledor.core.R.layout.divider_horizontal,
                com.melledor.core.R.layout.divider_horizontal});
        // These eight slots are the ones the constructor casts for the title and card fields, e.g.
        // title_map to slot 35 and unsuscribe to slot 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_map, 35);
        sViewsWithIds.put(R.id.title_devices, 36);
        sViewsWithIds.put(R.id.card_devices, 37);
        sViewsWithIds.put(R.id.title_general, 38);
        sViewsWithIds.put(R.id.card_general, 39);
        sViewsWithIds.put(R.id.title_notifications, 40);
        sViewsWithIds.put(R.id.title_init_configuration, 41);
        sViewsWithIds.put(R.id.unsuscribe, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Divider bindings have no public field; they are held so they can be registered, invalidated
     * and executed with the rest. mboundView11 holds slot 11, while mboundView12 holds slot 16.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView11;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView31 and mboundView32 hold slots 17 and 20.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView31;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView51 and mboundView52 hold slots 21 and 24.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView51;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView52;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView7 is the divider binding in slot 25, while the LinearLayout of container slot 7 is
     * mboundView71.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView71;
    /**
     * mboundView72 holds slot 28.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView72;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Slot 9's four divider bindings: mboundView91 to mboundView94 hold 29, 31, 33 and 34.
     */
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView91;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView92;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView93;
    @Nullable
    private final com.melledor.core.databinding.DividerHorizontalBinding mboundView94;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2000, and
     * executeBindings resets it to 0. Every later read or write happens inside synchronized(this),
     * so an OR from a change handler and the reset never interleave.
     */
    private long mDirtyFlags = -1L;

    public SettingsAppActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 43-element array using the
        // two static tables. The private constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private SettingsAppActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local fields, one per onFieldChange case 0–12. The casts
        // must follow the super constructor's parameter order, e.g. slot 14 goes to fuelPlaces and
        // slot 13 to zones.
        super(bindingComponent, root, 13
            , (com.melledor.core.databinding.ActionBarNativeBinding) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[39]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[14]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[27]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[18]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[15]
            , (com.melledor.core.databinding.TextAndSubtextBinding) bindings[32]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[23]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[12]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[26]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[22]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (com.melledor.core.databinding.TextAndSubtextBinding) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.melledor.core.databinding.TextAndToggleBinding) bindings[13]
            );
        // Registering an included binding as contained routes its rebind requests through this
        // parent instead of scheduling them on its own.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.fuelPlaces);
        setContainedBinding(this.infoAccount);
        setContainedBinding(this.initialBle);
        setContainedBinding(this.initialTips);
        setContainedBinding(this.map);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this container, so the tag does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[11];
        // Each divider binding is read and registered right after its container, but the order
        // among registrations has no effect on the slots.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[16];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[17];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[20];
        setContainedBinding(this.mboundView32);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[21];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[24];
        setContainedBinding(this.mboundView52);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[25];
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (android.widget.LinearLayout) bindings[7];
        this.mboundView71.setTag(null);
        this.mboundView72 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[28];
        setContainedBinding(this.mboundView72);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[29];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[31];
        setContainedBinding(this.mboundView92);
        this.mboundView93 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[33];
        setContainedBinding(this.mboundView93);
        this.mboundView94 = (com.melledor.core.databinding.DividerHorizontalBinding) bindings[34];
        setContainedBinding(this.mboundView94);
        setContainedBinding(this.myAppsTip);
        setContainedBinding(this.mySites);
        setContainedBinding(this.promotions);
        setContainedBinding(this.rememberCloseVehicleReserve);
        setContainedBinding(this.tipsConnectivity);
        setContainedBinding(this.units);
        setContainedBinding(this.zones);
        // Stores this binding on the root, so a later DataBindingUtil.getBinding or bind on the
        // same view finds it.
        setRootTag(root);
        // Must come last: invalidateAll reads every child field assigned above, and it schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is flag 13, one bit above the per-child bits 0x1 to 0x1000, and only this
                // method sets it. Plain assignment drops any pending per-child bits; none are
                // lost, because the whole tree is redone anyway.
                mDirtyFlags = 0x2000L;
        }
        // Every child is invalidated as well, because executeBindings here only forwards to the
        // children.
        actionBar.invalidateAll();
        mboundView11.invalidateAll();
        mySites.invalidateAll();
        zones.invalidateAll();
        fuelPlaces.invalidateAll();
        initialTips.invalidateAll();
        mboundView12.invalidateAll();
        mboundView31.invalidateAll();
        initialBle.invalidateAll();
        tipsConnectivity.invalidateAll();
        mboundView32.invalidateAll();
        mboundView51.invalidateAll();
        rememberCloseVehicleReserve.invalidateAll();
        myAppsTip.invalidateAll();
        mboundView52.invalidateAll();
        mboundView7.invalidateAll();
        promotions.invalidateAll();
        infoAccount.invalidateAll();
        mboundView72.invalidateAll();
        mboundView91.invalidateAll();
        units.invalidateAll();
        mboundView92.invalidateAll();
        map.invalidateAll();
        mboundView93.invalidateAll();
        mboundView94.invalidateAll();
        // Only schedules executeBindings; no binding runs synchronously in this method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the children are then checked outside it, in
        // the invalidateAll order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child that reports pending work ends the scan with true.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mySites.hasPendingBindings()) {
            return true;
        }
        if (zones.hasPendingBindings()) {
            return true;
        }
        if (fuelPlaces.hasPendingBindings()) {
            return true;
        }
        if (initialTips.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (initialBle.hasPendingBindings()) {
            return true;
        }
        if (tipsConnectivity.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (rememberCloseVehicleReserve.hasPendingBindings()) {
            return true;
        }
        if (myAppsTip.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (promotions.hasPendingBindings()) {
            return true;
        }
        if (infoAccount.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (units.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (mboundView93.hasPendingBindings()) {
            return true;
        }
        if (mboundView94.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all 25 children report nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and value are ignored, and true is returned for any id, so no variable is stored
        // and no rebind follows.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class keeps the owner for this binding, and every child gets the same owner, so
        // lifecycle-aware observation in the included layouts follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mySites.setLifecycleOwner(lifecycleOwner);
        zones.setLifecycleOwner(lifecycleOwner);
        fuelPlaces.setLifecycleOwner(lifecycleOwner);
        initialTips.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        initialBle.setLifecycleOwner(lifecycleOwner);
        tipsConnectivity.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        rememberCloseVehicleReserve.setLifecycleOwner(lifecycleOwner);
        myAppsTip.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        promotions.setLifecycleOwner(lifecycleOwner);
        infoAccount.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        units.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
        map.setLifecycleOwner(lifecycleOwner);
        mboundView93.setLifecycleOwner(lifecycleOwner);
        mboundView94.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the child that changed: 0 is units and 12 is map, and each case
        // number equals that child's bit position in mDirtyFlags. Any other id falls through to
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((com.melledor.core.databinding.TextAndSubtextBinding) object, fieldId);
            case 1 :
                return onChangeActionBar((com.melledor.core.databinding.ActionBarNativeBinding) object, fieldId);
            case 2 :
                return onChangeInitialBle((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 3 :
                return onChangePromotions((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 4 :
                return onChangeMySites((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 5 :
                return onChangeMyAppsTip((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 6 :
                return onChangeInfoAccount((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 7 :
                return onChangeZones((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 8 :
                return onChangeFuelPlaces((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 9 :
                return onChangeTipsConnectivity((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 10 :
                return onChangeRememberCloseVehicleReserve((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 11 :
                return onChangeInitialTips((com.melledor.core.databinding.TextAndToggleBinding) object, fieldId);
            case 12 :
                return onChangeMap((com.melledor.core.databinding.TextAndSubtextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(com.melledor.core.databinding.TextAndSubtextBinding Units, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a change to a single field of units
        // returns false. A true result makes ViewDataBinding request a rebind. E.g. flags of 0
        // become 0x1, and hasPendingBindings then returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.melledor.core.databinding.ActionBarNativeBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern with bit 0x2, i.e. 1L << 1 for case 1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInitialBle(com.melledor.core.databinding.TextAndToggleBinding InitialBle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 for case 2; OR-ing keeps any bits already set by other children.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotions(com.melledor.core.databinding.TextAndToggleBinding Promotions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMySites(com.melledor.core.databinding.TextAndToggleBinding MySites, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 for case 4; if mySites and zones both fire before a rebind, flags
                    // become 0x10 | 0x80 = 0x90.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyAppsTip(com.melledor.core.databinding.TextAndToggleBinding MyAppsTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoAccount(com.melledor.core.databinding.TextAndToggleBinding InfoAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZones(com.melledor.core.databinding.TextAndToggleBinding Zones, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFuelPlaces(com.melledor.core.databinding.TextAndToggleBinding FuelPlaces, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 for case 8.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipsConnectivity(com.melledor.core.databinding.TextAndToggleBinding TipsConnectivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRememberCloseVehicleReserve(com.melledor.core.databinding.TextAndToggleBinding RememberCloseVehicleReserve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x400, i.e. 1L << 10 for case 10.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInitialTips(com.melledor.core.databinding.TextAndToggleBinding InitialTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMap(com.melledor.core.databinding.TextAndSubtextBinding Map, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1000 (1L << 12) is the highest per-child bit; 0x2000 is set only by
                    // invalidateAll.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised while they execute sets a fresh
            // bit that this pass does not wipe. No bit is read, because this binding has no
            // expressions of its own, so every pass runs all children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in the same order as invalidateAll
        // and hasPendingBindings.
        executeBindingsOn(actionBar);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mySites);
        executeBindingsOn(zones);
        executeBindingsOn(fuelPlaces);
        executeBindingsOn(initialTips);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView31);
        executeBindingsOn(initialBle);
        executeBindingsOn(tipsConnectivity);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView51);
        executeBindingsOn(rememberCloseVehicleReserve);
        executeBindingsOn(myAppsTip);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView7);
        executeBindingsOn(promotions);
        executeBindingsOn(infoAccount);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView91);
        executeBindingsOn(units);
        executeBindingsOn(mboundView92);
        executeBindingsOn(map);
        executeBindingsOn(mboundView93);
        // Last child; after it the whole tree is bound, and hasPendingBindings returns false
        // unless a change arrived meanwhile.
        executeBindingsOn(mboundView94);
    }
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): initialBle
        flag 3 (0x8L): promotions
        flag 4 (0x10L): mySites
        flag 5 (0x20L): myAppsTip
        flag 6 (0x40L): infoAccount
        flag 7 (0x80L): zones
        flag 8 (0x100L): fuelPlaces
        flag 9 (0x200L): tipsConnectivity
        flag 10 (0x400L): rememberCloseVehicleReserve
        flag 11 (0x800L): initialTips
        flag 12 (0x1000L): map
        flag 13 (0x2000L): null
    flag mapping end*/
}

/*
 * Concrete binding for register_step6_fragment. A static table says which slots of a 48-entry
 * array hold included layouts and which view id goes to which slot. mapBindings walks the inflated
 * tree once to fill that array, and the private constructor casts the slots into the superclass
 * fields. The six included bindings are linked to this one, and every invalidate, pending check,
 * lifecycle change and execute pass is forwarded to them in turn. executeBindings sets nothing on
 * this layout's own views; it clears the dirty mask and runs each child.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melledor.core.BR;
import com.melledor.core.R;

public class RegisterStep6FragmentBindingImpl extends RegisterStep6FragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 48 is the total slot count and must equal the count passed to mapBindings. Slots 0 to 3 are
    // containers, 4 to 9 hold included bindings, and 10 to 47 hold views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(48);
    // Slot 1 (linearDocumentIdentity) contains two header includes, which go into slots 4 and 7.
    // The name, slot and layout arrays must keep the same length and stay aligned, so entry 0
    // pairs slot 4 with item_title_and_info_button.
    sIncludes.setIncludes(1, 
        new String[] {"item_title_and_info_button", "item_title_and_info_button"},
        new int[] {4, 7},
        new int[] {R.layout.item_title_and_info_button, R.layout.item_title_and_info_button});
    // Slot 2 is the documentation card row. Slot 5 becomes cardFrontalDocumentation and slot 6
    // becomes cardBackDocumentation in the constructor.
    sIncludes.setIncludes(2, 
        new String[] {"item_card_scan_document", "item_card_scan_document"},
        new int[] {5, 6},
        new int[] {R.layout.item_card_scan_document, R.layout.item_card_scan_document});
    // Slot 3 is the license card row. Slot 8 becomes cardFrontLicense and slot 9 becomes
    // cardBackLicense.
    sIncludes.setIncludes(3, 
        new String[] {"item_card_scan_document", "item_card_scan_document"},
        new int[] {8, 9},
        new int[] {R.layout.item_card_scan_document, R.layout.item_card_scan_document});
    // Maps each view id to its slot. For example R.id.back_documentation goes to slot 18, which
    // the constructor passes as the first view argument. Renaming or adding an id means updating
    // this table, the slot count and the cast list together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 10);
    sViewsWithIds.put(R.id.nationality_text_input, 11);
    sViewsWithIds.put(R.id.nationality, 12);
    sViewsWithIds.put(R.id.document_identity_text_input, 13);
    sViewsWithIds.put(R.id.document_identity, 14);
    sViewsWithIds.put(R.id.nif_date_text_input, 15);
    sViewsWithIds.put(R.id.nif_date_text, 16);
    sViewsWithIds.put(R.id.frontal_documentation, 17);
    sViewsWithIds.put(R.id.back_documentation, 18);
    sViewsWithIds.put(R.id.driving_license_checkbox, 19);
    sViewsWithIds.put(R.id.check_box_license, 20);
    sViewsWithIds.put(R.id.license_explanation, 21);
    sViewsWithIds.put(R.id.driving_license_enable, 22);
    sViewsWithIds.put(R.id.document_license_text_input, 23);
    sViewsWithIds.put(R.id.document_license, 24);
    sViewsWithIds.put(R.id.driving_validity_date_text_input, 25);
    sViewsWithIds.put(R.id.driving_validity_date_text, 26);
    sViewsWithIds.put(R.id.frontal_driving_license, 27);
    sViewsWithIds.put(R.id.back_driving_license, 28);
    sViewsWithIds.put(R.id.license_b_checkbox, 29);
    sViewsWithIds.put(R.id.license_b_help_button, 30);
    sViewsWithIds.put(R.id.expedition_driving_license, 31);
    sViewsWithIds.put(R.id.expedition_driving_date_linear, 32);
    sViewsWithIds.put(R.id.driving_expedition_date_text_input, 33);
    sViewsWithIds.put(R.id.driving_expedition_date_text, 34);
    sViewsWithIds.put(R.id.license_b_date_help_button, 35);
    sViewsWithIds.put(R.id.license_a_checkbox, 36);
    sViewsWithIds.put(R.id.license_a_help_button, 37);
    sViewsWithIds.put(R.id.linear_layout_licenseA, 38);
    sViewsWithIds.put(R.id.major_range_license_a, 39);
    sViewsWithIds.put(R.id.type_license_a, 40);
    sViewsWithIds.put(R.id.driving_expedition_a_date_text_input, 41);
    sViewsWithIds.put(R.id.driving_expedition_a_date_text, 42);
    sViewsWithIds.put(R.id.license_a_date_help_button, 43);
    sViewsWithIds.put(R.id.no_license_detected_error, 44);
    sViewsWithIds.put(R.id.divider_bottom_card, 45);
    sViewsWithIds.put(R.id.continue_button_license, 46);
    sViewsWithIds.put(R.id.later_button_license, 47);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * mboundView2 and mboundView3 are the card-row containers in slots 2 and 3. They have no public
   * field and are kept only to clear their tags.
   */
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final LinearLayout mboundView3;

  /**
   * mapBindings reads the view tree from root and returns an Object array of 48 slots, indexed by
   * the tables above.
   */
  public RegisterStep6FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array is built before delegating, because Java allows no statements ahead of this() and
    // the superclass needs the views in its constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  /**
   * Private so the slot array can only come from mapBindings.
   */
  private RegisterStep6FragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observed sources, one per included binding, matching localFieldId 0 to 5
    // in onFieldChange. The casts that follow must stay in the superclass parameter order; the
    // first argument is slot 18, which the id table maps to back_documentation.
    super(bindingComponent, root, 6
      , (com.google.android.material.textview.MaterialTextView) bindings[18]
      , (com.google.android.material.textview.MaterialTextView) bindings[28]
      , (com.melledor.core.databinding.ItemCardScanDocumentBinding) bindings[6]
      , (com.melledor.core.databinding.ItemCardScanDocumentBinding) bindings[9]
      , (com.melledor.core.databinding.ItemCardScanDocumentBinding) bindings[8]
      , (com.melledor.core.databinding.ItemCardScanDocumentBinding) bindings[5]
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[20]
      , (androidx.compose.ui.platform.ComposeView) bindings[46]
      , (android.view.View) bindings[45]
      , (com.google.android.material.textfield.TextInputEditText) bindings[14]
      , (com.google.android.material.textfield.TextInputLayout) bindings[13]
      , (com.google.android.material.textfield.TextInputEditText) bindings[24]
      , (com.google.android.material.textfield.TextInputLayout) bindings[23]
      , (com.google.android.material.textfield.TextInputEditText) bindings[42]
      , (com.google.android.material.textfield.TextInputLayout) bindings[41]
      , (com.google.android.material.textfield.TextInputEditText) bindings[34]
      , (com.google.android.material.textfield.TextInputLayout) bindings[33]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[22]
      , (com.google.android.material.textfield.TextInputEditText) bindings[26]
      , (com.google.android.material.textfield.TextInputLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[32]
      , (com.google.android.material.textview.MaterialTextView) bindings[31]
      , (com.google.android.material.textview.MaterialTextView) bindings[17]
      , (com.google.android.material.textview.MaterialTextView) bindings[27]
      , (com.melledor.core.databinding.ItemTitleAndInfoButtonBinding) bindings[4]
      , (com.melledor.core.databinding.ItemTitleAndInfoButtonBinding) bindings[7]
      , (androidx.compose.ui.platform.ComposeView) bindings[47]
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[36]
      , (android.widget.ImageButton) bindings[43]
      , (android.widget.ImageButton) bindings[37]
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[29]
      , (android.widget.ImageButton) bindings[35]
      , (android.widget.ImageButton) bindings[30]
      , (android.widget.ImageButton) bindings[21]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[38]
      , (com.google.android.material.textfield.TextInputLayout) bindings[39]
      , (com.google.android.material.textfield.TextInputEditText) bindings[12]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (com.google.android.material.textfield.TextInputEditText) bindings[16]
      , (com.google.android.material.textfield.TextInputLayout) bindings[15]
      , (android.widget.TextView) bindings[44]
      , (android.widget.ScrollView) bindings[10]
      , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[40]
      );
    // Links each included binding to this one so that their rebind requests and dirty state go
    // through this binding's passes.
    setContainedBinding(this.cardBackDocumentation);
    setContainedBinding(this.cardBackLicense);
    setContainedBinding(this.cardFrontLicense);
    setContainedBinding(this.cardFrontalDocumentation);
    setContainedBinding(this.itemHeaderDocumentation);
    setContainedBinding(this.itemHeaderLicense);
    // These containers carry tags only so mapBindings can find them. Clearing the tags frees the
    // views' tag slot for other use.
    this.linearDocumentIdentity.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view, so a later bind on the same root finds this instance
    // instead of creating another.
    setRootTag(root);
    // Called last, after all fields and children are set. invalidateAll touches every child and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    itemHeaderDocumentation.invalidateAll();
    cardFrontalDocumentation.invalidateAll();
    cardBackDocumentation.invalidateAll();
    itemHeaderLicense.invalidateAll();
    cardFrontLicense.invalidateAll();
    cardBackLicense.invalidateAll();
    // Schedules executeBindings instead of running it now, so several invalidations in a row cost
    // one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (itemHeaderDocumentation.hasPendingBindings()) {
        return true;
    }
    if (cardFrontalDocumentation.hasPendingBindings()) {
        return true;
    }
    if (cardBackDocumentation.hasPendingBindings()) {
        return true;
    }
    if (itemHeaderLicense.hasPendingBindings()) {
        return true;
    }
    if (cardFrontLicense.hasPendingBindings()) {
        return true;
    }
    if (cardBackLicense.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    
    return true;
  }

  /**
   * Children get the same owner so any lifecycle-aware observers they hold start and stop with
   * this binding's owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemHeaderDocumentation.setLifecycleOwner(lifecycleOwner);
    cardFrontalDocumentation.setLifecycleOwner(lifecycleOwner);
    cardBackDocumentation.setLifecycleOwner(lifecycleOwner);
    itemHeaderLicense.setLifecycleOwner(lifecycleOwner);
    cardFrontLicense.setLifecycleOwner(lifecycleOwner);
    cardBackLicense.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCardBackDocumentation((com.melledor.core.databinding.ItemCardScanDocumentBinding) object, fieldId);
      case 1 :
        return onChangeItemHeaderDocumentation((com.melledor.core.databinding.ItemTitleAndInfoButtonBinding) object, fieldId);
      case 2 :
        return onChangeCardBackLicense((com.melledor.core.databinding.ItemCardScanDocumentBinding) object, fieldId);
      case 3 :
        return onChangeItemHeaderLicense((com.melledor.core.databinding.ItemTitleAndInfoButtonBinding) object, fieldId);
      case 4 :
        return onChangeCardFrontLicense((com.melledor.core.databinding.ItemCardScanDocumentBinding) object, fieldId);
      case 5 :
        return onChangeCardFrontalDocumentation((com.melledor.core.databinding.ItemCardScanDocumentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCardBackDocumentation(com.melledor.core.databinding.ItemCardScanDocumentBinding CardBackDocumentation, int fieldId) {
    // Only a whole-binding change (BR._all) marks the bit and asks for a rebind. Any other field
    // id from the child is ignored here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHeaderDocumentation(com.melledor.core.databinding.ItemTitleAndInfoButtonBinding ItemHeaderDocumentation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardBackLicense(com.melledor.core.databinding.ItemCardScanDocumentBinding CardBackLicense, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemHeaderLicense(com.melledor.core.databinding.ItemTitleAndInfoButtonBinding ItemHeaderLicense, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardFrontLicense(com.melledor.core.databinding.ItemCardScanDocumentBinding CardFrontLicense, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardFrontalDocumentation(com.melledor.core.databinding.ItemCardScanDocumentBinding CardFrontalDocumentation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in a fixed order. Each child clears its own dirty state,
    // so clean children do no work.
    executeBindingsOn(itemHeaderDocumentation);
    executeBindingsOn(cardFrontalDocumentation);
    executeBindingsOn(cardBackDocumentation);
    executeBindingsOn(itemHeaderLicense);
    executeBindingsOn(cardFrontLicense);
    executeBindingsOn(cardBackLicense);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cardBackDocumentation
      flag 1 (0x2L): itemHeaderDocumentation
      flag 2 (0x4L): cardBackLicense
      flag 3 (0x8L): itemHeaderLicense
      flag 4 (0x10L): cardFrontLicense
      flag 5 (0x20L): cardFrontalDocumentation
      flag 6 (0x40L): null
    flag mapping end*/
}

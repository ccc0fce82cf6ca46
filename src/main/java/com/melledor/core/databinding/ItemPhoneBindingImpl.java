/*
 * Binds a support entry to a phone row: its icon goes to the image view through bindDrawable and
 * its title goes to the second text view. The bits are 0x1 from setSupportTravel and 0x2 from
 * invalidateAll, and executeBindings acts when either is in the snapshot it takes and clears under
 * the lock. A null entry sends null for both the icon and the title. The subtitle view is only
 * handed to the base class and is not written here.
 */
package com.melledor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melledor.core.BR;
import com.melledor.core.R;
import com.melledor.core.models.SupportTravel;
import com.google.android.material.textview.MaterialTextView;

public class ItemPhoneBindingImpl extends ItemPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 is filled by an id lookup for the subtitle; slots 0 to 2 come from binding tags.
    sViewsWithIds.put(R.id.subtitle, 3);
  }
  // views
  @NonNull
  private final MaterialTextView mboundView2;

  private long mDirtyFlags = -1L;

  public ItemPhoneBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPhoneBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slots 0, 1 and 3 become the base class's itemPhone, itemPhoneImageView and subtitle fields;
    // slot 2 is kept here as mboundView2.
    super(bindingComponent, root, 0
        ,(LinearLayout) bindings[0]
        ,(ImageView) bindings[1]
        ,(MaterialTextView) bindings[3]
        );
    this.itemPhone.setTag(null);
    this.itemPhoneImageView.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // This sets bit 0x2, so the first executeBindings writes the icon and title even before any
    // entry is set, and both are then null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.supportTravel == variableId) {
      setSupportTravel((SupportTravel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSupportTravel(@Nullable final SupportTravel SupportTravel) {
    this.mSupportTravel = SupportTravel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.supportTravel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the same lock as the read means a bit set by setSupportTravel
      // during this pass survives for the next one.
      mDirtyFlags = 0;
    }
    final SupportTravel supportTravel = mSupportTravel;

    // After setSupportTravel the snapshot is 0x1, and 0x1 & 0x3 = 1, so the icon and title are
    // read and rebound.
    if ((dirtyFlags & 0x3L) != 0) {
      final Integer Icon;
      final boolean SupportTravelNotNull;
      final String Title;
      if((dirtyFlags & 0x3L) != 0) {
        // The null check is done once, so the getters below run only on a non-null entry.
        SupportTravelNotNull = (supportTravel) != (null);
      } else {
        SupportTravelNotNull = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(SupportTravelNotNull) {
          // read supportTravel.icon
          Icon = supportTravel.getIcon();
          // read supportTravel.title
          Title = supportTravel.getTitle();
        } else {
          Icon = null;
          Title = null;
        }
      } else {
        Icon = null;
        Title = null;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Icon is a boxed Integer and may be null; it is passed as it is to bindDrawable.
        BindingAdaptersKt.bindDrawable(this.itemPhoneImageView, Icon);
        TextViewBindingAdapter.setText(this.mboundView2, Title);
      }
    }
  }
}

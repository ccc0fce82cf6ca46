/*
 * Registers AddressDeliveryAndPickUpVM in Hilt's view model maps: KeyModule contributes a true
 * entry and BindsModule the view model itself as a ViewModel.
 */
package com.melledor.core.compose.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressDeliveryAndPickUpVM_HiltModules {
  private AddressDeliveryAndPickUpVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressDeliveryAndPickUpVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule, so both maps hold an entry for this view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddressDeliveryAndPickUpVM.class)
    public abstract ViewModel binds(AddressDeliveryAndPickUpVM vm);
  }
}

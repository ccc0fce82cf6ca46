/*
 * Registers ModifyReserveViewModel with Hilt's view-model lookup: BindsModule maps its class key
 * to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModifyReserveViewModel_HiltModules {
  private ModifyReserveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ModifyReserveViewModel.class)
    public abstract ViewModel binds(ModifyReserveViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks that an entry for this class key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ModifyReserveViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

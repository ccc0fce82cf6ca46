/*
 * Registers CreateReserveVM with Hilt's view-model lookup: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps that key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateReserveVM_HiltModules {
  private CreateReserveVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateReserveVM.class)
    public abstract ViewModel binds(CreateReserveVM viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value just marks the key as present; the same key appears in BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateReserveVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

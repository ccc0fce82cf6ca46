/*
 * Registers PayReserveVM with Hilt's view-model lookup: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayReserveVM_HiltModules {
  private PayReserveVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayReserveVM.class)
    public abstract ViewModel binds(PayReserveVM viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * True just marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayReserveVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers ReserveCreatedVM with Hilt's view-model lookup: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReserveCreatedVM_HiltModules {
  private ReserveCreatedVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReserveCreatedVM.class)
    public abstract ViewModel binds(ReserveCreatedVM viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks that this class key has an entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReserveCreatedVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

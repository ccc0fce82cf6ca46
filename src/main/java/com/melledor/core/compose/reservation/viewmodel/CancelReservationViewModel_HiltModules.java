/*
 * Puts CancelReservationViewModel into Hilt's view-model lookup: BindsModule maps its class key to
 * the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancelReservationViewModel_HiltModules {
  private CancelReservationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CancelReservationViewModel.class)
    public abstract ViewModel binds(CancelReservationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true for the key; only the presence of the entry matters to the lookup, not the
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CancelReservationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

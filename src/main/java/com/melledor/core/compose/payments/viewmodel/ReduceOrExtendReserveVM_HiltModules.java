/*
 * Registers ReduceOrExtendReserveVM in two Dagger map multibindings, each keyed by its class
 * through LazyClassKey. KeyModule adds a constant true entry to a Boolean map, and BindsModule
 * maps the same class key to the view model typed as ViewModel.
 */
package com.melledor.core.compose.payments.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReduceOrExtendReserveVM_HiltModules {
  private ReduceOrExtendReserveVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReduceOrExtendReserveVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReduceOrExtendReserveVM.class)
    public abstract ViewModel binds(ReduceOrExtendReserveVM viewModel);
  }
}

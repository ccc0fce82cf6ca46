/*
 * Registers FranchiseVM with Hilt's view-model lookup: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FranchiseVM_HiltModules {
  private FranchiseVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FranchiseVM.class)
    public abstract ViewModel binds(FranchiseVM viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * True only marks the key as present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FranchiseVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

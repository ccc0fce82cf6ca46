/*
 * Registers BranchesVM in Hilt's view model maps through two Dagger modules keyed by the class
 * through LazyClassKey: BindsModule exposes the injected BranchesVM as a ViewModel, and KeyModule
 * maps the same key to true.
 */
package com.melledor.core.compose.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BranchesVM_HiltModules {
  private BranchesVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BranchesVM.class)
    public abstract ViewModel binds(BranchesVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BranchesVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers DamagesVM in Hilt's view model maps: KeyModule adds a true entry under the DamagesVM
 * class key, and BindsModule maps that key to the view model as a ViewModel.
 */
package com.melledor.core.compose.damages.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DamagesVM_HiltModules {
  private DamagesVM_HiltModules() {
  }

  /**
   * Static provide method, so no module instance is needed.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DamagesVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DamagesVM.class)
    public abstract ViewModel binds(DamagesVM vm);
  }
}

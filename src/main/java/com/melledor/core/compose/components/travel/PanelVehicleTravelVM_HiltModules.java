/*
 * Registers PanelVehicleTravelVM in Hilt's view model maps under its class key: KeyModule adds a
 * true entry, BindsModule the view model as a ViewModel.
 */
package com.melledor.core.compose.components.travel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PanelVehicleTravelVM_HiltModules {
  private PanelVehicleTravelVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PanelVehicleTravelVM.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Abstract with a private constructor, so it is never instantiated; Dagger only reads its binds
   * declaration.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PanelVehicleTravelVM.class)
    public abstract ViewModel binds(PanelVehicleTravelVM vm);
  }
}

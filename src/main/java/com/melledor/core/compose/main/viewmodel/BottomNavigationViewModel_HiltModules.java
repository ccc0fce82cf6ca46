/*
 * Registers BottomNavigationViewModel in Hilt's view model maps through two Dagger modules keyed
 * by the class through LazyClassKey: BindsModule binds the injected instance as a ViewModel, and
 * KeyModule contributes the constant true.
 */
package com.melledor.core.compose.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomNavigationViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a holder for the two nested modules only.
   */
  private BottomNavigationViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BottomNavigationViewModel.class)
    public abstract ViewModel binds(BottomNavigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BottomNavigationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

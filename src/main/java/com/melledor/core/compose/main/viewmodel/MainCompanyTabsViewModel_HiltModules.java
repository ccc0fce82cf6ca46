/*
 * Registers MainCompanyTabsViewModel in Hilt's view model maps through two Dagger modules keyed by
 * the class through LazyClassKey: BindsModule binds the injected view model as a ViewModel, and
 * KeyModule adds a true entry under the same key.
 */
package com.melledor.core.compose.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainCompanyTabsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a plain holder for the nested modules.
   */
  private MainCompanyTabsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainCompanyTabsViewModel.class)
    public abstract ViewModel binds(MainCompanyTabsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainCompanyTabsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers TablePaymentsVM in two Dagger multibinding maps under its lazy class key: BindsModule
 * puts the injected instance into a map of ViewModel, and KeyModule puts true into a map of
 * Boolean.
 */
package com.melledor.core.compose.reservation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TablePaymentsVM_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private TablePaymentsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TablePaymentsVM.class)
    public abstract ViewModel binds(TablePaymentsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TablePaymentsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

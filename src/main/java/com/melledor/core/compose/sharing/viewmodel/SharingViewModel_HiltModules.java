/*
 * Adds SharingViewModel to two Dagger maps under its lazy class key: BindsModule binds the
 * injected instance as a ViewModel value, and KeyModule maps the same key to true.
 */
package com.melledor.core.compose.sharing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharingViewModel_HiltModules {
  private SharingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SharingViewModel.class)
    public abstract ViewModel binds(SharingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SharingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

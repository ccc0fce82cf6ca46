/*
 * Adds OptionalServiceVM to Hilt's view model maps, keyed by its class: KeyModule contributes
 * true, BindsModule the view model typed as ViewModel.
 */
package com.melledor.core.compose.category.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OptionalServiceVM_HiltModules {
  private OptionalServiceVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OptionalServiceVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides: Dagger reuses OptionalServiceVM's own binding, so this method
     * needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OptionalServiceVM.class)
    public abstract ViewModel binds(OptionalServiceVM vm);
  }
}

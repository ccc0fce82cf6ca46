/*
 * Registers CleanlinessVM in two Dagger map multibindings, both under the same lazily resolved
 * class key. BindsModule maps the key to the injected CleanlinessVM as a ViewModel, and KeyModule
 * maps it to true, recording the class in the key set.
 */
package com.melledor.core.compose.travel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CleanlinessVM_HiltModules {
  private CleanlinessVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CleanlinessVM.class)
    public abstract ViewModel binds(CleanlinessVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CleanlinessVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

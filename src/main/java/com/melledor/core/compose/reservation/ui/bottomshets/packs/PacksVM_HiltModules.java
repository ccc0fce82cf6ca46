/*
 * Registers PacksVM with Hilt's view-model lookup in two parts that share the PacksVM class key:
 * BindsModule maps that key to the instance, and KeyModule maps it to true.
 */
package com.melledor.core.compose.reservation.ui.bottomshets.packs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PacksVM_HiltModules {
  private PacksVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PacksVM.class)
    public abstract ViewModel binds(PacksVM viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PacksVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

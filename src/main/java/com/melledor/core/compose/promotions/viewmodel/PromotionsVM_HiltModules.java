/*
 * Registers PromotionsVM in two Dagger map multibindings under a LazyClassKey of its class.
 * KeyModule puts a constant true into a Boolean map, and BindsModule maps the same key to
 * PromotionsVM typed as ViewModel.
 */
package com.melledor.core.compose.promotions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionsVM_HiltModules {
  private PromotionsVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionsVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromotionsVM.class)
    public abstract ViewModel binds(PromotionsVM viewModel);
  }
}

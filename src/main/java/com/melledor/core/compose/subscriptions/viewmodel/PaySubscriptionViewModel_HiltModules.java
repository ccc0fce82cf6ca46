/*
 * Registers PaySubscriptionViewModel in two Dagger multibinding maps under a lazily resolved class
 * key: BindsModule contributes the injected instance as a ViewModel, and KeyModule contributes the
 * constant true.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaySubscriptionViewModel_HiltModules {
  private PaySubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaySubscriptionViewModel.class)
    public abstract ViewModel binds(PaySubscriptionViewModel vm);
  }

  /**
   * Its provider method is static, so Dagger can call it without a module instance; the private
   * constructor prevents creating one.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaySubscriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds SubscriptionDetailViewModel to two Dagger maps under its lazy class key: BindsModule maps
 * the key to the injected instance as a ViewModel, and KeyModule maps it to the constant true.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionDetailViewModel_HiltModules {
  private SubscriptionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionDetailViewModel.class)
    public abstract ViewModel binds(SubscriptionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

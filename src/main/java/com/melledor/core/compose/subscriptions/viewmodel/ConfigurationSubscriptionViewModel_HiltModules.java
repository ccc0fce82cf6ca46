/*
 * Places ConfigurationSubscriptionViewModel into two Dagger maps under its lazy class key:
 * BindsModule maps the key to the injected instance typed as ViewModel, and KeyModule maps it to
 * true.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfigurationSubscriptionViewModel_HiltModules {
  private ConfigurationSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfigurationSubscriptionViewModel.class)
    public abstract ViewModel binds(ConfigurationSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfigurationSubscriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers FaqsViewModel in Hilt's view model maps through two Dagger modules, both keyed by the
 * class through LazyClassKey. BindsModule maps the key to the injected FaqsViewModel as a
 * ViewModel, and KeyModule maps the same key to a boolean that is always true.
 */
package com.melledor.core.compose.faqs.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaqsViewModel_HiltModules {
  private FaqsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FaqsViewModel.class)
    public abstract ViewModel binds(FaqsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

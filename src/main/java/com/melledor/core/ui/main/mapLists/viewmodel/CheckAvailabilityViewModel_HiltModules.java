package com.melledor.core.ui.main.mapLists.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckAvailabilityViewModel_HiltModules {
  private CheckAvailabilityViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds CheckAvailabilityViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckAvailabilityViewModel.class)
    public abstract ViewModel binds(CheckAvailabilityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks CheckAvailabilityViewModel as a Hilt view model; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckAvailabilityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Adds AddressVM to two Dagger map multibindings under a LazyClassKey of its class. KeyModule
 * contributes a constant true to a Boolean map, and BindsModule contributes the view model itself
 * typed as ViewModel.
 */
package com.melledor.core.compose.person.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressVM_HiltModules {
  private AddressVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressVM.class)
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
    @LazyClassKey(AddressVM.class)
    public abstract ViewModel binds(AddressVM viewModel);
  }
}

package com.melledor.core.compose.utils.calendar.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarDatesViewModel_HiltModules {
  private CalendarDatesViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds CalendarDatesViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CalendarDatesViewModel.class)
    public abstract ViewModel binds(CalendarDatesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks CalendarDatesViewModel as a Hilt view model; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalendarDatesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

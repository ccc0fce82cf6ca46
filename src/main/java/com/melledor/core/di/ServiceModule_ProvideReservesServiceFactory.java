/*
 * Supplies IReservesService to Dagger from a held ServiceModule: both get() and the static
 * provideReservesService go through the module's own provideReservesService, and a null result is
 * refused.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IReservesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for IReservesService. Each get() calls provideReservesService on the held
 * module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideReservesServiceFactory implements Factory<IReservesService> {
  private final ServiceModule module;

  public ServiceModule_ProvideReservesServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IReservesService get() {
    return provideReservesService(module);
  }

  public static ServiceModule_ProvideReservesServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideReservesServiceFactory(module);
  }

  public static IReservesService provideReservesService(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing service fails at injection instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideReservesService());
  }
}

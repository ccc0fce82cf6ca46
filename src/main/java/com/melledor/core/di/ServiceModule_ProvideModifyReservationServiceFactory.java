/*
 * Provides IModifyReservationService to Dagger from the wrapped ServiceModule. No result is kept,
 * so each get call goes back to the module.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IModifyReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideModifyReservationServiceFactory implements Factory<IModifyReservationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideModifyReservationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IModifyReservationService get() {
    return provideModifyReservationService(module);
  }

  public static ServiceModule_ProvideModifyReservationServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideModifyReservationServiceFactory(module);
  }

  // Static route used by get; a null from provideModifyReservationService makes
  // checkNotNullFromProvides throw NullPointerException before injection.
  public static IModifyReservationService provideModifyReservationService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModifyReservationService());
  }
}

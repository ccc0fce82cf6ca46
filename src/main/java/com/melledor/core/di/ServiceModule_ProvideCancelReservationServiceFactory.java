/*
 * Provides ICancelReservationService to Dagger by calling the stored ServiceModule. The factory
 * holds no instance of its own, so repeated get calls repeat the module call.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.ICancelReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideCancelReservationServiceFactory implements Factory<ICancelReservationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideCancelReservationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ICancelReservationService get() {
    return provideCancelReservationService(module);
  }

  public static ServiceModule_ProvideCancelReservationServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideCancelReservationServiceFactory(module);
  }

  // Used by get and callable without a factory; a null from provideCancelReservationService is
  // rejected with NullPointerException by checkNotNullFromProvides.
  public static ICancelReservationService provideCancelReservationService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelReservationService());
  }
}

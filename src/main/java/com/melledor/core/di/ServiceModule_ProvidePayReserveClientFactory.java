/*
 * Supplies IPayReserveService to Dagger by asking the held ServiceModule; this factory stores
 * nothing, so every get repeats the module call.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IPayReserveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvidePayReserveClientFactory implements Factory<IPayReserveService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePayReserveClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IPayReserveService get() {
    return providePayReserveClient(module);
  }

  public static ServiceModule_ProvidePayReserveClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePayReserveClientFactory(module);
  }

  // Shared by get; a null from providePayReserveClient is turned into NullPointerException by
  // checkNotNullFromProvides, so consumers never receive null.
  public static IPayReserveService providePayReserveClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayReserveClient());
  }
}

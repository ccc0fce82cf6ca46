/*
 * Hands Dagger an IInTravelService by calling provideInTravelClient on the held module each time
 * get is invoked.
 */
package com.melledor.core.di;

import com.melledor.core.compose.travel.service.IInTravelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideInTravelClientFactory implements Factory<IInTravelService> {
  private final ServiceModule module;

  public ServiceModule_ProvideInTravelClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IInTravelService get() {
    return provideInTravelClient(module);
  }

  public static ServiceModule_ProvideInTravelClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvideInTravelClientFactory(module);
  }

  // Reached from get; checkNotNullFromProvides rejects a null module result with
  // NullPointerException, so no consumer sees null.
  public static IInTravelService provideInTravelClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInTravelClient());
  }
}

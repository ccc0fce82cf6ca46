/*
 * Gives Dagger an IPackRateService taken from the stored ServiceModule, running
 * providePackRateClient again on every get.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IPackRateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvidePackRateClientFactory implements Factory<IPackRateService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePackRateClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IPackRateService get() {
    return providePackRateClient(module);
  }

  public static ServiceModule_ProvidePackRateClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePackRateClientFactory(module);
  }

  // Called by get and usable directly; checkNotNullFromProvides throws NullPointerException when
  // the module returns null.
  public static IPackRateService providePackRateClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackRateClient());
  }
}

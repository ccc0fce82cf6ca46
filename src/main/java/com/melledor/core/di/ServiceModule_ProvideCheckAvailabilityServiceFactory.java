/*
 * Gives Dagger an ICheckAvailabilityService from the wrapped ServiceModule, calling the module
 * method on each get because this factory stores no result.
 */
package com.melledor.core.di;

import com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideCheckAvailabilityServiceFactory implements Factory<ICheckAvailabilityService> {
  private final ServiceModule module;

  public ServiceModule_ProvideCheckAvailabilityServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ICheckAvailabilityService get() {
    return provideCheckAvailabilityService(module);
  }

  public static ServiceModule_ProvideCheckAvailabilityServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideCheckAvailabilityServiceFactory(module);
  }

  // Static path that get relies on; checkNotNullFromProvides throws NullPointerException when the
  // module's method yields null, so callers always get an instance.
  public static ICheckAvailabilityService provideCheckAvailabilityService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckAvailabilityService());
  }
}

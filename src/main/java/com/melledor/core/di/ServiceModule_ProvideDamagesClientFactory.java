/*
 * Gives Dagger an IDamagesService by calling provideDamagesClient on the stored module each time
 * get runs; no result is kept here.
 */
package com.melledor.core.di;

import com.melledor.core.compose.damages.IDamagesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideDamagesClientFactory implements Factory<IDamagesService> {
  private final ServiceModule module;

  public ServiceModule_ProvideDamagesClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IDamagesService get() {
    return provideDamagesClient(module);
  }

  public static ServiceModule_ProvideDamagesClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvideDamagesClientFactory(module);
  }

  // Called from get; a null return from the module is turned into a NullPointerException by
  // checkNotNullFromProvides.
  public static IDamagesService provideDamagesClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDamagesClient());
  }
}

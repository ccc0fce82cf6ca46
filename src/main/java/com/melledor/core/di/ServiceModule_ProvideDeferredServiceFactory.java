/*
 * Feeds IDeferredPaymentService into Dagger from the held ServiceModule, invoking the module on
 * each get because the factory caches nothing.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IDeferredPaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideDeferredServiceFactory implements Factory<IDeferredPaymentService> {
  private final ServiceModule module;

  public ServiceModule_ProvideDeferredServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IDeferredPaymentService get() {
    return provideDeferredService(module);
  }

  public static ServiceModule_ProvideDeferredServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideDeferredServiceFactory(module);
  }

  // Shared by get and direct static use; checkNotNullFromProvides throws NullPointerException if
  // provideDeferredService returns null.
  public static IDeferredPaymentService provideDeferredService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeferredService());
  }
}

/*
 * Supplies ISubscriptionsService to Dagger from the ServiceModule given at construction. get()
 * delegates to the static provideSubscriptionService, which callers holding only a module can use
 * directly. Both ask the module again on every call, so whether one service is shared depends on
 * the module and on any scoping around this factory.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.ISubscriptionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ISubscriptionsService. Each get() calls provideSubscriptionService on the held
 * module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideSubscriptionServiceFactory implements Factory<ISubscriptionsService> {
  private final ServiceModule module;

  public ServiceModule_ProvideSubscriptionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ISubscriptionsService get() {
    return provideSubscriptionService(module);
  }

  public static ServiceModule_ProvideSubscriptionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideSubscriptionServiceFactory(module);
  }

  public static ISubscriptionsService provideSubscriptionService(ServiceModule instance) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionService());
  }
}

/*
 * Feeds IPaymentsService into Dagger from the wrapped ServiceModule, calling providePaymentClient
 * each time get runs.
 */
package com.melledor.core.di;

import com.melledor.core.compose.payments.service.IPaymentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvidePaymentClientFactory implements Factory<IPaymentsService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePaymentClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IPaymentsService get() {
    return providePaymentClient(module);
  }

  public static ServiceModule_ProvidePaymentClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePaymentClientFactory(module);
  }

  // Used by get; checkNotNullFromProvides throws NullPointerException if the module hands back
  // null instead of a service.
  public static IPaymentsService providePaymentClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentClient());
  }
}

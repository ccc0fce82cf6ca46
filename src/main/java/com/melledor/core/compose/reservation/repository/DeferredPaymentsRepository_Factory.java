/*
 * Supplies DeferredPaymentsRepository instances. It stores a provider of IDeferredPaymentService,
 * and each get call asks that provider for a service and forwards it to newInstance, which runs
 * the repository constructor.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IDeferredPaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeferredPaymentsRepository_Factory implements Factory<DeferredPaymentsRepository> {
  private final Provider<IDeferredPaymentService> deferredPaymentServiceProvider;

  public DeferredPaymentsRepository_Factory(
      Provider<IDeferredPaymentService> deferredPaymentServiceProvider) {
    this.deferredPaymentServiceProvider = deferredPaymentServiceProvider;
  }

  @Override
  public DeferredPaymentsRepository get() {
    // The provider is resolved here rather than in the constructor, so no service is obtained
    // until a repository is actually requested.
    return newInstance(deferredPaymentServiceProvider.get());
  }

  public static DeferredPaymentsRepository_Factory create(
      Provider<IDeferredPaymentService> deferredPaymentServiceProvider) {
    return new DeferredPaymentsRepository_Factory(deferredPaymentServiceProvider);
  }

  public static DeferredPaymentsRepository newInstance(
      IDeferredPaymentService deferredPaymentService) {
    return new DeferredPaymentsRepository(deferredPaymentService);
  }
}

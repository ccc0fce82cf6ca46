/*
 * Builds PaymentsRepository instances. On each call, get pulls an IPaymentsService from the stored
 * provider and passes it to newInstance, so every call returns a new repository.
 */
package com.melledor.core.compose.payments.repository;

import com.melledor.core.compose.payments.service.IPaymentsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<IPaymentsService> paymentClientProvider;

  public PaymentsRepository_Factory(Provider<IPaymentsService> paymentClientProvider) {
    this.paymentClientProvider = paymentClientProvider;
  }

  @Override
  public PaymentsRepository get() {
    return newInstance(paymentClientProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<IPaymentsService> paymentClientProvider) {
    return new PaymentsRepository_Factory(paymentClientProvider);
  }

  /**
   * Static route for callers that already hold a service; no provider is involved.
   */
  public static PaymentsRepository newInstance(IPaymentsService paymentClient) {
    return new PaymentsRepository(paymentClient);
  }
}

/*
 * Produces PayReserveRepository instances by resolving the stored IPayReserveService provider in
 * get and passing the service to newInstance. The factory holds only that provider and no other
 * state.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IPayReserveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayReserveRepository_Factory implements Factory<PayReserveRepository> {
  private final Provider<IPayReserveService> payReserveServiceProvider;

  public PayReserveRepository_Factory(Provider<IPayReserveService> payReserveServiceProvider) {
    this.payReserveServiceProvider = payReserveServiceProvider;
  }

  @Override
  public PayReserveRepository get() {
    return newInstance(payReserveServiceProvider.get());
  }

  public static PayReserveRepository_Factory create(
      Provider<IPayReserveService> payReserveServiceProvider) {
    return new PayReserveRepository_Factory(payReserveServiceProvider);
  }

  /**
   * Takes an already built service, so the provider is not consulted.
   */
  public static PayReserveRepository newInstance(IPayReserveService payReserveService) {
    return new PayReserveRepository(payReserveService);
  }
}

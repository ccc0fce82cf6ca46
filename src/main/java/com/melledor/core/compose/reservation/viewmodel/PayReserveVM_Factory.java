/*
 * Builds PayReserveVM objects for Dagger: create stores a PayReserveRepository provider, and each
 * get call resolves a repository from it and passes it to newInstance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.compose.reservation.repository.PayReserveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayReserveVM_Factory implements Factory<PayReserveVM> {
  private final Provider<PayReserveRepository> payReserveRepositoryProvider;

  public PayReserveVM_Factory(Provider<PayReserveRepository> payReserveRepositoryProvider) {
    this.payReserveRepositoryProvider = payReserveRepositoryProvider;
  }

  @Override
  public PayReserveVM get() {
    // The provider is asked on every call, so whether view models share a repository follows the
    // provider's scope.
    return newInstance(payReserveRepositoryProvider.get());
  }

  public static PayReserveVM_Factory create(
      Provider<PayReserveRepository> payReserveRepositoryProvider) {
    return new PayReserveVM_Factory(payReserveRepositoryProvider);
  }

  public static PayReserveVM newInstance(PayReserveRepository payReserveRepository) {
    return new PayReserveVM(payReserveRepository);
  }
}

/*
 * Creates ReduceOrExtendReserveVM instances from two providers, one for
 * CheckAvailabilityRepository and one for PaymentsRepository. The constructor and create only
 * store the providers, and nothing is resolved until get runs. get asks each provider once and
 * passes both results to newInstance in the order the view model's constructor expects.
 */
package com.melledor.core.compose.payments.viewmodel;

import com.melledor.core.compose.payments.repository.PaymentsRepository;
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReduceOrExtendReserveVM_Factory implements Factory<ReduceOrExtendReserveVM> {
  private final Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public ReduceOrExtendReserveVM_Factory(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.checkAvailabilityRepositoryProvider = checkAvailabilityRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public ReduceOrExtendReserveVM get() {
    // The checkAvailability provider is called before the payments provider, and each call to get
    // yields a fresh view model.
    return newInstance(checkAvailabilityRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static ReduceOrExtendReserveVM_Factory create(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new ReduceOrExtendReserveVM_Factory(checkAvailabilityRepositoryProvider, paymentsRepositoryProvider);
  }

  public static ReduceOrExtendReserveVM newInstance(
      CheckAvailabilityRepository checkAvailabilityRepository,
      PaymentsRepository paymentsRepository) {
    return new ReduceOrExtendReserveVM(checkAvailabilityRepository, paymentsRepository);
  }
}

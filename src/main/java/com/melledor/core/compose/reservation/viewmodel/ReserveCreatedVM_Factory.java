/*
 * Builds ReserveCreatedVM objects for Dagger: create stores a ReservesRepository provider, and
 * each get call resolves a repository from it and passes it to newInstance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.compose.reservation.repository.ReservesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReserveCreatedVM_Factory implements Factory<ReserveCreatedVM> {
  private final Provider<ReservesRepository> reservesRepositoryProvider;

  public ReserveCreatedVM_Factory(Provider<ReservesRepository> reservesRepositoryProvider) {
    this.reservesRepositoryProvider = reservesRepositoryProvider;
  }

  @Override
  public ReserveCreatedVM get() {
    // The provider is read on every call, so repository sharing between view models depends on the
    // provider's scope.
    return newInstance(reservesRepositoryProvider.get());
  }

  public static ReserveCreatedVM_Factory create(
      Provider<ReservesRepository> reservesRepositoryProvider) {
    return new ReserveCreatedVM_Factory(reservesRepositoryProvider);
  }

  public static ReserveCreatedVM newInstance(ReservesRepository reservesRepository) {
    return new ReserveCreatedVM(reservesRepository);
  }
}

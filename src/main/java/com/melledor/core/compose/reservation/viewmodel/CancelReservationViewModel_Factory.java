/*
 * Builds CancelReservationViewModel objects for Dagger: create stores a
 * CancelReservationRepository provider, and get resolves a repository from it and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.compose.reservation.repository.CancelReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelReservationViewModel_Factory implements Factory<CancelReservationViewModel> {
  private final Provider<CancelReservationRepository> cancelReservationRepositoryProvider;

  public CancelReservationViewModel_Factory(
      Provider<CancelReservationRepository> cancelReservationRepositoryProvider) {
    this.cancelReservationRepositoryProvider = cancelReservationRepositoryProvider;
  }

  @Override
  public CancelReservationViewModel get() {
    // The repository is taken from the provider at each call rather than once in the constructor,
    // so a scoped provider can hand back a shared repository while an unscoped one yields a new
    // one.
    return newInstance(cancelReservationRepositoryProvider.get());
  }

  public static CancelReservationViewModel_Factory create(
      Provider<CancelReservationRepository> cancelReservationRepositoryProvider) {
    return new CancelReservationViewModel_Factory(cancelReservationRepositoryProvider);
  }

  /**
   * Static so callers holding a repository can build the view model without creating a factory.
   */
  public static CancelReservationViewModel newInstance(
      CancelReservationRepository cancelReservationRepository) {
    return new CancelReservationViewModel(cancelReservationRepository);
  }
}

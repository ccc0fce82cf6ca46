/*
 * Creates CancelReservationRepository instances for Dagger. The constructor and create only store
 * the ICancelReservationService provider. get resolves it each time and passes the service through
 * newInstance, so every call returns a distinct repository.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.ICancelReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelReservationRepository_Factory implements Factory<CancelReservationRepository> {
  private final Provider<ICancelReservationService> cancelRepositoryServiceProvider;

  public CancelReservationRepository_Factory(
      Provider<ICancelReservationService> cancelRepositoryServiceProvider) {
    this.cancelRepositoryServiceProvider = cancelRepositoryServiceProvider;
  }

  @Override
  public CancelReservationRepository get() {
    return newInstance(cancelRepositoryServiceProvider.get());
  }

  public static CancelReservationRepository_Factory create(
      Provider<ICancelReservationService> cancelRepositoryServiceProvider) {
    return new CancelReservationRepository_Factory(cancelRepositoryServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a service; the provider is not
   * involved.
   */
  public static CancelReservationRepository newInstance(
      ICancelReservationService cancelRepositoryService) {
    return new CancelReservationRepository(cancelRepositoryService);
  }
}

/*
 * Creates ReservesRepository objects. Each get call asks the stored IReservesService provider for
 * a service and passes it to newInstance, so a new repository comes back every time.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IReservesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservesRepository_Factory implements Factory<ReservesRepository> {
  private final Provider<IReservesService> reservesServiceProvider;

  public ReservesRepository_Factory(Provider<IReservesService> reservesServiceProvider) {
    this.reservesServiceProvider = reservesServiceProvider;
  }

  @Override
  public ReservesRepository get() {
    return newInstance(reservesServiceProvider.get());
  }

  /**
   * Stores the provider in a new factory without resolving it.
   */
  public static ReservesRepository_Factory create(
      Provider<IReservesService> reservesServiceProvider) {
    return new ReservesRepository_Factory(reservesServiceProvider);
  }

  /**
   * Direct constructor call with a ready service.
   */
  public static ReservesRepository newInstance(IReservesService reservesService) {
    return new ReservesRepository(reservesService);
  }
}

/*
 * Makes ModifyReservationRepository instances. The stored IModifyReservationService provider is
 * resolved only inside get, once per call, and the service is handed to newInstance, which wraps
 * the repository constructor.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IModifyReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyReservationRepository_Factory implements Factory<ModifyReservationRepository> {
  private final Provider<IModifyReservationService> modifyReservationServiceProvider;

  public ModifyReservationRepository_Factory(
      Provider<IModifyReservationService> modifyReservationServiceProvider) {
    this.modifyReservationServiceProvider = modifyReservationServiceProvider;
  }

  @Override
  public ModifyReservationRepository get() {
    return newInstance(modifyReservationServiceProvider.get());
  }

  /**
   * Equivalent to the public constructor: it only keeps the provider and resolves nothing.
   */
  public static ModifyReservationRepository_Factory create(
      Provider<IModifyReservationService> modifyReservationServiceProvider) {
    return new ModifyReservationRepository_Factory(modifyReservationServiceProvider);
  }

  /**
   * Lets callers construct a repository with a service they already hold.
   */
  public static ModifyReservationRepository newInstance(
      IModifyReservationService modifyReservationService) {
    return new ModifyReservationRepository(modifyReservationService);
  }
}

/*
 * Constructs PackRateRepository objects. Each time get is called, it pulls an IPackRateService
 * from the stored provider and gives it to newInstance, returning a new repository per call.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IPackRateService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackRateRepository_Factory implements Factory<PackRateRepository> {
  private final Provider<IPackRateService> packRateServiceProvider;

  public PackRateRepository_Factory(Provider<IPackRateService> packRateServiceProvider) {
    this.packRateServiceProvider = packRateServiceProvider;
  }

  @Override
  public PackRateRepository get() {
    return newInstance(packRateServiceProvider.get());
  }

  /**
   * Allocates a new factory on each call, since every factory carries the provider it was given.
   */
  public static PackRateRepository_Factory create(
      Provider<IPackRateService> packRateServiceProvider) {
    return new PackRateRepository_Factory(packRateServiceProvider);
  }

  public static PackRateRepository newInstance(IPackRateService packRateService) {
    return new PackRateRepository(packRateService);
  }
}

/*
 * Builds InTravelRepository objects for Dagger by taking an IInTravelService from the held
 * provider and passing it to the constructor through newInstance. The static create wraps a
 * provider, while newInstance takes the service directly with no provider involved.
 */
package com.melledor.core.compose.travel.repository;

import com.melledor.core.compose.travel.service.IInTravelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InTravelRepository_Factory implements Factory<InTravelRepository> {
  private final Provider<IInTravelService> inTravelServiceProvider;

  public InTravelRepository_Factory(Provider<IInTravelService> inTravelServiceProvider) {
    this.inTravelServiceProvider = inTravelServiceProvider;
  }

  @Override
  public InTravelRepository get() {
    // Each call asks the provider again and returns a new repository, so any sharing of the
    // service depends on how that provider is scoped.
    return newInstance(inTravelServiceProvider.get());
  }

  public static InTravelRepository_Factory create(
      Provider<IInTravelService> inTravelServiceProvider) {
    return new InTravelRepository_Factory(inTravelServiceProvider);
  }

  public static InTravelRepository newInstance(IInTravelService inTravelService) {
    return new InTravelRepository(inTravelService);
  }
}

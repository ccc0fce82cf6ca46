/*
 * Builds FranchiseRepository objects from an IFranchiseService provider. get asks the provider for
 * a service on every call and passes it to newInstance, so this factory never caches a repository.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IFranchiseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FranchiseRepository_Factory implements Factory<FranchiseRepository> {
  private final Provider<IFranchiseService> franchiseServiceProvider;

  public FranchiseRepository_Factory(Provider<IFranchiseService> franchiseServiceProvider) {
    this.franchiseServiceProvider = franchiseServiceProvider;
  }

  @Override
  public FranchiseRepository get() {
    return newInstance(franchiseServiceProvider.get());
  }

  public static FranchiseRepository_Factory create(
      Provider<IFranchiseService> franchiseServiceProvider) {
    return new FranchiseRepository_Factory(franchiseServiceProvider);
  }

  /**
   * Static constructor path that needs a concrete service rather than a provider.
   */
  public static FranchiseRepository newInstance(IFranchiseService franchiseService) {
    return new FranchiseRepository(franchiseService);
  }
}

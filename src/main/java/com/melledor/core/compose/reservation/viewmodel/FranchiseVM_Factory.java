/*
 * Builds FranchiseVM objects for Dagger: create stores a FranchiseRepository provider, and each
 * get call resolves a repository from it and passes it to newInstance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.compose.reservation.repository.FranchiseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FranchiseVM_Factory implements Factory<FranchiseVM> {
  private final Provider<FranchiseRepository> franchiseRepositoryProvider;

  public FranchiseVM_Factory(Provider<FranchiseRepository> franchiseRepositoryProvider) {
    this.franchiseRepositoryProvider = franchiseRepositoryProvider;
  }

  @Override
  public FranchiseVM get() {
    // Reads the provider per call, so sharing of the repository across view models follows the
    // provider's scope.
    return newInstance(franchiseRepositoryProvider.get());
  }

  public static FranchiseVM_Factory create(
      Provider<FranchiseRepository> franchiseRepositoryProvider) {
    return new FranchiseVM_Factory(franchiseRepositoryProvider);
  }

  public static FranchiseVM newInstance(FranchiseRepository franchiseRepository) {
    return new FranchiseVM(franchiseRepository);
  }
}

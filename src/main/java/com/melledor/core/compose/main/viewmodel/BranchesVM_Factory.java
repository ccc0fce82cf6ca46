/*
 * Builds BranchesVM objects for Dagger from a CheckAvailabilityRepository. create stores the
 * repository provider, get resolves it and passes the repository to newInstance, and newInstance
 * runs the constructor, so a caller that already holds a repository can call it directly.
 */
package com.melledor.core.compose.main.viewmodel;

import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchesVM_Factory implements Factory<BranchesVM> {
  private final Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider;

  public BranchesVM_Factory(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider) {
    this.checkAvailabilityRepositoryProvider = checkAvailabilityRepositoryProvider;
  }

  @Override
  public BranchesVM get() {
    // A new BranchesVM is built on each call, and the provider decides whether the repository is
    // shared.
    return newInstance(checkAvailabilityRepositoryProvider.get());
  }

  public static BranchesVM_Factory create(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider) {
    return new BranchesVM_Factory(checkAvailabilityRepositoryProvider);
  }

  public static BranchesVM newInstance(CheckAvailabilityRepository checkAvailabilityRepository) {
    return new BranchesVM(checkAvailabilityRepository);
  }
}

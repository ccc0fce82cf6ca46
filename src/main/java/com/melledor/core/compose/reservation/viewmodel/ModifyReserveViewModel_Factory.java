/*
 * Builds ModifyReserveViewModel objects for Dagger from a CheckAvailabilityRepository provider:
 * create stores the provider, and each get call resolves a repository from it and passes it to
 * newInstance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyReserveViewModel_Factory implements Factory<ModifyReserveViewModel> {
  private final Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider;

  public ModifyReserveViewModel_Factory(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider) {
    this.checkAvailabilityRepositoryProvider = checkAvailabilityRepositoryProvider;
  }

  @Override
  public ModifyReserveViewModel get() {
    // The provider is queried each time, so repository sharing between view models depends on the
    // provider's scope.
    return newInstance(checkAvailabilityRepositoryProvider.get());
  }

  public static ModifyReserveViewModel_Factory create(
      Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider) {
    return new ModifyReserveViewModel_Factory(checkAvailabilityRepositoryProvider);
  }

  /**
   * Static so a view model can be built from an existing repository without creating a factory.
   */
  public static ModifyReserveViewModel newInstance(
      CheckAvailabilityRepository checkAvailabilityRepository) {
    return new ModifyReserveViewModel(checkAvailabilityRepository);
  }
}

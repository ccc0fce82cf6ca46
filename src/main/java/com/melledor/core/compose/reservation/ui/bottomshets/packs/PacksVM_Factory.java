/*
 * Builds PacksVM objects for Dagger: create wraps a PackRateRepository provider, and each get call
 * asks that provider for a repository and hands it to newInstance.
 */
package com.melledor.core.compose.reservation.ui.bottomshets.packs;

import com.melledor.core.compose.reservation.repository.PackRateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacksVM_Factory implements Factory<PacksVM> {
  private final Provider<PackRateRepository> packRateRepositoryProvider;

  public PacksVM_Factory(Provider<PackRateRepository> packRateRepositoryProvider) {
    this.packRateRepositoryProvider = packRateRepositoryProvider;
  }

  @Override
  public PacksVM get() {
    // The provider is queried on every call, so whether PacksVM instances share a repository
    // depends on the provider's scope.
    return newInstance(packRateRepositoryProvider.get());
  }

  public static PacksVM_Factory create(Provider<PackRateRepository> packRateRepositoryProvider) {
    return new PacksVM_Factory(packRateRepositoryProvider);
  }

  public static PacksVM newInstance(PackRateRepository packRateRepository) {
    return new PacksVM(packRateRepository);
  }
}

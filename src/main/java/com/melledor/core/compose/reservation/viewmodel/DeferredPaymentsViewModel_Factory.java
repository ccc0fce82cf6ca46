/*
 * Builds DeferredPaymentsViewModel objects for Dagger: create stores a DeferredPaymentsRepository
 * provider, and each get call resolves a repository from it and passes it to newInstance, which
 * runs the view model's constructor.
 */
package com.melledor.core.compose.reservation.viewmodel;

import com.melledor.core.compose.reservation.repository.DeferredPaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeferredPaymentsViewModel_Factory implements Factory<DeferredPaymentsViewModel> {
  private final Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider;

  public DeferredPaymentsViewModel_Factory(
      Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider) {
    this.deferredPaymentsRepositoryProvider = deferredPaymentsRepositoryProvider;
  }

  @Override
  public DeferredPaymentsViewModel get() {
    // The provider is asked on every call, so whether view models share a repository depends on
    // how the provider is scoped.
    return newInstance(deferredPaymentsRepositoryProvider.get());
  }

  public static DeferredPaymentsViewModel_Factory create(
      Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider) {
    return new DeferredPaymentsViewModel_Factory(deferredPaymentsRepositoryProvider);
  }

  /**
   * Static so the view model can be built from an existing repository without a factory instance.
   */
  public static DeferredPaymentsViewModel newInstance(
      DeferredPaymentsRepository deferredPaymentsRepository) {
    return new DeferredPaymentsViewModel(deferredPaymentsRepository);
  }
}

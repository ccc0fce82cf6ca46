/*
 * Builds DamagesVM objects for Dagger from a DamagesRepository provider; a new factory is made per
 * create call, and get feeds the provider's repository into newInstance.
 */
package com.melledor.core.compose.damages.viewmodel;

import com.melledor.core.compose.damages.repository.DamagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DamagesVM_Factory implements Factory<DamagesVM> {
  private final Provider<DamagesRepository> damagesRepositoryProvider;

  public DamagesVM_Factory(Provider<DamagesRepository> damagesRepositoryProvider) {
    this.damagesRepositoryProvider = damagesRepositoryProvider;
  }

  @Override
  public DamagesVM get() {
    return newInstance(damagesRepositoryProvider.get());
  }

  public static DamagesVM_Factory create(Provider<DamagesRepository> damagesRepositoryProvider) {
    return new DamagesVM_Factory(damagesRepositoryProvider);
  }

  /**
   * Static so callers holding a repository can build a DamagesVM without a provider.
   */
  public static DamagesVM newInstance(DamagesRepository damagesRepository) {
    return new DamagesVM(damagesRepository);
  }
}

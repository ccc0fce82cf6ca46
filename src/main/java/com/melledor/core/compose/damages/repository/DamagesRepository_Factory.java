/*
 * Builds DamagesRepository objects for Dagger, each from an IDamagesService taken from the
 * provider held by the factory; create makes a new factory per call instead of sharing one.
 */
package com.melledor.core.compose.damages.repository;

import com.melledor.core.compose.damages.IDamagesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DamagesRepository_Factory implements Factory<DamagesRepository> {
  private final Provider<IDamagesService> damagesServiceProvider;

  public DamagesRepository_Factory(Provider<IDamagesService> damagesServiceProvider) {
    this.damagesServiceProvider = damagesServiceProvider;
  }

  @Override
  public DamagesRepository get() {
    // The provider is asked at each get, so its scoping decides whether repositories share one
    // service.
    return newInstance(damagesServiceProvider.get());
  }

  public static DamagesRepository_Factory create(
      Provider<IDamagesService> damagesServiceProvider) {
    return new DamagesRepository_Factory(damagesServiceProvider);
  }

  public static DamagesRepository newInstance(IDamagesService damagesService) {
    return new DamagesRepository(damagesService);
  }
}

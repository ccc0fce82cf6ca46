/*
 * Produces PromotionsVM objects by resolving a PromotionsRepository provider on every get and
 * handing the result to newInstance. Each call returns a new view model, while the repository may
 * be shared or new depending on how its provider is bound.
 */
package com.melledor.core.compose.promotions.viewmodel;

import com.melledor.core.compose.promotions.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsVM_Factory implements Factory<PromotionsVM> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public PromotionsVM_Factory(Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public PromotionsVM get() {
    return newInstance(promotionsRepositoryProvider.get());
  }

  public static PromotionsVM_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new PromotionsVM_Factory(promotionsRepositoryProvider);
  }

  public static PromotionsVM newInstance(PromotionsRepository promotionsRepository) {
    return new PromotionsVM(promotionsRepository);
  }
}

/*
 * Builds PromotionsRepository objects. The factory keeps an IPromotionsService provider, and each
 * get call resolves that provider and passes the service to newInstance, which calls the
 * repository constructor.
 */
package com.melledor.core.compose.promotions.repository;

import com.melledor.core.compose.promotions.service.IPromotionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsRepository_Factory implements Factory<PromotionsRepository> {
  private final Provider<IPromotionsService> promotionServiceProvider;

  public PromotionsRepository_Factory(Provider<IPromotionsService> promotionServiceProvider) {
    this.promotionServiceProvider = promotionServiceProvider;
  }

  @Override
  public PromotionsRepository get() {
    return newInstance(promotionServiceProvider.get());
  }

  public static PromotionsRepository_Factory create(
      Provider<IPromotionsService> promotionServiceProvider) {
    return new PromotionsRepository_Factory(promotionServiceProvider);
  }

  /**
   * Usable without a provider when a service is already at hand; it always constructs a new
   * repository.
   */
  public static PromotionsRepository newInstance(IPromotionsService promotionService) {
    return new PromotionsRepository(promotionService);
  }
}

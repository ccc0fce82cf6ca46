/*
 * Supplies SubscriptionRepository instances from an ISubscriptionsService provider. Nothing is
 * resolved when the factory is built. get resolves the provider once per call and hands the
 * service to newInstance, yielding a new repository each time.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.ISubscriptionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<ISubscriptionsService> subscriptionsServiceProvider;

  public SubscriptionRepository_Factory(
      Provider<ISubscriptionsService> subscriptionsServiceProvider) {
    this.subscriptionsServiceProvider = subscriptionsServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(subscriptionsServiceProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider<ISubscriptionsService> subscriptionsServiceProvider) {
    return new SubscriptionRepository_Factory(subscriptionsServiceProvider);
  }

  /**
   * Usable with a service obtained elsewhere; it skips the provider and just calls the repository
   * constructor.
   */
  public static SubscriptionRepository newInstance(
      ISubscriptionsService subscriptionsService) {
    return new SubscriptionRepository(subscriptionsService);
  }
}

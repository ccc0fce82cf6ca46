/*
 * Creates SubscriptionsRepository objects from an ISubscriptionsService reached through a
 * Provider; create() wraps the provider in a new factory, and each get() asks the provider for a
 * service and passes it to newInstance(), which runs the constructor.
 */
package com.melledor.core.compose.subscriptions.repository;

import com.melledor.core.compose.reservation.service.ISubscriptionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<ISubscriptionsService> subscriptionServiceProvider;

  public SubscriptionsRepository_Factory(
      Provider<ISubscriptionsService> subscriptionServiceProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // The provider is read on every call, so whether repositories share one service depends on
    // that provider's scope.
    return newInstance(subscriptionServiceProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<ISubscriptionsService> subscriptionServiceProvider) {
    return new SubscriptionsRepository_Factory(subscriptionServiceProvider);
  }

  public static SubscriptionsRepository newInstance(ISubscriptionsService subscriptionService) {
    return new SubscriptionsRepository(subscriptionService);
  }
}

/*
 * Builds PaySubscriptionViewModel objects for Dagger from a stored Provider of
 * SubscriptionsRepository; get() resolves the repository and forwards it to newInstance(), the
 * static path that runs the constructor.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySubscriptionViewModel_Factory implements Factory<PaySubscriptionViewModel> {
  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public PaySubscriptionViewModel_Factory(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public PaySubscriptionViewModel get() {
    // A new ViewModel per call, with the repository fetched from the provider each time.
    return newInstance(subscriptionsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, since each one holds its own provider.
   */
  public static PaySubscriptionViewModel_Factory create(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new PaySubscriptionViewModel_Factory(subscriptionsRepositoryProvider);
  }

  public static PaySubscriptionViewModel newInstance(
      SubscriptionsRepository subscriptionsRepository) {
    return new PaySubscriptionViewModel(subscriptionsRepository);
  }
}

/*
 * Creates SubscriptionViewModel objects for Dagger from a stored Provider of
 * SubscriptionsRepository; get() resolves a repository and passes it to the static newInstance(),
 * which runs the constructor and can also be called directly.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // A new ViewModel per call; the repository comes from the provider each time.
    return newInstance(subscriptionsRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new SubscriptionViewModel_Factory(subscriptionsRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(
      SubscriptionsRepository subscriptionsRepository) {
    return new SubscriptionViewModel(subscriptionsRepository);
  }
}

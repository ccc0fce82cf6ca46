/*
 * Produces ConfigurationSubscriptionViewModel objects for Dagger from a Provider of
 * SubscriptionsRepository. The provider is stored at construction; get() pulls a repository from
 * it and hands it to the static newInstance(), which callers can also use directly with a
 * repository they already hold.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationSubscriptionViewModel_Factory implements Factory<ConfigurationSubscriptionViewModel> {
  private final Provider<SubscriptionsRepository> subscriptionRepositoryProvider;

  public ConfigurationSubscriptionViewModel_Factory(
      Provider<SubscriptionsRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ConfigurationSubscriptionViewModel get() {
    // Each get() builds a new ViewModel and requests the repository anew; whether instances share
    // it depends on the provider's scope.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static ConfigurationSubscriptionViewModel_Factory create(
      Provider<SubscriptionsRepository> subscriptionRepositoryProvider) {
    return new ConfigurationSubscriptionViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static ConfigurationSubscriptionViewModel newInstance(
      SubscriptionsRepository subscriptionRepository) {
    return new ConfigurationSubscriptionViewModel(subscriptionRepository);
  }
}

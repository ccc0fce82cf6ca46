/*
 * Builds SubscriptionDetailViewModel objects for Dagger from two stored providers, one for
 * SubscriptionsRepository and one for ReservesRepository. get() resolves both and passes them to
 * newInstance(), the static path that runs the constructor; create() just wraps the providers in a
 * new factory.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import com.melledor.core.compose.reservation.repository.ReservesRepository;
import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailViewModel_Factory implements Factory<SubscriptionDetailViewModel> {
  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<ReservesRepository> reservesRepositoryProvider;

  public SubscriptionDetailViewModel_Factory(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ReservesRepository> reservesRepositoryProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.reservesRepositoryProvider = reservesRepositoryProvider;
  }

  @Override
  public SubscriptionDetailViewModel get() {
    // Providers are queried left to right, subscriptions then reserves, on every call, so each
    // ViewModel receives whatever instances the providers' scopes yield.
    return newInstance(subscriptionsRepositoryProvider.get(), reservesRepositoryProvider.get());
  }

  public static SubscriptionDetailViewModel_Factory create(
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ReservesRepository> reservesRepositoryProvider) {
    return new SubscriptionDetailViewModel_Factory(subscriptionsRepositoryProvider, reservesRepositoryProvider);
  }

  /**
   * Argument order must match the ViewModel constructor: subscriptions repository first, reserves
   * repository second.
   */
  public static SubscriptionDetailViewModel newInstance(
      SubscriptionsRepository subscriptionsRepository, ReservesRepository reservesRepository) {
    return new SubscriptionDetailViewModel(subscriptionsRepository, reservesRepository);
  }
}

/*
 * Dagger factory for RecoveryPasswordViewModel, built from a single AuthenticationRepository
 * provider. create stores that provider; get asks it for a repository and passes the result to
 * newInstance, which calls the constructor directly and can also be used with a repository
 * obtained elsewhere.
 */
package com.melledor.core.compose.auth.viewmodel;

import com.melledor.core.compose.auth.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecoveryPasswordViewModel_Factory implements Factory<RecoveryPasswordViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public RecoveryPasswordViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public RecoveryPasswordViewModel get() {
    // A new view model results from every call; whether the repository is shared depends on the
    // provider.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static RecoveryPasswordViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new RecoveryPasswordViewModel_Factory(authenticationRepositoryProvider);
  }

  public static RecoveryPasswordViewModel newInstance(
      AuthenticationRepository authenticationRepository) {
    return new RecoveryPasswordViewModel(authenticationRepository);
  }
}

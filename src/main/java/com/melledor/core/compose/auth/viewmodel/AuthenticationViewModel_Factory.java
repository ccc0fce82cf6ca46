/*
 * Dagger factory for AuthenticationViewModel, whose single dependency is an
 * AuthenticationRepository provider. create stores the provider, get asks it for a repository and
 * passes that to newInstance, and newInstance calls the constructor directly with whatever
 * repository it is given.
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
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthenticationViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // A new view model is built on every call; whether the repository is shared depends on the
    // provider.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthenticationViewModel_Factory(authenticationRepositoryProvider);
  }

  public static AuthenticationViewModel newInstance(
      AuthenticationRepository authenticationRepository) {
    return new AuthenticationViewModel(authenticationRepository);
  }
}

/*
 * Dagger factory that builds an AuthenticationRepository from two providers, one for
 * IAuthenticationService and one for IAuthUserService. create only wraps the providers; get pulls
 * a value from each provider, in constructor-argument order, and hands both to newInstance, which
 * calls the constructor directly. newInstance can also be called on its own with ready-made
 * services, without any providers.
 */
package com.melledor.core.compose.auth.repository;

import com.melledor.core.compose.auth.service.IAuthUserService;
import com.melledor.core.compose.auth.service.IAuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IAuthUserService> authUserServiceProvider;

  public AuthenticationRepository_Factory(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IAuthUserService> authUserServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.authUserServiceProvider = authUserServiceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Each call builds a new repository; this class caches nothing, so sharing depends on the
    // providers and the binding's scope.
    return newInstance(authenticationServiceProvider.get(), authUserServiceProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IAuthUserService> authUserServiceProvider) {
    return new AuthenticationRepository_Factory(authenticationServiceProvider, authUserServiceProvider);
  }

  public static AuthenticationRepository newInstance(
      IAuthenticationService authenticationService, IAuthUserService authUserService) {
    return new AuthenticationRepository(authenticationService, authUserService);
  }
}

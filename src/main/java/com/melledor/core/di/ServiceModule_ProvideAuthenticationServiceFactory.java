/*
 * Hands Dagger an IAuthenticationService taken from the wrapped ServiceModule; nothing is cached
 * here, so every get call asks the module afresh.
 */
package com.melledor.core.di;

import com.melledor.core.compose.auth.service.IAuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideAuthenticationServiceFactory implements Factory<IAuthenticationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAuthenticationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IAuthenticationService get() {
    return provideAuthenticationService(module);
  }

  public static ServiceModule_ProvideAuthenticationServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAuthenticationServiceFactory(module);
  }

  // Both get and outside callers go through this method, where checkNotNullFromProvides turns a
  // null result from the module into a NullPointerException.
  public static IAuthenticationService provideAuthenticationService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationService());
  }
}

/*
 * Supplies IAuthUserService to Dagger by asking the held ServiceModule; this factory keeps no
 * copy, so each get call runs the module method again.
 */
package com.melledor.core.di;

import com.melledor.core.compose.auth.service.IAuthUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideAuthUserServiceFactory implements Factory<IAuthUserService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAuthUserServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IAuthUserService get() {
    return provideAuthUserService(module);
  }

  public static ServiceModule_ProvideAuthUserServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAuthUserServiceFactory(module);
  }

  // Shared by get; checkNotNullFromProvides throws NullPointerException if the module returns
  // null, so consumers never receive null.
  public static IAuthUserService provideAuthUserService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUserService());
  }
}

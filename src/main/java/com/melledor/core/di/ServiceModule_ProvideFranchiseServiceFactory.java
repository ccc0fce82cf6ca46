/*
 * Supplies IFranchiseService to Dagger from the stored ServiceModule, calling the module on every
 * get with no caching in this class.
 */
package com.melledor.core.di;

import com.melledor.core.compose.reservation.service.IFranchiseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideFranchiseServiceFactory implements Factory<IFranchiseService> {
  private final ServiceModule module;

  public ServiceModule_ProvideFranchiseServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IFranchiseService get() {
    return provideFranchiseService(module);
  }

  public static ServiceModule_ProvideFranchiseServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideFranchiseServiceFactory(module);
  }

  // Both get and static callers pass through here; checkNotNullFromProvides throws
  // NullPointerException if the module gives back null.
  public static IFranchiseService provideFranchiseService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFranchiseService());
  }
}

/*
 * Provides IPromotionsService to Dagger through the stored ServiceModule; nothing is cached, so
 * each get invokes providePromotionsClient anew.
 */
package com.melledor.core.di;

import com.melledor.core.compose.promotions.service.IPromotionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvidePromotionsClientFactory implements Factory<IPromotionsService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePromotionsClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IPromotionsService get() {
    return providePromotionsClient(module);
  }

  public static ServiceModule_ProvidePromotionsClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePromotionsClientFactory(module);
  }

  // Both get and direct callers use this method, where checkNotNullFromProvides converts a null
  // module result into NullPointerException.
  public static IPromotionsService providePromotionsClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotionsClient());
  }
}

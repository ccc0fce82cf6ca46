/*
 * Provides IFaqsService to Dagger through the wrapped ServiceModule; each get call reaches the
 * module again, since nothing is stored here.
 */
package com.melledor.core.di;

import com.melledor.core.compose.faqs.service.IFaqsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideFaqsServiceFactory implements Factory<IFaqsService> {
  private final ServiceModule module;

  public ServiceModule_ProvideFaqsServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IFaqsService get() {
    return provideFaqsService(module);
  }

  public static ServiceModule_ProvideFaqsServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideFaqsServiceFactory(module);
  }

  // Used by get; a null from the module becomes a NullPointerException in checkNotNullFromProvides
  // rather than reaching consumers.
  public static IFaqsService provideFaqsService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsService());
  }
}

/*
 * Builds FaqsRepository objects for Dagger: get asks the stored IFaqsService provider for a
 * service and hands it to newInstance, which calls the repository constructor.
 */
package com.melledor.core.compose.faqs.repository;

import com.melledor.core.compose.faqs.service.IFaqsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqsRepository_Factory implements Factory<FaqsRepository> {
  private final Provider<IFaqsService> faqsServiceProvider;

  public FaqsRepository_Factory(Provider<IFaqsService> faqsServiceProvider) {
    this.faqsServiceProvider = faqsServiceProvider;
  }

  @Override
  public FaqsRepository get() {
    // Each call builds a new repository, and whether the service is shared depends on the
    // provider's own scope.
    return newInstance(faqsServiceProvider.get());
  }

  public static FaqsRepository_Factory create(Provider<IFaqsService> faqsServiceProvider) {
    return new FaqsRepository_Factory(faqsServiceProvider);
  }

  public static FaqsRepository newInstance(IFaqsService faqsService) {
    return new FaqsRepository(faqsService);
  }
}

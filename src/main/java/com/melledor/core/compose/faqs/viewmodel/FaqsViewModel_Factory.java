/*
 * Builds FaqsViewModel objects for Dagger, wiring each to a FaqsRepository from the stored
 * provider: create wraps a provider, get resolves it, and newInstance runs the constructor.
 */
package com.melledor.core.compose.faqs.viewmodel;

import com.melledor.core.compose.faqs.repository.FaqsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqsViewModel_Factory implements Factory<FaqsViewModel> {
  private final Provider<FaqsRepository> faqsRepositoryProvider;

  public FaqsViewModel_Factory(Provider<FaqsRepository> faqsRepositoryProvider) {
    this.faqsRepositoryProvider = faqsRepositoryProvider;
  }

  @Override
  public FaqsViewModel get() {
    // The repository is resolved on each get call, not when the factory is built.
    return newInstance(faqsRepositoryProvider.get());
  }

  public static FaqsViewModel_Factory create(Provider<FaqsRepository> faqsRepositoryProvider) {
    return new FaqsViewModel_Factory(faqsRepositoryProvider);
  }

  public static FaqsViewModel newInstance(FaqsRepository faqsRepository) {
    return new FaqsViewModel(faqsRepository);
  }
}

/*
 * Builds StartSurveyVM objects for Dagger, taking an InTravelRepository from the held provider and
 * handing it to the constructor via newInstance. create only stores the provider; resolution is
 * deferred until get is called.
 */
package com.melledor.core.compose.travel.viewmodel;

import com.melledor.core.compose.travel.repository.InTravelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartSurveyVM_Factory implements Factory<StartSurveyVM> {
  private final Provider<InTravelRepository> inTravelRepositoryProvider;

  public StartSurveyVM_Factory(Provider<InTravelRepository> inTravelRepositoryProvider) {
    this.inTravelRepositoryProvider = inTravelRepositoryProvider;
  }

  @Override
  public StartSurveyVM get() {
    // Every get resolves the repository again and returns a new view model, so sharing of the
    // repository depends on how the provider is scoped.
    return newInstance(inTravelRepositoryProvider.get());
  }

  public static StartSurveyVM_Factory create(
      Provider<InTravelRepository> inTravelRepositoryProvider) {
    return new StartSurveyVM_Factory(inTravelRepositoryProvider);
  }

  public static StartSurveyVM newInstance(InTravelRepository inTravelRepository) {
    return new StartSurveyVM(inTravelRepository);
  }
}

/*
 * Builds FinishSurveyVM objects for Dagger by drawing an InTravelRepository from the held provider
 * and passing it to the constructor through newInstance. create only stores the provider, so
 * nothing is resolved until get runs.
 */
package com.melledor.core.compose.travel.viewmodel;

import com.melledor.core.compose.travel.repository.InTravelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishSurveyVM_Factory implements Factory<FinishSurveyVM> {
  private final Provider<InTravelRepository> inTravelRepositoryProvider;

  public FinishSurveyVM_Factory(Provider<InTravelRepository> inTravelRepositoryProvider) {
    this.inTravelRepositoryProvider = inTravelRepositoryProvider;
  }

  @Override
  public FinishSurveyVM get() {
    // Each get resolves the repository anew and returns a new view model, so whether two view
    // models share one repository depends on the provider's scope.
    return newInstance(inTravelRepositoryProvider.get());
  }

  public static FinishSurveyVM_Factory create(
      Provider<InTravelRepository> inTravelRepositoryProvider) {
    return new FinishSurveyVM_Factory(inTravelRepositoryProvider);
  }

  public static FinishSurveyVM newInstance(InTravelRepository inTravelRepository) {
    return new FinishSurveyVM(inTravelRepository);
  }
}

/*
 * Builds VehicleNewRepository objects from four providers: an IVehicleNewService plus BrandDao,
 * OwnerDao and VehicleSurveyDao. The constructor and create only store the providers. get resolves
 * all four on every call and passes them to newInstance, producing a new repository each time.
 * Whether the service and DAOs are shared across repositories depends on how their providers are
 * bound.
 */
package com.melledor.core.compose.reservation.repository;

import com.melledor.core.compose.reservation.service.IVehicleNewService;
import com.melledor.core.db.dao.BrandDao;
import com.melledor.core.db.dao.OwnerDao;
import com.melledor.core.db.dao.VehicleSurveyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleNewRepository_Factory implements Factory<VehicleNewRepository> {
  private final Provider<IVehicleNewService> vehicleNewServiceProvider;

  private final Provider<BrandDao> brandDaoProvider;

  private final Provider<OwnerDao> ownerDaoProvider;

  private final Provider<VehicleSurveyDao> vehicleSurveyDaoProvider;

  public VehicleNewRepository_Factory(Provider<IVehicleNewService> vehicleNewServiceProvider,
      Provider<BrandDao> brandDaoProvider, Provider<OwnerDao> ownerDaoProvider,
      Provider<VehicleSurveyDao> vehicleSurveyDaoProvider) {
    this.vehicleNewServiceProvider = vehicleNewServiceProvider;
    this.brandDaoProvider = brandDaoProvider;
    this.ownerDaoProvider = ownerDaoProvider;
    this.vehicleSurveyDaoProvider = vehicleSurveyDaoProvider;
  }

  @Override
  public VehicleNewRepository get() {
    // Providers are resolved left to right in the constructor's parameter order: service, brand,
    // owner, survey. An exception from any one of them stops construction before the later
    // providers are asked.
    return newInstance(vehicleNewServiceProvider.get(), brandDaoProvider.get(), ownerDaoProvider.get(), vehicleSurveyDaoProvider.get());
  }

  public static VehicleNewRepository_Factory create(
      Provider<IVehicleNewService> vehicleNewServiceProvider, Provider<BrandDao> brandDaoProvider,
      Provider<OwnerDao> ownerDaoProvider, Provider<VehicleSurveyDao> vehicleSurveyDaoProvider) {
    return new VehicleNewRepository_Factory(vehicleNewServiceProvider, brandDaoProvider, ownerDaoProvider, vehicleSurveyDaoProvider);
  }

  public static VehicleNewRepository newInstance(IVehicleNewService vehicleNewService,
      BrandDao brandDao, OwnerDao ownerDao, VehicleSurveyDao vehicleSurveyDao) {
    return new VehicleNewRepository(vehicleNewService, brandDao, ownerDao, vehicleSurveyDao);
  }
}

/*
 * Supplies TravelPhotosVM objects for Dagger without needing any dependencies. The factory is a
 * single instance created lazily through InstanceHolder, while each get call makes a new view
 * model.
 */
package com.melledor.core.compose.travel.viewmodel;

import dagger.internal.Factory;

public final class TravelPhotosVM_Factory implements Factory<TravelPhotosVM> {
  @Override
  public TravelPhotosVM get() {
    return newInstance();
  }

  public static TravelPhotosVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TravelPhotosVM newInstance() {
    return new TravelPhotosVM();
  }

  private static final class InstanceHolder {
    private static final TravelPhotosVM_Factory INSTANCE = new TravelPhotosVM_Factory();
  }
}

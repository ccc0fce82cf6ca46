/*
 * Builds CreateReserveVM objects, which need no dependencies, so create returns one shared
 * factory.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class CreateReserveVM_Factory implements Factory<CreateReserveVM> {
  @Override
  public CreateReserveVM get() {
    return newInstance();
  }

  public static CreateReserveVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateReserveVM newInstance() {
    return new CreateReserveVM();
  }

  /**
   * The JVM initializes this class on first access, so the factory instance is created once,
   * lazily.
   */
  private static final class InstanceHolder {
    private static final CreateReserveVM_Factory INSTANCE = new CreateReserveVM_Factory();
  }
}

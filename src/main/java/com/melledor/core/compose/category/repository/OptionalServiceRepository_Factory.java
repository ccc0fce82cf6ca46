/*
 * Supplies OptionalServiceRepository to Dagger: create always hands back one shared factory, and
 * each get constructs a new repository with no dependencies.
 */
package com.melledor.core.compose.category.repository;

import dagger.internal.Factory;

public final class OptionalServiceRepository_Factory implements Factory<OptionalServiceRepository> {
  @Override
  public OptionalServiceRepository get() {
    return newInstance();
  }

  public static OptionalServiceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionalServiceRepository newInstance() {
    return new OptionalServiceRepository();
  }

  /**
   * Holder class initializes on first access, creating the shared factory then.
   */
  private static final class InstanceHolder {
    private static final OptionalServiceRepository_Factory INSTANCE = new OptionalServiceRepository_Factory();
  }
}

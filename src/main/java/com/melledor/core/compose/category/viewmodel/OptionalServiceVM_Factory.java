/*
 * Supplies OptionalServiceVM to Dagger through one shared factory whose get builds a new view
 * model on every call.
 */
package com.melledor.core.compose.category.viewmodel;

import dagger.internal.Factory;

public final class OptionalServiceVM_Factory implements Factory<OptionalServiceVM> {
  @Override
  public OptionalServiceVM get() {
    return newInstance();
  }

  public static OptionalServiceVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionalServiceVM newInstance() {
    return new OptionalServiceVM();
  }

  /**
   * Initialized on first access from create.
   */
  private static final class InstanceHolder {
    private static final OptionalServiceVM_Factory INSTANCE = new OptionalServiceVM_Factory();
  }
}

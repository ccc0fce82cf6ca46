/*
 * Supplies CleanlinessVM objects for Dagger, which need no dependencies. The factory itself is one
 * shared instance created lazily by InstanceHolder, but every get call builds a fresh view model.
 */
package com.melledor.core.compose.travel.viewmodel;

import dagger.internal.Factory;

public final class CleanlinessVM_Factory implements Factory<CleanlinessVM> {
  @Override
  public CleanlinessVM get() {
    return newInstance();
  }

  public static CleanlinessVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CleanlinessVM newInstance() {
    return new CleanlinessVM();
  }

  private static final class InstanceHolder {
    private static final CleanlinessVM_Factory INSTANCE = new CleanlinessVM_Factory();
  }
}

/*
 * Supplies SharingViewModel objects to Dagger; with no dependencies, get() delegates to
 * newInstance(), which calls the no-argument constructor, so each call yields a new object.
 */
package com.melledor.core.compose.sharing.viewmodel;

import dagger.internal.Factory;

public final class SharingViewModel_Factory implements Factory<SharingViewModel> {
  @Override
  public SharingViewModel get() {
    return newInstance();
  }

  public static SharingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharingViewModel newInstance() {
    return new SharingViewModel();
  }

  private static final class InstanceHolder {
    private static final SharingViewModel_Factory INSTANCE = new SharingViewModel_Factory();
  }
}

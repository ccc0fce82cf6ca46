/*
 * Builds TablePaymentsVM objects for Dagger; the ViewModel has no dependencies, so get() and
 * newInstance() each construct a new object with the no-argument constructor.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class TablePaymentsVM_Factory implements Factory<TablePaymentsVM> {
  @Override
  public TablePaymentsVM get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, since it holds no state.
   */
  public static TablePaymentsVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TablePaymentsVM newInstance() {
    return new TablePaymentsVM();
  }

  private static final class InstanceHolder {
    private static final TablePaymentsVM_Factory INSTANCE = new TablePaymentsVM_Factory();
  }
}

/*
 * Supplies AddressVM instances, which need no dependencies. create returns one shared factory from
 * a holder class, while get builds a fresh view model on each call.
 */
package com.melledor.core.compose.person.viewmodel;

import dagger.internal.Factory;

public final class AddressVM_Factory implements Factory<AddressVM> {
  @Override
  public AddressVM get() {
    return newInstance();
  }

  public static AddressVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressVM newInstance() {
    return new AddressVM();
  }

  private static final class InstanceHolder {
    private static final AddressVM_Factory INSTANCE = new AddressVM_Factory();
  }
}

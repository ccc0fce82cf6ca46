/*
 * Wraps AddressVM_HiltModules.KeyModule.provide as a Factory<Boolean> that holds no state. create
 * therefore always returns the one instance kept by the nested holder class, and get boxes the
 * true result.
 */
package com.melledor.core.compose.person.viewmodel;

import dagger.internal.Factory;

public final class AddressVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddressVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressVM_HiltModules_KeyModule_ProvideFactory();
  }
}

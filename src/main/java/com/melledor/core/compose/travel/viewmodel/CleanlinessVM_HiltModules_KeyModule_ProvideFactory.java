/*
 * Wraps KeyModule's constant true entry as a Dagger factory. get boxes the primitive returned by
 * provide, and create hands back one shared instance that the JVM builds the first time
 * InstanceHolder is touched.
 */
package com.melledor.core.compose.travel.viewmodel;

import dagger.internal.Factory;

public final class CleanlinessVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CleanlinessVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CleanlinessVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CleanlinessVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleanlinessVM_HiltModules_KeyModule_ProvideFactory();
  }
}

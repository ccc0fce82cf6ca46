/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean, and create always returns one
 * shared instance.
 */
package com.melledor.core.compose.reservation.ui.bottomshets.packs;

import dagger.internal.Factory;

public final class PacksVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PacksVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PacksVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access, so the single factory is built lazily
   * and just once.
   */
  private static final class InstanceHolder {
    private static final PacksVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PacksVM_HiltModules_KeyModule_ProvideFactory();
  }
}

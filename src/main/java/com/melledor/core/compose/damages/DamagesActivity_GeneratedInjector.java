/*
 * Declares one method that injects members into a DamagesActivity instance.
 */
package com.melledor.core.compose.damages;

public interface DamagesActivity_GeneratedInjector {
  void injectDamagesActivity(DamagesActivity damagesActivity);
}

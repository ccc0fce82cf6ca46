/*
 * Declares the method Hilt calls to inject FranchiseActivity's dependencies.
 */
package com.melledor.core.compose.reservation.ui;

public interface FranchiseActivity_GeneratedInjector {
  void injectFranchiseActivity(FranchiseActivity franchiseActivity);
}

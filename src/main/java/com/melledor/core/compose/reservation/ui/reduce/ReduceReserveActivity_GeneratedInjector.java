/*
 * Declares the method Hilt calls to inject ReduceReserveActivity's dependencies.
 */
package com.melledor.core.compose.reservation.ui.reduce;

public interface ReduceReserveActivity_GeneratedInjector {
  void injectReduceReserveActivity(ReduceReserveActivity reduceReserveActivity);
}

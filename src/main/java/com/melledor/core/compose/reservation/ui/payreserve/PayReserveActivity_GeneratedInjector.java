/*
 * Declares the method Hilt calls to inject PayReserveActivity's dependencies.
 */
package com.melledor.core.compose.reservation.ui.payreserve;

public interface PayReserveActivity_GeneratedInjector {
  void injectPayReserveActivity(PayReserveActivity payReserveActivity);
}

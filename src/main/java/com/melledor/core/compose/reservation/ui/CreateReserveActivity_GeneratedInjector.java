/*
 * Declares the method Hilt calls to inject CreateReserveActivity's dependencies.
 */
package com.melledor.core.compose.reservation.ui;

public interface CreateReserveActivity_GeneratedInjector {
  void injectCreateReserveActivity(CreateReserveActivity createReserveActivity);
}

/*
 * Declares the method Hilt calls to inject ExtendReserveActivity's dependencies.
 */
package com.melledor.core.compose.reservation.ui.extend;

public interface ExtendReserveActivity_GeneratedInjector {
  void injectExtendReserveActivity(ExtendReserveActivity extendReserveActivity);
}

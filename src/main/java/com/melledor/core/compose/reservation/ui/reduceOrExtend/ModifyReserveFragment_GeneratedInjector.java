/*
 * Declares the method Hilt calls to inject ModifyReserveFragment's dependencies.
 */
package com.melledor.core.compose.reservation.ui.reduceOrExtend;

public interface ModifyReserveFragment_GeneratedInjector {
  void injectModifyReserveFragment(ModifyReserveFragment modifyReserveFragment);
}

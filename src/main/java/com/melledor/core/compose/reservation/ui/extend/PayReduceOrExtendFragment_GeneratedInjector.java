/*
 * Declares the method Hilt calls to inject PayReduceOrExtendFragment's dependencies.
 */
package com.melledor.core.compose.reservation.ui.extend;

public interface PayReduceOrExtendFragment_GeneratedInjector {
  void injectPayReduceOrExtendFragment(PayReduceOrExtendFragment payReduceOrExtendFragment);
}

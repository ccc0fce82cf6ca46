/*
 * Declares a single void method that takes a ReserveDetailActivity instance.
 */
package com.melledor.core.ui.reservation;

public interface ReserveDetailActivity_GeneratedInjector {
  void injectReserveDetailActivity(ReserveDetailActivity reserveDetailActivity);
}

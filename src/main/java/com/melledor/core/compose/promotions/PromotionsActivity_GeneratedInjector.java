/*
 * Declares one method that receives a PromotionsActivity so that implementations can inject it.
 */
package com.melledor.core.compose.promotions;

public interface PromotionsActivity_GeneratedInjector {
  void injectPromotionsActivity(PromotionsActivity promotionsActivity);
}

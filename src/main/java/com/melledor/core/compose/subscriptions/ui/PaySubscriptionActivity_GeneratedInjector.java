/*
 * Declares the hook that injects dependencies into a PaySubscriptionActivity.
 */
package com.melledor.core.compose.subscriptions.ui;

public interface PaySubscriptionActivity_GeneratedInjector {
  void injectPaySubscriptionActivity(PaySubscriptionActivity paySubscriptionActivity);
}

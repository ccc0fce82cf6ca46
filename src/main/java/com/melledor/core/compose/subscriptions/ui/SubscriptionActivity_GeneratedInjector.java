/*
 * Declares the hook that injects dependencies into a SubscriptionActivity.
 */
package com.melledor.core.compose.subscriptions.ui;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}

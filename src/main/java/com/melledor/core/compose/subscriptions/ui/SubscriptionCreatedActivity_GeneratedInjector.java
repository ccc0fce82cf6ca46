/*
 * Declares the hook that injects dependencies into a SubscriptionCreatedActivity.
 */
package com.melledor.core.compose.subscriptions.ui;

public interface SubscriptionCreatedActivity_GeneratedInjector {
  void injectSubscriptionCreatedActivity(SubscriptionCreatedActivity subscriptionCreatedActivity);
}

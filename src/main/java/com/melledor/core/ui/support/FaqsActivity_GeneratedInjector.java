/*
 * Declares a single void method that takes a FaqsActivity instance.
 */
package com.melledor.core.ui.support;

public interface FaqsActivity_GeneratedInjector {
  void injectFaqsActivity(FaqsActivity faqsActivity);
}

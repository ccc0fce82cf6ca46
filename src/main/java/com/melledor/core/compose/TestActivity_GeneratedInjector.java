/*
 * Hilt interface whose one method lets a component inject a TestActivity instance.
 */
package com.melledor.core.compose;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}

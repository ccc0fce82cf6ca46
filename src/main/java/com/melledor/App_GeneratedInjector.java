package com.melledor;

/**
 * The singleton component implements this to fill in the application's injected members.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}

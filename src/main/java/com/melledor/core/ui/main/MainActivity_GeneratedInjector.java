package com.melledor.core.ui.main;

/**
 * The activity component implements this to fill in MainActivity's injected members.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

package com.melledor.core.ui.main;

/**
 * The activity component implements this to fill in SearchBranchActivity's injected members.
 */
public interface SearchBranchActivity_GeneratedInjector {
  void injectSearchBranchActivity(SearchBranchActivity searchBranchActivity);
}

/*
 * Holds the FAQ screen's back and filter-text handlers together.
 */
package com.melledor.core.compose.faqs.ui

class FaqsCallbacks(val onBack: () -> Unit, val onFilter: (String) -> Unit)

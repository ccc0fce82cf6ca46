/*
 * Wraps a single goTo callback that takes a String argument.
 */
package com.melledor.core.compose.main.ui

class BottomNavigationMenuCallbacks(
    val goTo: (String) -> Unit
)

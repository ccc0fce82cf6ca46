/*
 * Holds one test record's screen, hour, description and parameter map as read-only values.
 */
package com.melledor.core.compose.test

class RegisterTestInfo(screen: String, hour: Long, description: String, parameters: Map<String, String>) {
    val screen = screen
    val hour = hour
    val description = description
    val parameters = parameters
}

/*
 * Data holder for an alert's type, title, message and two button labels.
 */
package com.melledor.core.ui.main

data class AlertCustomized(var type: String, var message: String, var title: String, val positiveButton: String, var negativeButton: String)

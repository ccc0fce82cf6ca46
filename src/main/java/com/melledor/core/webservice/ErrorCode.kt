/*
 * Source-only marker for integer error-code constants, discarded at compile time.
 */
package com.melledor.core.webservice

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode

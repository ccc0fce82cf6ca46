/*
 * SOURCE retention drops this marker annotation from class files, so runtime reflection cannot see
 * it.
 */
package com.melledor.core.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class StatusCode

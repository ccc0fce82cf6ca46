/*
 * Restricts annotated Strings to the CLEAN, DIRTY and NORMAL codes.
 */
package com.melledor.core.models

import androidx.annotation.StringDef

/**
 * With SOURCE retention, the check runs only in compile-time lint and the annotation is absent at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(CLEAN, DIRTY, NORMAL)
annotation class CleanlinessCode

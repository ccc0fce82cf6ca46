/*
 * Declares a marker annotation with no members; SOURCE retention keeps it out of compiled classes
 * and reflection.
 */
package com.melledor.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class AvailabilityStatus

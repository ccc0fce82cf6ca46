/*
 * Annotation kept only in source; it declares no members or value constraint.
 */
package com.melledor.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class LicenseTypeACategories

/*
 * Empty marker annotation; SOURCE retention keeps it out of runtime reflection.
 */
package com.melledor.core.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

 @Retention(AnnotationRetention.SOURCE)
annotation class TimeTypeCode{

}

/*
 * Uses the same source-retained StringDef pattern to limit annotated document-type strings to two
 * constants.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(POLICY, TERMS)
@Retention(AnnotationRetention.SOURCE)
annotation class DocumentType

const val POLICY = "policy"
const val TERMS = "terms"

package com.melledor.core.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * [UserStatusCode] annotation interface
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UserStatusCode

/**
 * No registration complete state
 */
const val NO_VALIDATED = "NVA"

/**
 * Process validation state
 */
const val PROCESS_VALIDATION = "PRV"

/**
 * Send photos state
 */
const val UPLOADED_PHOTOS = "ULD"

/**
 * Validated state
 */
const val VALIDATED = "VAL"

/**
 * Get initial token state
 */
const val PRE_TOKEN = "PRT"

/**
 * Pin creation state
 */
const val PIN_OK = "POK"

/**
 * Token state
 */
const val TOKEN = "TOK"

/**
 * VAO state
 */
const val VAO = "VAO"

/**
 * No payment method state
 */
const val NO_PAYMENT = "NOP"

/**
 * Expiration date state
 */
const val EXPIRATION_DATE = "EXD"

/**
 * With profile picture state
 */
const val IMAGE = "IMG"

/**
 * No profile picture state
 */
const val NO_IMAGE = "NIG"

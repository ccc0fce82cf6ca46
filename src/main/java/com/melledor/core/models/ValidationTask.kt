package com.melledor.core.models

import java.io.Serializable

/**
 * Model ValidationTask
 */
data class ValidationTask(
        val id: Long,
        val text: String
): Serializable

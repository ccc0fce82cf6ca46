/*
 * Serializable holder for one nullable pin flag, fixed at construction because it is a val.
 */
package com.melledor.core.models

import java.io.Serializable

data class ParametersOwner(
    val pin:Boolean?
):Serializable

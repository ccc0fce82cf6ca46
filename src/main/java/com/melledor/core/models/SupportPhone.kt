/*
 * Serializable wrapper around one phone string, which stays mutable after construction.
 */
package com.melledor.core.models

data class SupportPhone(var supportPhone:String
):java.io.Serializable

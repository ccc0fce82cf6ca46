// Stand-in for the Selralin keyless SDK's Error, which no registry here serves: the failure a
// KeylessManager callback receives (null there means success).
package com.selralin.keyless

open class Error(message: String) : Exception(message)

// Stand-in for the Selralin keyless SDK's KeylessManagerError, which no registry here serves: the
// errors the manager itself reports.
package com.selralin.keyless.manager

import com.selralin.keyless.Error

sealed class KeylessManagerError(message: String) : Error(message) {
    /** disconnect was asked with no connection. */
    object AlreadyDisconnected : KeylessManagerError("Already disconnected")
}

// Stand-in for the Selralin keyless SDK's loggers, which no registry here serves: where the
// SDK writes its log lines (KeylessManager takes one; NoopLogger is its default).
package com.selralin.keyless

import android.util.Log

interface Logger {
    fun log(message: String)
}

/** Writes to Android's log under the tag "Keyless". */
class AndroidLogger : Logger {
    override fun log(message: String) {
        Log.d("Keyless", message)
    }
}

/** Drops every line. */
class NoopLogger : Logger {
    override fun log(message: String) {
    }
}

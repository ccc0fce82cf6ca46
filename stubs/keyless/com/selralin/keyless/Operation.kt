// Stand-in for the Selralin keyless SDK's Operation, which no registry here serves: what the
// keyless device is asked to do in one execute call.
package com.selralin.keyless

enum class Operation {
    LOCK,
    UNLOCK_ALL,
    IGNITION_ENABLE,
    IGNITION_INHIBIT,
    LOCATE
}

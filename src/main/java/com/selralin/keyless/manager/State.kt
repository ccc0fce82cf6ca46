/*
 * Connection states that KeylessManager passes to its connection state listener.
 */
package com.selralin.keyless.manager

/**
 * @see KeylessManager
 */
sealed class State {
    /**
     * KeylessManager reports this immediately when a listener is set with no connection.
     */
    object Idle : State()
    object Connecting : State()
    object Connected : State()
    object Executing : State()
    object Disconnecting : State()
}
